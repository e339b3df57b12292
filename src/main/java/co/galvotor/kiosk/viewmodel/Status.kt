package co.galvotor.kiosk.viewmodel

/**
 * The state of a Resource: an operation under way, finished with data, or failed.
 */
enum class Status {
    /**
     * A when over Status covers these three values with no else branch.
     */
    SUCCESS,
    ERROR,
    LOADING
}

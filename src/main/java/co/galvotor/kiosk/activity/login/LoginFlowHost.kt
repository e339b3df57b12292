package co.galvotor.kiosk.activity.login

/**
 * Implemented by the activities that host the login form, which go on once the account is logged
 * in.
 */
interface LoginFlowHost {
    /**
     * Called by LoginWithGalvoTorFragment only when loggedIn succeeds with data true.
     */
    fun onLoggedIn()
}

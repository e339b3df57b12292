package co.galvotor.kiosk.viewmodel

/**
 * A value together with the state of the operation that produces it, so a view can show progress,
 * the result or the error from one LiveData.
 */
data class Resource<out T>(
    val status: Status,
    val data: T?,
    val message: String?,
    val exception: Exception? = null
) {
    companion object {
        /**
         * success may carry null data. Its message is always null, while error never carries data.
         */
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)

        fun <T> error(message: String?, exception: Exception? = null): Resource<T> =
            Resource(Status.ERROR, null, message, exception)

        fun <T> loading(data: T? = null): Resource<T> = Resource(Status.LOADING, data, null)
    }
}

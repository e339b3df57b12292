package co.galvotor.kiosk.service.device

/**
 * General device service failure, carrying a message and an optional cause.
 */
class DeviceServiceException(
    message: String,
    exception: Throwable? = null
) : Exception(message, exception)

/*
 * Exception with a required message and an optional underlying cause.
 */
package co.galvotor.kiosk.service.donation

class DonationServiceException(
    message: String,
    exception: Throwable? = null
) : Exception(message, exception)

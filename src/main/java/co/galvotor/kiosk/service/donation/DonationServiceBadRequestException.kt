/*
 * Exception carrying only an optional cause and no message of its own.
 */
package co.galvotor.kiosk.service.donation

class DonationServiceBadRequestException(
    exception: Throwable? = null
) : Exception(exception)

/*
 * Signals failed campaign loads, optionally wrapping the underlying cause.
 */
package co.galvotor.kiosk.service.campaign

class CampaignServiceException(
    message: String,
    exception: Throwable? = null
) : Exception(message, exception)

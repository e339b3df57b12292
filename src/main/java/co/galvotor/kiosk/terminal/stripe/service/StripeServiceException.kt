/*
 * Signals a failed backend call, keeping the underlying exception as cause.
 */
package co.galvotor.kiosk.terminal.stripe.service

class StripeServiceException(message: String, exception: Exception? = null) :
    Exception(message, exception)

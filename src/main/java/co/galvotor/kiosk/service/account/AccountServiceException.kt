/*
 * Checked exception carrying a message and an optional underlying cause.
 */
package co.galvotor.kiosk.service.account

class AccountServiceException(message: String, exception: Throwable? = null) :
    Exception(message, exception)

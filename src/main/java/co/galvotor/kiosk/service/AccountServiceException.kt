/*
 * Exception that carries a message together with its underlying cause.
 */
package co.galvotor.kiosk.service

class AccountServiceException(message: String, exception: Throwable) : Exception(message, exception)

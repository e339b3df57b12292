/*
 * Signals a failed transaction list request, optionally keeping the underlying cause.
 */
package co.galvotor.kiosk.service

class TransactionServiceException(message: String, exception: Throwable? = null) : Exception(message, exception)

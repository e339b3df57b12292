/*
 * General service failure with a message and an optional underlying cause.
 */
package co.galvotor.kiosk.service.recurringinstruction

class RecurringInstructionServiceException(message: String, exception: Throwable? = null) : Exception(message, exception)

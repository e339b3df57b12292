/*
 * Thrown by the service when a request gets HTTP 400; wraps the cause.
 */
package co.galvotor.kiosk.service.recurringinstruction

class RecurringInstructionServiceBadRequestException(exception: Throwable? = null) : Exception(exception)

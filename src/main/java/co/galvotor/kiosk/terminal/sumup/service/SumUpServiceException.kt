/*
 * Base error for SumUp token failures, keeping the underlying cause.
 */
package co.galvotor.kiosk.terminal.sumup.service

open class SumUpServiceException(message: String, exception: Throwable?) : Exception(message, exception)

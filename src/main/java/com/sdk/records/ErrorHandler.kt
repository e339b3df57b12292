package com.sdk.records

import com.sdk.errors.ReadRecordException
import com.sdk.transaction.TransactionContext

/**
 * Called whenever an error happens while reading the records
 *
 * Encapsulation logical flow of the error handling
 */
internal class ErrorHandler(private val context: TransactionContext) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        context.finishScanning()

        when (throwable) {
            is ReadRecordException -> {
                context.handleError()
            }

            else -> context.failTransaction()
        }
    }
}

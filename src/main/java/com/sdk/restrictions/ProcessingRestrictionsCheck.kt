/*
 * Compares the card's and the terminal's application version numbers, records the result in bit
 * EIGHTH of the terminal data listener, then proceeds.
 */
package com.sdk.restrictions

import com.sdk.buffers.Buffer2
import com.s.da.ProcessingRestrictionsData
import com.sdk.transaction.TransactionCallback
import com.sdk.transaction.TransactionContext

internal class ProcessingRestrictionsCheck : TransactionCallback {
    override fun process(context: TransactionContext) {
        val processingRestrictionsData: ProcessingRestrictionsData
                = context.stepData<ProcessingRestrictionsData>()

        // The bit is left untouched when either version number is empty; otherwise setBit receives
        // whether the two differ, so equal values pass false.
        if (processingRestrictionsData.cardApplicationVersionNumber.isNotEmpty() && processingRestrictionsData.terminalApplicationVersionNumber.isNotEmpty()) {
            context
                .transactionData()
                .terminalData()
                .listener
                .setBit(
                    Buffer2.Bit.EIGHTH,
                    // Set when the two values differ
                    processingRestrictionsData.cardApplicationVersionNumber != processingRestrictionsData.terminalApplicationVersionNumber
                )
        }
        context.proceed()
    }
}

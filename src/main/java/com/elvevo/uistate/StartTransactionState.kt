/*
 * Arms a timeout from the TransactionUiData input, then subscribes to the context's value source.
 * On completion it cancels the timeout, signals done and proceeds, and if the timeout fires first
 * a TIMEOUT outcome is reported.
 */
package com.elvevo.uistate

import com.elvevo.listener.CompletionListener
import com.elvevo.transaction.OutcomeReporter
import com.elvevo.transaction.OutcomeType
import com.elvevo.transaction.TransactionContext
import com.elvevo.transaction.TransactionStep
import com.elvevo.uidata.TransactionUiData

class StartTransactionState : TransactionStep {

    override fun handle(context: TransactionContext) {
        val transactionTimeout = context.schedule(
            (context.input() as TransactionUiData).timeout
        ) {
            OutcomeReporter.report(context, OutcomeType.TIMEOUT, null, false, 6)
        }

        context.valueSource()
            .subscribe(object : CompletionListener {
                override fun onComplete() {
                    // Cancelling first stops a late TIMEOUT report after the step has already
                    // moved on.
                    transactionTimeout.cancel()
                    context.notifyDone()
                    context.proceed()
                }
            })
    }
}

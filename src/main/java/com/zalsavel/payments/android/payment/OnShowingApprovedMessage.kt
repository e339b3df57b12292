/*
 * Runs as a no-argument callback that has the observer's command sender send a Show approved
 * message for the state's transaction id.
 */
package com.zalsavel.payments.android.payment

import com.zalsavel.payments.android.payment.TransactionApprovedMessageManager.ReaderStateObserver
import transactions.ApprovedReaderState
import transactions.TransactionApprovedMessage

internal class OnShowingApprovedMessage(
    private val observer: ReaderStateObserver,
    private val state: ApprovedReaderState
) : Function0<Unit> {
    override fun invoke() {
        state.transaction.id.let {
            observer.commandSender.send(TransactionApprovedMessage.Show(it))
        }
    }
}

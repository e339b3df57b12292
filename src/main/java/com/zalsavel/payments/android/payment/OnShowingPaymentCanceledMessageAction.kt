package com.zalsavel.payments.android.payment

import transactions.PaymentCanceledMessageAction
import transactions.PaymentCanceledMessageState
import transactions.TransactionImpl

/**
 * A deferred step that, when invoked, sends a Display action with the transaction id to the
 * owner's action channel.
 */
internal class OnShowingPaymentCanceledMessageAction(
    private val owner: PaymentCanceledMessageManager.ReaderStateObserver,
    private val state: PaymentCanceledMessageState
) : Function0<Unit> {

    override fun invoke() {
        // The cast throws ClassCastException if the transaction is not a TransactionImpl.
        owner.actions.send(PaymentCanceledMessageAction.Display((state.transaction as TransactionImpl).id))
    }
}

package com.zalsavel.payments.android.payment

import transactions.FailureReason
import transactions.InstallmentAction
import transactions.InstallmentState
import transactions.TransactionImpl

/**
 * A deferred step that, when invoked, sends an Installment action to the owner's channel, pairing
 * the transaction id with a Selected reason.
 */
internal class OnWaitingForInstallmentAction(
    private val owner: InstallmentManagerImpl.ReaderStateObserver,
    private val state: InstallmentState
) : Function0<Unit> {

    /**
     * owner.installment is read when invoke runs, not when this action is built.
     */
    override fun invoke() {
        owner.actions.send(
            InstallmentAction.Installment(
                (state.transaction as TransactionImpl).id,
                FailureReason.Selected(owner.installment)
            )
        )
    }
}

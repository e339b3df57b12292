/*
 * While the payment is presented, checks the charge attempt in each update. A completed attempt
 * moves to CHARGE_ATTEMPT_SUMMARY and an extended one goes back to COLLECT, whose entry then does
 * not re-enable the reader.
 */
package com.stripe.stripeterminal.internal.common.transaction

import com.stripe.core.hardware.ReaderController
import com.stripe.jvmcore.transaction.ChargeAttempt
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Transaction state that waits for the charge attempt to complete or for collection to be re-attempted.
 */
@Singleton
class CollectPaymentPresentHandler @Inject constructor(
    private val readerController: ReaderController,
) : TransactionStateHandler(TransactionState.COLLECT_PAYMENT_PRESENT) {

    override fun onApplicationDataUpdate(
        new: ApplicationData,
        old: ApplicationData?
    ) {
        if (new.summary?.chargeAttempt is ChargeAttempt.CompletedAttempt) {
            transitionTo(TransactionState.CHARGE_ATTEMPT_SUMMARY, "Showing charge attempt summary")
        } else if (new.summary?.chargeAttempt as? ChargeAttempt.ExtendedAttempt != null) {
            transitionTo(TransactionState.COLLECT, "Re-attempting collect")
        }
    }

    override fun onEnter(current: ApplicationData?, from: TransactionState?) {
        // Entering from PAYMENT_COMPLETE leaves the reader as it is. Any other source, including a
        // null previous state, disables it.
        if (from != TransactionState.PAYMENT_COMPLETE) {
            readerController.disable()
        }
    }
}

package com.stripe.stripeterminal.internal.common.transaction

import com.stripe.jvmcore.hardware.emv.Confirmation
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Waits for the account selection to finish, then moves on to payment processing.
 */
@Singleton
class AccountSelectionHandler @Inject constructor(
) : TransactionStateHandler(
    state = TransactionState.ACCOUNT_SELECTION,
) {
    override fun onApplicationDataUpdate(
        new: ApplicationData,
        old: ApplicationData?
    ) {
        // Any confirmation other than account selection, including a null summary, counts as the
        // selection being finished.
        if (new.summary?.confirmation !is Confirmation.AccountSelection) {
            transitionTo(TransactionState.PAYMENT_PROCESSING, "Account selected")
        }
    }
}

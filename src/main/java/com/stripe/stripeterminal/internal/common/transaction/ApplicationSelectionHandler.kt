package com.stripe.stripeterminal.internal.common.transaction

import com.stripe.jvmcore.hardware.emv.Confirmation
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Waits for the application selection to finish, then moves on to payment processing.
 */
@Singleton
class ApplicationSelectionHandler @Inject constructor(
) : TransactionStateHandler(
    state = TransactionState.APPLICATION_SELECTION,
) {
    override fun onApplicationDataUpdate(
        new: ApplicationData,
        old: ApplicationData?
    ) {
        // Any confirmation other than application selection, including a null summary, counts as
        // the selection being finished.
        if (new.summary?.confirmation !is Confirmation.ApplicationSelection) {
            transitionTo(TransactionState.PAYMENT_PROCESSING, "Application selected")
        }
    }
}

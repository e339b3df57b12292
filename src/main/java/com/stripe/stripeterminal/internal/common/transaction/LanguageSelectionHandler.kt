/*
 * Keeps the transaction in language selection until the summary's pending confirmation is no
 * longer a language selection, then returns it to payment processing.
 */
package com.stripe.stripeterminal.internal.common.transaction

import com.stripe.jvmcore.hardware.emv.Confirmation
import com.stripe.stripeterminal.internal.common.transaction.TransactionState.LANGUAGE_SELECTION
import com.stripe.stripeterminal.internal.common.transaction.TransactionState.PAYMENT_PROCESSING
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class LanguageSelectionHandler @Inject constructor() : TransactionStateHandler(LANGUAGE_SELECTION) {
    override fun onApplicationDataUpdate(data: ApplicationData, old: ApplicationData?) {
        // A missing summary or a missing confirmation also counts as done, so the transition
        // fires.
        if (data.summary?.confirmation !is Confirmation.LanguageSelection) {
            transitionTo(PAYMENT_PROCESSING, "Language selected")
        }
    }
}

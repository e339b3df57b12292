/*
 * Decides where a card payment goes next by reading the summary's confirmation, error and payment
 * flag and the card status from each data update. A request for application, account or language
 * selection sends the transaction to that state, while any other confirmation keeps it here.
 * Otherwise it stays while the card is processing and moves to payment complete on a payment, an
 * error or a missing card. onEnter runs the same logic once, so conditions already present on
 * entry are acted on.
 */
package com.stripe.stripeterminal.internal.common.transaction

import com.stripe.jvmcore.hardware.emv.CardStatus
import com.stripe.jvmcore.hardware.emv.Confirmation
import com.stripe.stripeterminal.internal.common.transaction.TransactionState.ACCOUNT_SELECTION
import com.stripe.stripeterminal.internal.common.transaction.TransactionState.APPLICATION_SELECTION
import com.stripe.stripeterminal.internal.common.transaction.TransactionState.LANGUAGE_SELECTION
import com.stripe.stripeterminal.internal.common.transaction.TransactionState.PAYMENT_COMPLETE
import com.stripe.stripeterminal.internal.common.transaction.TransactionState.PAYMENT_PROCESSING
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class PaymentProcessingHandler @Inject constructor() :
    TransactionStateHandler(PAYMENT_PROCESSING) {

    override fun onApplicationDataUpdate(data: ApplicationData, old: ApplicationData?) {
        val error = data.summary?.error
        val confirmation = data.summary?.confirmation
        val hasConfirmation = confirmation != null
        val cardIsProcessing = data.cardStatus == CardStatus.CARD_PROCESSING
        val noCard = data.cardStatus == CardStatus.NO_CARD
        val hasPayment = data.summary?.hasPayment == true
        val hasError = (error != null)

        // Branch order sets priority: any confirmation wins over everything else, a processing
        // card wins over payment and error, and a payment that also carries an error counts as
        // collected successfully; if no branch matches, nothing happens.
        when {
            hasConfirmation -> when (confirmation) {
                is Confirmation.ApplicationSelection -> transitionTo(
                    APPLICATION_SELECTION,
                    "Application selection confirmation requested"
                )
                is Confirmation.AccountSelection -> transitionTo(
                    ACCOUNT_SELECTION,
                    "Account selection confirmation requested"
                )

                is Confirmation.LanguageSelection -> transitionTo(
                    LANGUAGE_SELECTION,
                    "Language selection confirmation requested"
                )

                is Confirmation.Pin -> {
                    // A pin confirmation causes no transition here.
                }

                else -> {}
            }
            // We should remain in `PAYMENT_PROCESSING` state if we are still reading card data.
            cardIsProcessing -> {
                LOGGER.d("Waiting for card to finish processing")
            }
            hasPayment -> transitionTo(PAYMENT_COMPLETE, "Collected successfully")
            hasError -> transitionTo(PAYMENT_COMPLETE, "Failed to collect: $error")
            // The card is gone without a payment or an error.
            noCard -> {
                transitionTo(PAYMENT_COMPLETE, "Card removed too soon")
            }
        }
    }

    override fun onEnter(current: ApplicationData?, from: TransactionState?) {
        // In the case that an error that has already happened before we enter this step, we need to fail.
        current?.let {
            // Passing the same data as both new and old does no harm, because
            // onApplicationDataUpdate never reads the old value.
            onApplicationDataUpdate(it, it)
        }
    }
}

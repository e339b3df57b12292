/*
 * Runs as a no-argument callback that sends a thank-you message, keyed by the state's transaction
 * id, through the observer's command sender.
 */
package com.zalsavel.payments.android.payment

import com.zalsavel.payments.android.payment.ThankYouMessageManager.ReaderStateObserver
import transactions.PaymentCanceledMessage
import transactions.ThankYouReaderState

internal class OnShowingThankYouMessage(
    private val observer: ReaderStateObserver,
    private val state: ThankYouReaderState
) : Function0<Unit> {
    override fun invoke() {
        state.transaction.id.let { id ->
            observer.commandSender.send(PaymentCanceledMessage.ThankYou(id))
        }
    }
}

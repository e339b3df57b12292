/*
 * Turns Stripe Terminal mobile-reader callbacks into updates on PaymentViewModel. Display messages
 * map to localized strings in readerInputFeedback, which the payment fragment shows as snackbars.
 * Input requests set the prompt icon and text, then move the state to CAPTURE_PAYMENT_METHOD.
 * Disconnects are forwarded, and the remaining events are only logged. postValue is used
 * throughout, so these callbacks can update LiveData from any thread.
 */
package co.galvotor.kiosk.terminal.stripe.activity.payment

import android.content.res.Resources
import android.util.Log
import co.galvotor.kiosk.R
import co.galvotor.kiosk.domain.PaymentState
import co.galvotor.kiosk.service.network.ConnectivityMonitor
import com.stripe.stripeterminal.external.callable.MobileReaderListener
import com.stripe.stripeterminal.external.models.DisconnectReason
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.ReaderDisplayMessage
import com.stripe.stripeterminal.external.models.ReaderEvent
import com.stripe.stripeterminal.external.models.ReaderInputOptions

internal class PaymentReaderListener(
    private val viewModel: PaymentViewModel,
    private val connectivityMonitor: ConnectivityMonitor,
    private val resources: Resources
) : MobileReaderListener {

    override fun onDisconnect(reason: DisconnectReason) {
        Log.d("PaymentViewModel", "onDisconnect: $reason")
        viewModel.onReaderDisconnected(reason)
    }

    /**
     * Nothing reaches the view model here, so the screen stays as it was.
     */
    override fun onReaderReconnectFailed(reader: Reader) {
        Log.d("PaymentViewModel", "onReaderReconnectFailed: $reader")
    }

    override fun onReportReaderEvent(event: ReaderEvent) {
        Log.d("PaymentViewModel", "onReportReaderEvent: $event")

    }

    override fun onRequestReaderDisplayMessage(message: ReaderDisplayMessage) {
        Log.d("PaymentViewModel", "onRequestReaderDisplayMessage: $message")

        // Any message outside these four maps to -1, and nothing is posted for it.
        val messageResId = when (message) {
            ReaderDisplayMessage.INSERT_CARD -> R.string.stripe_payment_insert_card
            ReaderDisplayMessage.RETRY_CARD -> R.string.stripe_payment_retry_card
            ReaderDisplayMessage.MULTIPLE_CONTACTLESS_CARDS_DETECTED -> R.string.stripe_payment_multiple_cards_detected
            ReaderDisplayMessage.TRY_ANOTHER_CARD -> R.string.stripe_payment_try_another_card
            else -> -1
        }
        // A real resource id is never -1, so -1 serves as "no mapping".
        if (messageResId > -1) {
            viewModel.readerInputFeedback.postValue(resources.getString(messageResId))
        }
    }

    override fun onRequestReaderInput(options: ReaderInputOptions) {
        Log.d("PaymentViewModel", "onRequestReaderInput: $options")

        // Order decides the prompt. With network and TAP offered, tap wins even if INSERT is also
        // offered. Offline with TAP and INSERT, the insert branch runs. Offline with only TAP, the
        // else branch runs.
        when {
            connectivityMonitor.isNetworkConnected() && options.options.contains(ReaderInputOptions.ReaderInputOption.TAP) -> {
                viewModel.readerInputIcon.postValue(R.drawable.tap_reader_animation)
                viewModel.readerInputMessage.postValue(resources.getString(R.string.stripe_payment_tap_card))
            }
            options.options.contains(ReaderInputOptions.ReaderInputOption.INSERT) -> {
                viewModel.readerInputIcon.postValue(R.drawable.insert_card_animation)
                viewModel.readerInputMessage.postValue(resources.getString(R.string.stripe_payment_insert_card))
            }
            else -> {
                // Null makes the fragment clear the image, and the raw options text is shown
                // instead.
                viewModel.readerInputIcon.postValue(null)
                viewModel.readerInputMessage.postValue(options.toString())
            }
        }
        // Posted in every branch, after the icon and message.
        viewModel.state.postValue(PaymentState.CAPTURE_PAYMENT_METHOD)
    }
}

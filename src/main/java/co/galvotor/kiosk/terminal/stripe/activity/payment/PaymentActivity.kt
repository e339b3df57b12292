/*
 * Runs a card payment screen. It reads payment metadata and a donation from the launching intent
 * and builds a PaymentViewModel through a factory that also carries the injected services. On a
 * fresh launch it starts the payment once. It watches the view model's state and turns FAILED,
 * COMPLETE and CANCELLED into a result intent with a response code, then finishes. A back press
 * asks the view model to cancel instead of closing the screen.
 */
package co.galvotor.kiosk.terminal.stripe.activity.payment

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import androidx.activity.addCallback
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.galvotor.kiosk.R
import co.galvotor.kiosk.domain.PaymentState
import co.galvotor.kiosk.domain.donation.Donation
import co.galvotor.kiosk.service.network.ConnectivityMonitor
import co.galvotor.kiosk.terminal.stripe.service.DelegatingReaderListener
import co.galvotor.kiosk.terminal.stripe.service.PaymentMetadata
import co.galvotor.kiosk.terminal.stripe.service.StripeService
import co.galvotor.kiosk.util.after
import com.stripe.stripeterminal.external.callable.MobileReaderListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PaymentActivity : Hilt_PaymentActivity(), MobileReaderListener {
    companion object {
        const val RESPONSE_CODE = "code"
        const val MESSAGE = "message"
        const val IS_OFFLINE = "is_offline"
        const val QUICK_MODE = "quick_mode"

        const val SUCCESS = "success"
        const val FAILURE = "failure"
        const val CANCELLED = "cancelled"
        const val NOT_CONNECTED_TO_READER = "not_connected_to_reader"
        const val SESSION_EXPIRED = "session_expired"

        private const val COMPLETE_MESSAGE_DURATION = 1500L
    }

    private lateinit var viewModel: PaymentViewModel

    private var quickMode = false

    @Inject
    lateinit var stripeService: StripeService

    @Inject
    lateinit var connectivityMonitor: ConnectivityMonitor

    override fun finish() {
        // Detaches this screen from the shared reader listener before closing; each result path
        // below ends by calling this method.
        DelegatingReaderListener.INSTANCE.listener = null
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.stripe_activity_payment)

        // Both extras are cast without a null check, so a launch that lacks METADATA or DONATION
        // throws here.
        val paymentMetadata = intent.getSerializableExtra("METADATA") as PaymentMetadata
        val donation = intent.getSerializableExtra("DONATION") as Donation
        quickMode = intent.getBooleanExtra(QUICK_MODE, false)

        val factory = PaymentViewModelFactory(resources, donation, paymentMetadata, stripeService, connectivityMonitor)
        // The factory runs only when no retained view model exists, so after a rotation the
        // existing instance and its payment progress are kept.
        viewModel = ViewModelProvider(this, factory)[PaymentViewModel::class.java]

        viewModel.state.observe(this) { state -> setPaymentState(state) }
        // Back does not finish the activity itself; it asks the view model to cancel and leaves
        // closing to the state observer.
        onBackPressedDispatcher.addCallback(this) {
            viewModel.cancelPayment()
        }

        // On recreation the fragment manager restores the fragment and the retained view model
        // already holds the running payment, so both steps run only on first creation.
        if (savedInstanceState == null) {
            val fragment = PaymentFragment.newInstance()
            supportFragmentManager.beginTransaction()
                .add(R.id.container, fragment)
                .commit()

            viewModel.beginPayment()
        }
    }

    private fun onCancel() {
        val result = Intent()
        result.putExtra(RESPONSE_CODE, CANCELLED)
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    private fun onComplete() {
        val result = Intent()
        result.putExtra(RESPONSE_CODE, SUCCESS)
        // The result is marked offline when neither a payment intent id nor a setup intent id
        // exists; for example, both null gives IS_OFFLINE true.
        result.putExtra(IS_OFFLINE, viewModel.paymentIntent?.id == null && viewModel.setupIntent?.id == null)
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    private fun onFail() {
        // The last recorded event decides the code: method SESSION_EXPIRED or
        // NOT_CONNECTED_TO_READER maps to its own code, and anything else maps to FAILURE. A null
        // event list gives FAILURE with a null message.
        val lastEvent = viewModel.events.value?.last()
        val message = lastEvent?.message
        val method = lastEvent?.method
        val result = Intent()
        when (method) {
            "SESSION_EXPIRED" -> result.putExtra(RESPONSE_CODE, SESSION_EXPIRED)
            "NOT_CONNECTED_TO_READER" -> result.putExtra(RESPONSE_CODE, NOT_CONNECTED_TO_READER)
            else -> result.putExtra(RESPONSE_CODE, FAILURE)
        }
        result.putExtra(MESSAGE, message)
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    private fun setPaymentState(state: PaymentState) {
        when (state) {
            PaymentState.FAILED -> onFail()
            // Unless the flow is delegated or quick mode is on, onComplete is scheduled through
            // after with COMPLETE_MESSAGE_DURATION (1500 ms) instead of running at once.
            PaymentState.COMPLETE -> if (!viewModel.paymentFlowIsDelegated() && !quickMode) {
                after(COMPLETE_MESSAGE_DURATION, ::onComplete)
            } else {
                onComplete()
            }

            PaymentState.CANCELLED -> onCancel()
            else -> {}
        }
    }

    /**
     * Hands the activity's intent data and injected services to the view model constructor. It
     * ignores modelClass and always builds a PaymentViewModel, which is why the cast is unchecked.
     */
    class PaymentViewModelFactory(
        private val resources: Resources,
        private val donation: Donation,
        private val paymentMetadata: PaymentMetadata,
        private val stripeService: StripeService,
        private val connectivityMonitor: ConnectivityMonitor
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PaymentViewModel(resources, donation, paymentMetadata, stripeService, connectivityMonitor) as T
        }
    }
}

/*
 * Runs one card-reader transaction for a donation through the Stripe Terminal SDK. A
 * RecurringInstruction uses a SetupIntent, and every other donation uses a PaymentIntent.
 * beginPayment starts a chain of SDK callbacks: retrieve or create the intent, collect a payment
 * method, then confirm it. Each step starts the next and posts a PaymentState to LiveData.
 * collectTask and timeoutTask are shared by all the callbacks and are cleared as each stage ends,
 * so cancelPayment, the timeout and onFailure can tell what is still in flight. Every step appends
 * a timestamped event, and a completed flow is reported as per-step timings.
 */
package co.galvotor.kiosk.terminal.stripe.activity.payment

import android.content.res.Resources
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import co.galvotor.kiosk.R
import co.galvotor.kiosk.domain.PaymentState
import co.galvotor.kiosk.domain.donation.Donation
import co.galvotor.kiosk.domain.recurringinstruction.RecurringInstruction
import co.galvotor.kiosk.service.network.ConnectivityMonitor
import co.galvotor.kiosk.terminal.stripe.service.DelegatingReaderListener
import co.galvotor.kiosk.terminal.stripe.service.PaymentMetadata
import co.galvotor.kiosk.terminal.stripe.service.StripeAmountConversionService
import co.galvotor.kiosk.terminal.stripe.service.StripeService
import co.galvotor.kiosk.util.after
import co.galvotor.kiosk.util.FutureTask
import co.galvotor.kiosk.util.LogLevel
import co.galvotor.kiosk.util.remoteLog

import com.stripe.stripeterminal.Terminal
import com.stripe.stripeterminal.external.callable.Cancelable
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.callable.PaymentIntentCallback
import com.stripe.stripeterminal.external.callable.SetupIntentCallback
import com.stripe.stripeterminal.external.models.AllowRedisplay
import com.stripe.stripeterminal.external.models.CollectSetupIntentConfiguration
import com.stripe.stripeterminal.external.models.DeviceType
import com.stripe.stripeterminal.external.models.DisconnectReason
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.SetupIntent
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException

import java.text.NumberFormat
import java.util.Currency
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The Resources and ConnectivityMonitor are used only to build the PaymentReaderListener in
 * beginPayment, and stripeService only for offline PaymentIntent creation.
 */
class PaymentViewModel(
    private val resources: Resources,
    val donation: Donation,
    private val paymentMetadata: PaymentMetadata,
    private val stripeService: StripeService,
    private val connectivityMonitor: ConnectivityMonitor,
) : ViewModel() {
    companion object {
        private val TAG = PaymentViewModel::class.simpleName
        /**
         * Milliseconds between displayAmount showing the amount and the automatic cancelPayment,
         * unless a collect success clears the timer first.
         */
        private const val TIMEOUT = 60000L
        /**
         * Milliseconds cancelPayment waits for the reader to acknowledge a collect cancel before
         * it forces the CANCELLED state.
         */
        private const val CANCEL_TIMEOUT = 5000L
    }

    /**
     * Stays 0 until beginPayment runs, and reportTimings skips reporting while it is 0.
     */
    private var beganAt: Long = 0

    private val eventList = mutableListOf<PaymentEvent>()
    /**
     * Wraps the same list that addEvent mutates, so each post hands observers that same instance.
     */
    var events = MutableLiveData(eventList)
    /**
     * A non-null paymentIntent or setupIntent makes beginPayment a no-op. onFailure clears
     * paymentIntent but never setupIntent.
     */
    var paymentIntent: PaymentIntent? = null
    var setupIntent: SetupIntent? = null
    /**
     * The Cancelable of the collect currently in flight, or null once it finishes. cancelPayment
     * uses it to decide whether the reader must be told to stop.
     */
    var collectTask: Cancelable? = null
    var timeoutTask: FutureTask? = null
    val state = MutableLiveData(PaymentState.LOADING)
    val formattedAmount = MutableLiveData("")
    val readerInputIcon = MutableLiveData(R.drawable.tap_reader_animation)
    val readerInputMessage = MutableLiveData<String>()
    val readerInputFeedback = MutableLiveData<String>()

    private val retrievePaymentIntentCallback by lazy {
        object : PaymentIntentCallback {
            override fun onFailure(e: TerminalException) = this@PaymentViewModel.onFailure(e)
            override fun onSuccess(paymentIntent: PaymentIntent) = run {
                this@PaymentViewModel.paymentIntent = paymentIntent
                addEvent("Retrieved PaymentIntent", "terminal.retrievePaymentIntent")

                // The Cancelable is kept so cancelPayment and the timeout can stop collection
                // before it completes.
                collectTask = Terminal.getInstance().collectPaymentMethod(
                    paymentIntent,
                    collectPaymentMethodCallback,
                )

                // Delegated readers drive their own payment UI, so the kiosk stays in LOADING,
                // shows no amount and starts no timeout.
                if (paymentFlowIsDelegated()) {
                    state.postValue(PaymentState.LOADING)
                } else {
                    state.postValue(PaymentState.CAPTURE_PAYMENT_METHOD)
                    displayAmount(paymentIntent.currency!!, paymentIntent.amount)
                }
            }
        }
    }

    private val collectPaymentMethodCallback by lazy {
        object : PaymentIntentCallback {
            override fun onSuccess(paymentIntent: PaymentIntent) {
                addEvent("Collected PaymentMethod", "terminal.collectPaymentMethod")
                collectTask = null
                // The timer must be cleared here, or it could fire cancelPayment while the intent
                // is being confirmed.
                timeoutTask?.cancel()
                timeoutTask = null
                if (!paymentFlowIsDelegated()) {
                    state.postValue(PaymentState.PROCESSING)
                }
                Terminal.getInstance().confirmPaymentIntent(paymentIntent, processPaymentCallback)
            }

            override fun onFailure(e: TerminalException) {
                // A CANCELED result still goes through cancelPayment, so the PaymentIntent is also
                // canceled on the server side before CANCELLED is posted.
                if (e.errorCode == TerminalErrorCode.CANCELED) {
                    cancelPayment()
                } else {
                    this@PaymentViewModel.onFailure(e)
                }
            }
        }
    }

    private val processPaymentCallback by lazy {
        object : PaymentIntentCallback {
            override fun onFailure(e: TerminalException) = this@PaymentViewModel.onFailure(e)
            override fun onSuccess(paymentIntent: PaymentIntent) {
                collectTask = null
                timeoutTask?.cancel()
                timeoutTask = null

                addEvent("Processed payment", "terminal.processPayment")
                // completeFlow reports the timings collected so far, then posts COMPLETE.
                completeFlow()
            }
        }
    }

    private val cancelPaymentIntentCallback by lazy {
        object : PaymentIntentCallback {
            override fun onSuccess(paymentIntent: PaymentIntent) = run {
                addEvent("Canceled PaymentIntent", "terminal.cancelPaymentIntent")
                state.postValue(PaymentState.CANCELLED)
            }

            override fun onFailure(e: TerminalException) {
                if (e.errorCode === TerminalErrorCode.UNEXPECTED_OPERATION) {
                    // UNEXPECTED_OPERATION is handled like a successful cancel
                    addEvent("Canceled PaymentIntent", "terminal.cancelPaymentIntent")
                    state.postValue(PaymentState.CANCELLED)
                } else {
                    this@PaymentViewModel.onFailure(e)
                }
            }
        }
    }

    private val retrieveSetupIntentCallback by lazy {
        object : SetupIntentCallback {
            override fun onFailure(e: TerminalException) = this@PaymentViewModel.onFailure(e)

            override fun onSuccess(setupIntent: SetupIntent) {
                this@PaymentViewModel.setupIntent = setupIntent
                addEvent("Created SetupIntent", "terminal.createSetupIntentCallback")
                // AllowRedisplay.ALWAYS marks the saved card as redisplayable. This path has no
                // delegation check and no timeout, so it always shows CAPTURE_PAYMENT_METHOD.
                collectTask = Terminal.getInstance().collectSetupIntentPaymentMethod(
                    setupIntent,
                    AllowRedisplay.ALWAYS,
                    CollectSetupIntentConfiguration.Builder().build(),
                    collectSetupIntentPaymentMethodCallback
                )
                state.postValue(PaymentState.CAPTURE_PAYMENT_METHOD)
            }
        }
    }

    private val collectSetupIntentPaymentMethodCallback by lazy {
        object : SetupIntentCallback {
            override fun onSuccess(setupIntent: SetupIntent) {
                addEvent("Collected PaymentMethod", "terminal.collectSetupIntentPaymentMethodCallback")
                collectTask = null
                this@PaymentViewModel.timeoutTask?.cancel()
                this@PaymentViewModel.timeoutTask = null
                state.postValue(PaymentState.PROCESSING)

                Terminal.getInstance()
                    .confirmSetupIntent(setupIntent, confirmSetupIntentCallback)
            }

            override fun onFailure(e: TerminalException) {
                // A canceled SetupIntent collect only posts CANCELLED. The SetupIntent itself is
                // not canceled, and setupIntent stays set.
                if (e.errorCode == TerminalErrorCode.CANCELED) {
                    collectTask = null
                    state.postValue(PaymentState.CANCELLED)
                } else {
                    this@PaymentViewModel.onFailure(e)
                }
            }
        }
    }

    private val confirmSetupIntentCallback by lazy {
        object : SetupIntentCallback {
            override fun onFailure(e: TerminalException) = this@PaymentViewModel.onFailure(e)

            override fun onSuccess(setupIntent: SetupIntent) = run {
                addEvent("Confirmed SetupIntent: ${setupIntent.id}", "terminal.confirmSetupIntentCallback")
                completeFlow()
            }
        }
    }

    /**
     * Formats the amount in the default locale with the intent's currency forced on the formatter.
     * The amount is first passed through StripeAmountConversionService for that currency. The same
     * call arms the TIMEOUT timer.
     */
    internal fun displayAmount(currency: String, amount: Long) {
        val currencyFormat = NumberFormat.getCurrencyInstance()
        currencyFormat.currency = Currency.getInstance(currency.uppercase())
        formattedAmount.postValue(
            currencyFormat.format(
                StripeAmountConversionService.convertFromStripeAmount(
                    currency.uppercase(),
                    amount
                ).toDouble()
            )
        )

        this@PaymentViewModel.timeoutTask = after(TIMEOUT) {
            cancelPayment()
        }
    }

    /**
     * Shared failure path: it clears both tasks, then makes a fire-and-forget attempt to cancel
     * any held PaymentIntent. Clearing paymentIntent lets a later beginPayment retry a payment
     * flow. The error itself is recorded as an event and FAILED is posted.
     */
    internal fun onFailure(e: TerminalException) {
        collectTask = null
        timeoutTask?.cancel()
        timeoutTask = null
        paymentIntent?.let {
            try {
                Terminal.getInstance().cancelPaymentIntent(
                    it,
                    object : PaymentIntentCallback {
                        override fun onSuccess(paymentIntent: PaymentIntent) {}
                        override fun onFailure(e: TerminalException) {}
                    }
                )
            } catch (e: Exception) {
                // Best-effort cleanup of the intent; failures are ignored
            }
        }
        paymentIntent = null
        addEvent(e.errorMessage, e.errorCode.name)
        state.postValue(PaymentState.FAILED)
    }

    /**
     * Each event's duration is measured from the previous event, with the first measured from
     * beganAt. For example, with beganAt=1000 and events at 1200 and 1500 the log reads "a=200ms,
     * b=300ms" and the total is 500ms.
     */
    private fun reportTimings() {
        if (beganAt == 0L || eventList.isEmpty()) {
            return
        }

        // The fold carries the last timestamp forward and appends one "method=deltams" entry per
        // event.
        val (_, timings) = eventList.fold(Pair(beganAt, mutableListOf<String>())) { (last, timings), event ->
            timings.add("${event.method}=${event.at - last}ms")
            Pair(event.at, timings)
        }

        val timingsStatement = timings.joinToString(", ")

        remoteLog(
            "payment-timing",
            "Payment took ${eventList.last().at - beganAt}ms: $timingsStatement",
            LogLevel.INFO
        )
    }

    fun addEvent(message: String, method: String) {
        val event = PaymentEvent(message, method)

        val latest = eventList.lastOrNull()
        // The delta is measured from the previous event, so the first event always logs +0ms.
        val took = event.at - (latest?.at ?: event.at)
        Log.d(this::class.simpleName, "addEvent: [$method] $message (+${took}ms)")

        eventList.add(event)
        events.postValue(eventList)
    }

    fun beginPayment() {
        // Starts only when neither intent is held, so repeated calls do not start a second flow.
        paymentIntent ?: setupIntent ?: run {
            beganAt = System.currentTimeMillis()
            // Points the shared DelegatingReaderListener at a new PaymentReaderListener, so reader
            // events during this flow reach this view model.
            DelegatingReaderListener.INSTANCE.listener =
                PaymentReaderListener(this, connectivityMonitor, resources)

            when (donation) {
                is RecurringInstruction -> {
                    // Without a client secret the recurring flow fails immediately with
                    // INVALID_CLIENT_SECRET instead of contacting the SDK.
                    donation.stripeClientSecret?.let {
                        Terminal.getInstance().retrieveSetupIntent(it, retrieveSetupIntentCallback)
                    } ?: onFailure(
                        TerminalException(
                            TerminalErrorCode.INVALID_CLIENT_SECRET,
                            "No client secret found for regular donation"
                        )
                    )
                }

                else -> {
                    // With a client secret the existing PaymentIntent is retrieved. Without one an
                    // offline intent is created. Both routes continue in
                    // retrievePaymentIntentCallback.
                    if (donation.stripeClientSecret != null) {
                        Terminal.getInstance().retrievePaymentIntent(
                            donation.stripeClientSecret!!,
                            retrievePaymentIntentCallback,
                        )
                    } else {
                        stripeService.createOfflinePaymentIntent(
                            donation,
                            paymentMetadata,
                            retrievePaymentIntentCallback
                        )
                    }
                }
            }
        }
    }

    /**
     * Cancels the timeout, then either clears the intent directly or first stops an in-flight
     * collect. Whichever of the cancel callbacks, the watchdog or the exception handler claims
     * `done` first decides the final state.
     */
    fun cancelPayment() {
        timeoutTask?.cancel()
        timeoutTask = null

        // A held PaymentIntent is canceled through the SDK, and its callback posts CANCELLED.
        // Otherwise, for example in the SetupIntent flow or before retrieval, CANCELLED is posted
        // at once.
        val clearIntent: () -> Unit = {
            paymentIntent?.let { pi ->
                Terminal.getInstance().cancelPaymentIntent(
                    pi,
                    cancelPaymentIntentCallback,
                )
            } ?: run {
                state.postValue(PaymentState.CANCELLED)
            }
        }

        val task = collectTask
        if (task == null) {
            // No collect in progress: clear any state directly.
            clearIntent()
            return
        }

        // First cancel the in-flight collect using its own Cancelable so we only proceed once
        // cancellation is confirmed. Guard with a CAS so only one of the cancel callbacks, the
        // watchdog or the exception handler finishes the cancel.
        val done = AtomicBoolean(false)
        val watchdog = after(CANCEL_TIMEOUT) {
            if (done.compareAndSet(false, true)) {
                // The reader didn't answer the cancel in time; drop the stuck task and close anyway.
                remoteLog(
                    "payment",
                    "Reader did not acknowledge the cancel, closing the payment anyway",
                    LogLevel.WARN
                )
                this@PaymentViewModel.collectTask = null
                state.postValue(PaymentState.CANCELLED)
            }
        }
        // The try catches a synchronous throw from task.cancel, which otherwise would leave the
        // state unchanged until the watchdog fired.
        try {
            task.cancel(object : Callback {
                override fun onSuccess() {
                    if (done.compareAndSet(false, true)) {
                        watchdog?.cancel()
                        this@PaymentViewModel.collectTask = null
                        clearIntent()
                    }
                }

                // A rejected cancel ends in FAILED through onFailure, not in CANCELLED.
                override fun onFailure(e: TerminalException) {
                    if (done.compareAndSet(false, true)) {
                        watchdog?.cancel()
                        this@PaymentViewModel.collectTask = null
                        this@PaymentViewModel.onFailure(e)
                    }
                }
            })
        } catch (e: Exception) {
            // This path posts CANCELLED without calling clearIntent, so a held PaymentIntent is
            // not canceled here.
            if (done.compareAndSet(false, true)) {
                watchdog?.cancel()
                this@PaymentViewModel.collectTask = null
                Log.w(TAG, "Cancelling the collect threw", e)
                state.postValue(PaymentState.CANCELLED)
            }
        }
    }

    fun completeFlow() {
        reportTimings()
        state.postValue(PaymentState.COMPLETE)
    }

    /**
     * Treats a reader disconnect as a payment failure, so the same cleanup and FAILED state apply.
     */
    fun onReaderDisconnected(reason: DisconnectReason) {
        onFailure(
            TerminalException(
                TerminalErrorCode.NOT_CONNECTED_TO_READER,
                "Reader disconnected: $reason"
            )
        )
    }

    /**
     * Decides whether the connected reader shows its own payment UI. With no connected reader the
     * lookup is contains(null), which returns false, so the flow is treated as not delegated.
     */
    fun paymentFlowIsDelegated(): Boolean {
        val delegatedDevices = buildSet {
            add(DeviceType.TAP_TO_PAY_DEVICE)
            add(DeviceType.STRIPE_S700_DEVKIT)
            add(DeviceType.STRIPE_S700)
            add(DeviceType.STRIPE_S710_DEVKIT)
            add(DeviceType.STRIPE_S710)
            add(DeviceType.VERIFONE_UX700_DEVKIT)
            add(DeviceType.VERIFONE_UX700)
        }

        return delegatedDevices.contains(Terminal.getInstance().connectedReader?.deviceType)
    }
}

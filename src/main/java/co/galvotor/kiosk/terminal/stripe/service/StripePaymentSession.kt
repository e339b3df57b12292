/*
 * Runs one card payment for a donation through the Stripe Terminal SDK and reports each stage to a
 * PaymentListener. takePayment starts the timers and obtains a PaymentIntent, either by retrieving
 * it with the donation's client secret or by creating an offline one. The retrieve callback stores
 * the intent and starts card collection. A collected payment method is confirmed, and the confirm
 * result is posted as success. The callbacks' failures, and a failed collection cancel, all go
 * through onFailure, while the cancelled flag set by cancel stops a late retrieve from starting
 * collection and suppresses failure results.
 */
package co.galvotor.kiosk.terminal.stripe.service

import android.content.Intent
import android.content.res.Resources
import android.util.Log

import co.galvotor.kiosk.domain.donation.Donation
import co.galvotor.kiosk.service.network.ConnectivityMonitor
import co.galvotor.kiosk.terminal.PaymentListener
import co.galvotor.kiosk.util.LogLevel
import co.galvotor.kiosk.util.remoteLog

import com.stripe.stripeterminal.Terminal
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.callable.Cancelable
import com.stripe.stripeterminal.external.callable.PaymentIntentCallback
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException

class StripePaymentSession(
    val resources: Resources,
    val donation: Donation,
    private val paymentMetadata: PaymentMetadata,
    private val stripeService: StripeService,
    private val connectivityMonitor: ConnectivityMonitor,
    val paymentListener: PaymentListener
) {

    /**
     * Set only when the retrieve callback succeeds while not cancelled; until then the failure and
     * cancel paths have no intent to cancel.
     */
    private var paymentIntent: PaymentIntent? = null
    /**
     * Epoch-millisecond timestamps set by takePayment; addEvent reports elapsed time against both.
     */
    private var beganAt: Long = 0
    private var lastEventAt: Long = 0

    private val cancelPaymentIntentCallback: PaymentIntentCallback by lazy {
        object : PaymentIntentCallback {
            override fun onSuccess(paymentIntent: PaymentIntent) {
                addEvent("Canceled PaymentIntent", "terminal.cancelPaymentIntent")
            }

            override fun onFailure(e: TerminalException) {
                this@StripePaymentSession.onFailure(e)
            }
        }
    }

    /**
     * On success the Cancelable is dropped because collection has finished, and the intent is
     * confirmed, with the outcome handled by processPaymentCallback.
     */
    private val collectPaymentMethodCallback: PaymentIntentCallback by lazy {
        object : PaymentIntentCallback {
            override fun onSuccess(paymentIntent: PaymentIntent) {
                addEvent("Collected PaymentMethod", "terminal.collectPaymentMethod")
                collectTask = null
                paymentListener.onPaymentProcessing()
                Terminal.getInstance()
                    .confirmPaymentIntent(paymentIntent, processPaymentCallback)
            }

            override fun onFailure(e: TerminalException) {
                this@StripePaymentSession.onFailure(e)
            }
        }
    }

    private val processPaymentCallback: PaymentIntentCallback by lazy {
        object : PaymentIntentCallback {
            override fun onSuccess(paymentIntent: PaymentIntent) {
                addEvent("Processed payment", "terminal.processPayment")
                remoteLog("payment-timing", "Give & Go payment took ${System.currentTimeMillis() - beganAt}ms", LogLevel.INFO)
                paymentListener.onPaymentResult(Intent().apply {
                    putExtra("code", "success")
                    // An intent without an id is reported as an offline payment.
                    putExtra("is_offline", paymentIntent.id == null)
                })
            }

            override fun onFailure(e: TerminalException) {
                this@StripePaymentSession.onFailure(e)
            }
        }
    }

    private val retrievePaymentIntentCallback: PaymentIntentCallback by lazy {
        object : PaymentIntentCallback {
            override fun onSuccess(paymentIntent: PaymentIntent) {
                addEvent("Retrieved PaymentIntent", "terminal.retrievePaymentIntent")

                // A retrieve that completes after cancel leaves the session idle, so no card
                // collection begins.
                if (!cancelled) {
                    this@StripePaymentSession.paymentIntent = paymentIntent
                    startPayment()
                }
            }

            override fun onFailure(e: TerminalException) {
                this@StripePaymentSession.onFailure(e)
            }
        }
    }

    private fun startPayment() {
        paymentIntent?.also { paymentIntent ->
            collectTask = try {
                // If collectPaymentMethod throws, collectTask stays null, so cancel has nothing to
                // cancel, yet onPaymentReady below is still sent.
                Terminal.getInstance().collectPaymentMethod(paymentIntent, collectPaymentMethodCallback)
            } catch (ignored: Exception) {
                null
            }

            // The currency must be non-null here, and the raw Stripe amount is converted using the
            // upper-cased currency code before the listener receives it.
            paymentListener.onPaymentReady(
                paymentIntent.currency!!, StripeAmountConversionService.convertFromStripeAmount(
                    paymentIntent.currency!!.uppercase(),
                    paymentIntent.amount
                )
            )
        }
    }

    /**
     * Also reached from cancel when cancelling collection fails.
     */
    private fun onFailure(e: TerminalException) {
        addEvent(e.errorMessage, e.errorCode.toString())
        // A card read timeout restarts collection instead of ending the session
        if (e.errorCode == TerminalErrorCode.CARD_READ_TIMED_OUT) {
            startPayment()
        } else {
            // The intent is cancelled and the outcome of that cancel is ignored.
            paymentIntent?.also { paymentIntent ->
                Terminal.getInstance().cancelPaymentIntent(paymentIntent, object : PaymentIntentCallback {
                    override fun onSuccess(paymentIntent: PaymentIntent) {}
                    override fun onFailure(e: TerminalException) {}
                })
            }

            // Once cancel has been called, a failure posts no result Intent.
            if (!cancelled) {
                collectTask = null
                paymentListener.onPaymentResult(Intent().apply {
                    // Only two error codes get their own result code, and every other code is
                    // posted as "failure".
                    when (e.errorCode) {
                        TerminalErrorCode.SESSION_EXPIRED -> putExtra("code", "session_expired")
                        TerminalErrorCode.NOT_CONNECTED_TO_READER -> putExtra(
                            "code",
                            "not_connected_to_reader"
                        )
                        else -> putExtra("code", "failure")
                    }
                    putExtra("message", e.errorMessage)
                })
            }
        }
    }

    /**
     * Handle to the running collectPaymentMethod call; it is null when no collection is running or
     * it failed to start.
     */
    private var collectTask: Cancelable? = null

    /**
     * Set by cancel and never reset, so a cancelled session stays suppressed for any later failure
     * or retrieve.
     */
    private var cancelled = false

    fun addEvent(message: String, method: String) {
        val now = System.currentTimeMillis()

        // For example, events at beganAt+1200 and beganAt+1500 log "+300ms, 1500ms total" for the
        // second one.
        Log.d(TAG, "[$method] $message (+${now - lastEventAt}ms, ${now - beganAt}ms total)")
        lastEventAt = now
    }

    /**
     * Collection is cancelled first, and the intent is cancelled only after that succeeds; with no
     * collection running, only the flag is set.
     */
    fun cancel() {
        cancelled = true

        try {
            collectTask?.cancel(object : Callback {
                override fun onSuccess() {
                    collectTask = null
                    paymentIntent?.also { paymentIntent ->
                        Terminal.getInstance()
                            .cancelPaymentIntent(paymentIntent, cancelPaymentIntentCallback)
                    }
                }

                override fun onFailure(e: TerminalException) {
                    collectTask = null
                    // Because cancelled is already true, this cancels the intent without posting a
                    // result, unless the error is a card read timeout, which restarts collection.
                    this@StripePaymentSession.onFailure(e)
                }

            })
        } catch (e: Exception) {
            Log.d(TAG, "Error $e")
        }
    }

    /**
     * Resets the timers, then requests the PaymentIntent; both branches deliver it to
     * retrievePaymentIntentCallback.
     */
    fun takePayment() {
        beganAt = System.currentTimeMillis()
        lastEventAt = beganAt

        // Reader events for this session go to a new SessionReaderListener through the shared
        // DelegatingReaderListener.
        DelegatingReaderListener.INSTANCE.listener = SessionReaderListener(resources, connectivityMonitor, paymentListener)

        donation.stripeClientSecret?.also { stripeClientSecret ->
            Terminal.getInstance().retrievePaymentIntent(stripeClientSecret, retrievePaymentIntentCallback)
        } ?: run {
            // Without a client secret, an offline intent is created from the donation and the
            // payment metadata.
            stripeService.createOfflinePaymentIntent(donation, paymentMetadata, retrievePaymentIntentCallback)
        }
    }

    companion object {
        private val TAG = StripePaymentSession::class.simpleName
    }
}

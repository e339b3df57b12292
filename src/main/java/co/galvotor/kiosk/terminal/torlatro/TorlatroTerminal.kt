/*
 * Adapts a card-payments SDK to the app's Terminal.ITerminal interface as one injected instance.
 * init must come first: it builds the auth instance once under a lock, adds SdkLifecycle to the
 * process lifecycle and subscribes TorlatroAuthObserver to auth state; login, takePayment and
 * configure call it themselves, while logout and accessToken throw if the SDK or auth instance is
 * not set up. takePayment turns a donation into a minor-unit amount and a transaction reference
 * and starts CardPaymentActivity for a result. handlePaymentResponse maps the returned payload to
 * a status and message, and records successful transactions with TorlatroService on a background
 * IO coroutine.
 */
package co.galvotor.kiosk.terminal.torlatro

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.util.Log

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ProcessLifecycleOwner

import auth.BackendEnvironment
import auth.ServiceContainer

import co.galvotor.kiosk.R
import co.galvotor.kiosk.Prefs
import co.galvotor.kiosk.domain.campaign.Campaign
import co.galvotor.kiosk.domain.donation.Donation
import co.galvotor.kiosk.terminal.Terminal
import co.galvotor.kiosk.terminal.torlatro.service.RecordTransactionRequest
import co.galvotor.kiosk.terminal.torlatro.service.TorlatroService

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zalsavel.android.auth.TorlatroAuth
import com.zalsavel.android.auth.TorlatroAuthImpl
import com.zalsavel.payments.android.sdk.ZalsaVelSDKNotInitializedException
import com.zalsavel.payments.android.sdk.b_2
import com.zalsavel.payments.android.ui.SdkLifecycle
import com.zalsavel.payments.android.ui.payment.CardPaymentActivity
import com.zalsavel.payments.android.ui.readers.CardReadersActivity

import http.HttpClientConfig

import payment.ReservedReferenceKeys
import payment.TransactionReference

import result.FailureReason
import result.IPaymentPayload

import sdk.SdkHolder

import java.math.BigDecimal
import java.util.Date

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Singleton
class TorlatroTerminal @Inject constructor(
        private val prefs: Prefs,
        private val torlatroService: TorlatroService,
) : Terminal.ITerminal {
    /**
     * Set only by the first init call; handlePaymentResponse reads it, so calling that before init
     * throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    /**
     * Once true, later init calls only log, so a different context passed later is ignored.
     */
    private var initialised = false

    override val provider = PROVIDER

    override val isConnected = false

    override val isEmbedded = false
    override fun requiresDirectLogin() = true
    override fun supportsTapAndGoMode() = false
    override fun supportsOfflineTransactions() = false
    override fun supportsRecurringInstructionSetup() = false
    override val paymentRequestCode = PAYMENT_REQUEST_CODE

    /**
     * Computed on every read: a null from the auth instance gives null, otherwise the value is
     * prefixed, so "abc" becomes "torlatro_abc".
     */
    override val accessToken: String?
        get() {
            val auth = TorlatroAuth.a_2.b
                    ?: throw IllegalStateException("Not initialized yet, call init() before accessing instance")
            return auth.h(false)?.let {
                "torlatro_$it"
            }
        }

    /**
     * Parent of every coroutine in backgroundScope; this class never cancels it, so launched
     * recordTransaction calls are not tied to any activity.
     */
    private val job = Job()
    private val backgroundScope = CoroutineScope(Dispatchers.IO + job)
    private val crashlytics = FirebaseCrashlytics.getInstance()
    private val authObserver = TorlatroAuthObserver()

    override fun init(context: Context) {
        if (initialised) {
            Log.d(TAG, "already initialised")
        } else {
            initialised = true
            this.context = context
            // Setup runs only when no SDK instance exists; an existing one is reused, and the
            // lifecycle observer and auth subscription below are added either way.
            if (SdkHolder.instance == null) {
                val builder = TorlatroAuth.Configuration.Builder()
                builder.b = context.applicationContext
                builder.c = "payments-sdk"
                builder.g = BackendEnvironment()
                builder.d = "gal://galvotor.co/auth/app/torlatro"
                // Both timeouts are TORLATRO_SDK_DEFAULT_TIMEOUT_MS, 15000 ms.
                val httpClient = HttpClientConfig(TORLATRO_SDK_DEFAULT_TIMEOUT_MS, TORLATRO_SDK_DEFAULT_TIMEOUT_MS,
                        ArrayList(), null, null, null, null)
                // Each requireNotNull throws IllegalArgumentException with its message if the
                // builder field is null.
                val appContext = requireNotNull(builder.b) { "context must not be null" }
                val environment = requireNotNull(builder.g) { "environment must not be null" }
                val appName = requireNotNull(builder.c) { "appName must not be null" }
                val redirectUrl = requireNotNull(builder.d) { "redirectUrl must not be null" }
                val config = TorlatroAuth.Configuration(appContext, appName, redirectUrl, builder.e, builder.f,
                        httpClient, builder.a, environment)
                synchronized(TorlatroAuth.a_2.a) {
                    // Checking again inside the lock keeps a caller from replacing an instance
                    // another caller already stored.
                    if (TorlatroAuth.a_2.b == null) {
                        TorlatroAuth.a_2.b = TorlatroAuthImpl(ServiceContainer(config))
                    }
                }
                val auth = TorlatroAuth.a_2.b
                        ?: throw IllegalStateException("Not initialized yet, call init() before accessing instance")
                b_2.a_2.a(context, auth)
            }
            ProcessLifecycleOwner.get().lifecycle.addObserver(SdkLifecycle(0))

            // log authentication state changes
            val sdk = SdkHolder.instance ?: throw ZalsaVelSDKNotInitializedException()
            sdk.e.authState.subscribe(authObserver)
        }
    }

    /**
     * Always reports failure at once, whatever force is.
     */
    override fun refreshAuthentication(force: Boolean, callback: (success: Boolean) -> Unit) {
        callback.invoke(false)
    }

    /**
     * The callback is not invoked by this method.
     */
    override fun login(activity: Activity, callback: (success: Boolean) -> Unit) {
        init(activity.applicationContext)
        val sdk = SdkHolder.instance ?: throw ZalsaVelSDKNotInitializedException()

        sdk.e.login(
                ResourcesCompat.getColor(activity.resources, R.color.colorAccent, null),
                activity
        )
    }

    /**
     * Does not call init, so it throws ZalsaVelSDKNotInitializedException when no SDK instance
     * exists.
     */
    override fun logout() {
        val sdk = SdkHolder.instance ?: throw ZalsaVelSDKNotInitializedException()

        sdk.e.logout()
    }

    override fun takePayment(activity: Activity, campaign: Campaign, donation: Donation) {
        init(activity.applicationContext)

        val referenceId = donation.id
        // Starts empty, so donationId is the only entry it ever holds.
        val references = LinkedHashMap<String, String>()
        if (referenceId.length > 128) {
            throw IllegalArgumentException("Reference id can't have length bigger than 4096. Requested length is "
                    + referenceId.length)
        }
        val donationId = donation.id
        if (ReservedReferenceKeys.keys.contains(DONATION_ID_PARM)) {
            throw IllegalArgumentException("Key 'donationId' is reserved for internal use")
        }
        if (references.containsKey(DONATION_ID_PARM)) {
            throw IllegalArgumentException("Key 'donationId' already exists")
        }
        // Counts UTF-8 bytes of key plus value: "donationId" is 10 bytes, so a 36-character ASCII
        // id gives 46, far under 4096.
        val size = DONATION_ID_PARM.toByteArray(Charsets.UTF_8).size + donationId.toByteArray(Charsets.UTF_8).size
        if (size > 4096) {
            throw IllegalArgumentException("Reference object can't contain more than 4096 bytes. Requested size is $size")
        }
        references[DONATION_ID_PARM] = donationId
        val reference = TransactionReference(referenceId, references)

        // amount in minor units
        val amount = donation.amount.multiply(BigDecimal.valueOf(100.0)).toLong()
        val enableLogin: Boolean? = false
        // Checked after conversion, where toLong truncates: 12.345 becomes 1234, and 0.004 becomes
        // 0 and passes.
        if (amount < 0L) {
            throw IllegalArgumentException("Invalid amount $amount")
        }
        if (enableLogin == null) {
            throw IllegalArgumentException("Flag enableLogin must be set")
        }
        // bit 8 is the enableLogin feature flag
        val features = if (enableLogin == true) 0L or 8L else 0L

        // The extra keys are the request names CardPaymentActivity reads; the result comes back to
        // the activity under request code 1102, the same value exposed as paymentRequestCode.
        val intent = Intent(activity, CardPaymentActivity::class.java)
        intent.putExtra("CardPaymentActivity::Request::Amount", amount)
        intent.putExtra("CardPaymentActivity::Request::Reference", reference)
        intent.putExtra("CardPaymentActivity::Request::Features", features)
        intent.putExtra("CardPaymentActivity::Request::HasAlternatePaymentMethods", false)
        activity.startActivityForResult(intent, PAYMENT_REQUEST_CODE)
    }

    /**
     * Does nothing; a payment in progress is not stopped from here.
     */
    override fun cancelPayment() {
    }

    /**
     * Ignores silent and always opens CardReadersActivity with startActivity rather than for a
     * result, marked as not started from a payment.
     */
    override fun configure(context: Context, silent: Boolean) {
        init(context)

        val cardReaderIntent = Intent(context, CardReadersActivity::class.java)
            .putExtra("ARG_STARTED_FROM_PAYMENT", false)
        context.startActivity(cardReaderIntent)
    }

    /**
     * Returns Triple(status, null, message), where status is 1 only for Success and message is
     * null for Success and for an unrecognised or missing payload.
     */
    override fun handlePaymentResponse(resources: Resources, donation: Donation, data: Intent): Triple<Int, String?, String?> {
        crashlytics.log("Received checkout response " + Date().time)

        // A missing extra gives null, which falls to the else branch: status 2 and no message.
        val payload = data.getParcelableExtra<IPaymentPayload>("CardPaymentActivity::Result::Payload")

        // 1 for a completed payment, 2 otherwise
        var status = 2
        var recordRequest: RecordTransactionRequest? = null
        var message: String? = null
        when (payload) {
            is IPaymentPayload.Success -> {
                status = 1
                recordRequest = RecordTransactionRequest(donation.id, payload.transaction.transactionId())
            }
            is IPaymentPayload.Failure -> {
                // Strings come from the context saved by init; for example a BelowMinimum failure
                // yields status 2 with the below-minimum text, and any other reason gets the
                // generic text.
                message = when (payload.reason) {
                    is FailureReason.AboveMaximum -> context.resources.getString(R.string.donation_failed_above_maximum)
                    is FailureReason.BelowMinimum -> context.resources.getString(R.string.donation_failed_below_minimum)
                    is FailureReason.NetworkError -> context.resources.getString(R.string.donation_failed_network_error)
                    else -> context.resources.getString(R.string.donation_failed_generic)
                }
                status = 2
            }
            is IPaymentPayload.Cancellation -> {
                message = context.resources.getString(R.string.donation_cancelled)
                status = 2
            }
            else -> status = 2
        }
        // Only a Success sets recordRequest; the call is launched without waiting, so this method
        // returns before recording finishes and its outcome never reaches the caller.
        recordRequest?.let {
            backgroundScope.launch {
                torlatroService.recordTransaction(it)
            }
        }
        return Triple(status, null, message)
    }

    companion object {
        /**
         * Nullable because simpleName may return null.
         */
        val TAG: String? = TorlatroTerminal::class.simpleName

        const val PROVIDER = "torlatro"

        private const val PAYMENT_REQUEST_CODE = 1102

        private const val DONATION_ID_PARM = "donationId"

        private const val TORLATRO_SDK_DEFAULT_TIMEOUT_MS = 15000L
    }
}

package co.galvotor.kiosk.terminal.sumup.ttp

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.res.Resources
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import co.galvotor.kiosk.Prefs
import co.galvotor.kiosk.R
import co.galvotor.kiosk.domain.campaign.Campaign
import co.galvotor.kiosk.domain.donation.Donation
import co.galvotor.kiosk.terminal.AuthenticationFailure
import co.galvotor.kiosk.terminal.ReaderType
import co.galvotor.kiosk.terminal.Terminal
import co.galvotor.kiosk.terminal.sumup.service.SumUpAccessToken
import co.galvotor.kiosk.terminal.sumup.service.SumUpReconnectRequiredException
import co.galvotor.kiosk.terminal.sumup.service.SumUpService
import co.galvotor.kiosk.util.LogLevel
import co.galvotor.kiosk.util.remoteLog
import java.math.RoundingMode
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Takes card payments through the separate SumUp Tap to Pay app.
 *
 * This terminal fetches a SumUp access token for the signed-in merchant, hands it to the Tap to Pay
 * app and starts payments there, reading the result back when the app returns.
 */
@Singleton
class SumUpTapToPayTerminal @Inject constructor(
    private val application: Application,
    private val prefs: Prefs,
    private val sumUpService: SumUpService,
    private val support: SumUpTapToPaySupport,
) : Terminal.ITerminal {
    /**
     * SupervisorJob keeps a failed fetch from cancelling the scope and later fetches.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * This runs on the main looper. A successful refresh reschedules itself inside
     * refreshAuthentication, so only a failure needs a retry here, 60 s later.
     */
    private val scheduledRefresh = Runnable {
        remoteLog(TAG, "SumUp access token due to expire, replacing it")
        val generation = sessionGeneration
        refreshAuthentication(force = true) { succeeded ->
            // Try again later if the refresh failed and nobody has signed out since.
            if (!succeeded && generation == sessionGeneration) scheduleRefresh(FAILED_REFRESH_RETRY_MS)
        }
    }

    /**
     * These flows are fixed at false and never emit anything else, because there is no reader and
     * no offline mode.
     */
    override val offlineSupportedFlow: StateFlow<Boolean> = MutableStateFlow(false).asStateFlow()
    override val readerConnectedFlow: StateFlow<Boolean> = MutableStateFlow(false).asStateFlow()

    private var initialised = false

    @Volatile
    private var merchantId: String? = null

    @Volatile
    private var ready = false

    @Volatile
    private var token: SumUpAccessToken? = null

    @Volatile
    private var tokenFetchedAt = 0L

    // Counts sign-outs, so work begun before one does not apply its result afterwards.
    @Volatile
    private var sessionGeneration = 0

    @Volatile
    override var authenticationFailure: AuthenticationFailure? = null
        private set

    // Tap to pay has no physical reader, so there are no reader details.
    override val readerSerialNumber: String? = null
    override val readerFirmwareVersion: String? = null
    override val readerBatteryPercentage: Int? = null

    override fun supportsRecurringInstructionSetup(): Boolean = false

    override fun supportsTapAndGoMode(): Boolean = false

    override val isInitialised: Boolean get() {
        return initialised
    }

    override val paymentRequestCode: Int get() = PAYMENT_REQUEST_CODE
    override val readerType: ReaderType
        get() = ReaderType.TAP_TO_PAY
    override val provider: String
        get() = "sumup"

    /**
     * Nothing to set up here, this only marks the terminal as initialised.
     */
    override fun init(context: Context) {
        initialised = true
    }

    /**
     * Whether the last check reported the Tap to Pay app ready and this device is supported.
     */
    override val isConnected: Boolean
        get() = ready && support.check().supported

    /**
     * Payments run in the separate Tap to Pay app, not inside this one.
     */
    override val isEmbedded: Boolean
        get() = false

    /**
     * No offline support.
     */
    override suspend fun canResumeOfflineSession(): Boolean {
        return false
    }

    override fun cancelPayment() {
        // Not needed
    }

    override fun logout() {
        // This stops the pending timer, so no refresh starts after sign out.
        mainHandler.removeCallbacks(scheduledRefresh)
        sessionGeneration++
        token = null
        merchantId = null
        ready = false
        initialised = false
    }

    override fun reconnect() = Unit

    /**
     * Fetch a SumUp access token for the signed-in account, then hand it to the Tap to Pay app.
     *
     * The token itself lives in memory only and dies with the process, it is never written to
     * disk.
     */
    override fun refreshAuthentication(force: Boolean, callback: (Boolean) -> Unit) {
        // A forced refresh always fetches, even when the cached token is still fresh.
        if (!force && tokenIsFresh()) {
            callback(true)
            return
        }
        // The callback runs on an IO thread, not the main thread. Callers that touch UI have to
        // switch threads themselves, as takePayment does.
        val generation = sessionGeneration
        scope.launch {
            try {
                val preferences = prefs.userPreferencesFlow.first()
                // With no merchant loaded, error() throws an IllegalStateException. The generic
                // handler below catches it, so it is not reported as a reconnect.
                val merchant = preferences.user?.merchant?.id ?: error("No account loaded")

                val accessToken = sumUpService.getAccessToken()
                if (generation != sessionGeneration) {
                    callback(false)
                    return@launch
                }

                // The token, its fetch time and the merchant are all stored before the refresh is
                // scheduled and the app is prepared. This keeps tokenIsFresh and takePayment in
                // step with what was sent.
                authenticationFailure = null
                token = accessToken
                tokenFetchedAt = System.currentTimeMillis()
                merchantId = merchant

                remoteLog(TAG, "Fetched SumUp access token, expires in ${accessToken.expiresInSeconds ?: "?"}s")
                // This replaces any refresh already pending, so only one timer is ever queued.
                scheduleRefresh(refreshDelayMs(accessToken))
                prepareTapToPayApp(merchant, accessToken.accessToken)
                callback(true)
            } catch (e: SumUpReconnectRequiredException) {
                remoteLog(TAG, "SumUp must be reconnected by the account owner", LogLevel.ERROR)
                // Remember this so the next payment is told to reconnect.
                authenticationFailure = AuthenticationFailure.RECONNECT_REQUIRED
                callback(false)
            } catch (e: Exception) {
                remoteLog(TAG, "Unable to get a SumUp access token: ${e.message}", LogLevel.ERROR)
                // Not a reconnect case, so a later retry may succeed.
                authenticationFailure = null
                callback(false)
            }
        }
    }

    /**
     * Hand the fresh access token to the Tap to Pay app, so it can sign itself in.
     *
     * The binding is released once the app reports back, when the request fails, or when the
     * service disconnects. The request times out after ten minutes.
     */
    private fun prepareTapToPayApp(merchant: String, accessToken: String) {
        val intent = Intent("co.galvotor.sumupttp.action.PREPARE").setPackage("co.galvotor.sumupttp")
        // This is lateinit because release() and the timeout refer to the connection before the
        // object is built below.
        lateinit var connection: ServiceConnection
        // This starts true so that release() also unbinds when bindService returns false. The flag
        // makes release() run at most once, even if the reply, the timeout and a disconnect all
        // arrive.
        var bound = true

        fun release() {
            if (bound) {
                bound = false
                application.unbindService(connection)
            }
        }

        val timeout = Runnable {
            remoteLog(TAG, "Tap to Pay app did not finish preparing in time", LogLevel.WARN)
            release()
        }
        // The reply handler, the timeout and the service callbacks all run on the main looper, so
        // bound and the timeout are only touched from one thread. Only a message with what 2 is
        // treated as the reply, and every message counts as handled.
        val replyMessenger = Messenger(Handler(Looper.getMainLooper()) { message ->
            if (message.what == SumUpTapToPayContract.MSG_PREPARED) {
                val code = message.data.getString("code")
                remoteLog(TAG, "Tap to Pay app prepared: $code")
                mainHandler.removeCallbacks(timeout)
                release()
            }
            true
        })

        connection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, service: IBinder) {
                try {
                    val messenger = Messenger(service)
                    val message = Message.obtain(null, SumUpTapToPayContract.MSG_PREPARE).apply {
                        data.putInt("contract_version", SumUpTapToPayContract.CONTRACT_VERSION)
                        data.putString("merchant_id", merchant)
                        data.putString("access_token", accessToken)
                        // The app reports back through this messenger.
                        replyTo = replyMessenger
                    }
                    messenger.send(message)
                    remoteLog(TAG, "Sent access token to the Tap to Pay app")
                    // The timeout is only armed once the token has been sent. A failed send
                    // releases the binding straight away instead.
                    mainHandler.postDelayed(timeout, PREPARE_TIMEOUT_MS)
                } catch (e: RemoteException) {
                    remoteLog(TAG, "Unable to prepare the Tap to Pay app: $e", LogLevel.WARN)
                    release()
                }
            }

            override fun onServiceDisconnected(name: ComponentName) {
                // The app went away, so it will not report back.
                mainHandler.removeCallbacks(timeout)
                release()
            }
        }

        if (!application.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            remoteLog(TAG, "Tap to Pay app's prepare service not available", LogLevel.WARN)
            release()
        }
    }

    /**
     * Whether the token on hand is still inside its lifetime less the expiry margin.
     */
    private fun tokenIsFresh(): Boolean {
        val current = token ?: return false
        // A 3,600 s token counts as fresh for 55 minutes after it was fetched. A token whose
        // lifetime is no longer than the 5 minute margin is never fresh, so every check refetches
        // it.
        return System.currentTimeMillis() - tokenFetchedAt < lifetimeMs(current) - TOKEN_EXPIRY_MARGIN_MS
    }

    private fun lifetimeMs(current: SumUpAccessToken): Long =
        (current.expiresInSeconds?.toLong() ?: ASSUMED_TOKEN_LIFETIME_SECONDS) * 1_000

    private fun refreshDelayMs(current: SumUpAccessToken): Long {
        val lifetimeMs = lifetimeMs(current)
        // With the assumed 3,600 s lifetime this gives 3,600,000 - 300,000 = 3,300,000 ms, which
        // is 55 minutes. A lifetime of 330,000 ms or less is used whole, because taking the margin
        // off would leave too little time. scheduleRefresh still raises anything under 30 s to 30
        // s.
        return if (lifetimeMs > MINIMUM_REFRESH_DELAY_MS + TOKEN_EXPIRY_MARGIN_MS) {
            lifetimeMs - TOKEN_EXPIRY_MARGIN_MS
        } else {
            lifetimeMs
        }
    }

    /**
     * Replace the token before it expires.
     */
    private fun scheduleRefresh(delayMs: Long) {
        mainHandler.removeCallbacks(scheduledRefresh)
        // A zero or negative delay is raised to 30 s here.
        val delay = delayMs.coerceAtLeast(MINIMUM_REFRESH_DELAY_MS)
        remoteLog(TAG, "Replacing SumUp access token in ${delay / 1_000}s")
        mainHandler.postDelayed(scheduledRefresh, delay)
    }

    override fun handlePaymentResponse(resources: Resources, donation: Donation, data: Intent): Triple<Int, String?, String?> {
        val code = data.getStringExtra("code")
        val txCode = data.getStringExtra("tx_code")
        // This is -1 when the extra is missing, which matches no SDK code and falls through to the
        // generic failure message.
        val sdkErrorCode = data.getIntExtra("sdk_error_code", -1)
        remoteLog(TAG, "Tap to Pay response for ${donation.id}: code=$code, txCode=$txCode, message=${data.getStringExtra("message")}, sdkError=${data.getStringExtra("sdk_error")} ($sdkErrorCode)")

        // The first value of the triple is the result kind passed back to the caller. A missing
        // code is handled the same as "unknown".
        return when (code) {
            "success" ->
                Triple(1, txCode, null)

            "cancelled" ->
                Triple(2, txCode, resources.getString(R.string.donation_cancelled))

            "auth_expired" -> {
                // Drop the token, the next attempt has to fetch a new one.
                token = null
                Triple(4, txCode, null)
            }

            "not_eligible",
            "bad_request" -> {
                // Tap to Pay counts as unusable until the next check reports it ready.
                ready = false
                remoteLog(TAG, "Tap to Pay unusable: $code ${data.getStringExtra("message")}", LogLevel.WARN)
                Triple(3, txCode, null)
            }

            "no_card" ->
                // No card was presented in time.
                Triple(2, txCode, resources.getString(R.string.payment_timeout_error))

            "unknown", null ->
                Triple(5, txCode, null)

            else -> when (sdkErrorCode) {
                SDK_CARD_DECLINED ->
                    Triple(2, txCode, resources.getString(R.string.donation_failed_card_declined))
                in SDK_NETWORK_ERRORS ->
                    Triple(2, txCode, resources.getString(R.string.donation_failed_network_error))
                SDK_CARD_NOT_ACCEPTED ->
                    Triple(2, txCode, resources.getString(R.string.donation_failed_card_not_accepted))
                else ->
                    Triple(2, txCode, resources.getString(R.string.donation_failed_message))
            }
        }
    }

    /**
     * Hand the stored access token and the amount to the Tap to Pay app.
     *
     * If the token is stale or missing, fetch a fresh one first.
     */
    override fun takePayment(activity: Activity, campaign: Campaign, donation: Donation) {
        // Converts the amount to minor units with two decimal places, so 12.345 becomes 1234.5 and
        // rounds half up to 1235. longValueExact throws ArithmeticException if the result does not
        // fit in a Long.
        val minor = donation.amount.movePointRight(2).setScale(0, RoundingMode.HALF_UP).longValueExact()

        fun startPayment() {
            remoteLog(TAG, "Starting Tap to Pay payment for ${donation.id}: $minor ${donation.currency}")

            // If the refresh failed, token or merchantId may be null, and then the extras are sent
            // as null.
            val intent = trampoline(activity, "pay").apply {
                putExtra("access_token", token?.accessToken)
                putExtra("merchant_id", merchantId)
                putExtra("affiliate_key", "YOUR_SUMUP_AFFILIATE_KEY")
                putExtra("amount_minor", minor)
                putExtra("donation_id", donation.id)
                putExtra("timeout_card_wait_seconds", CARD_WAIT_SECONDS)
            }
            @Suppress("DEPRECATION")
            activity.startActivityForResult(intent, PAYMENT_REQUEST_CODE)
        }

        if (tokenIsFresh()) {
            startPayment()
        } else {
            remoteLog(TAG, "SumUp access token stale, refreshing before payment")
            // The callback's result is ignored here. startPayment reads whatever token is current
            // when it runs.
            refreshAuthentication(force = true) { _ ->
                // The payment is started whether or not the refresh succeeded.
                activity.runOnUiThread { startPayment() }
            }
        }
    }

    /**
     * Open the trampoline in check mode with the current token and merchant.
     */
    override fun configure(context: Context, silent: Boolean) {
        // The token and merchant may be null before the first successful refresh.
        val intent = trampoline(context, "check").apply {
            putExtra("access_token", token?.accessToken)
            putExtra("merchant_id", merchantId)
        }
        context.startActivity(intent)
    }

    override fun requiresAuthentication(): Boolean = true

    /**
     * The stored value is read by isConnected. It is cleared again by a "not_eligible" or
     * "bad_request" payment result, or by logout.
     */
    fun onCheckResult(ready: Boolean) {
        this.ready = ready
    }

    private fun trampoline(context: Context, mode: String): Intent =
        Intent(context, SumUpTapToPayActivity::class.java).putExtra("mode", mode)

    companion object {
        private val TAG = SumUpTapToPayTerminal::class.java.simpleName

        // Request code the payment result comes back with.
        private const val PAYMENT_REQUEST_CODE = 1102

        // How long the Tap to Pay app waits for a card.
        private const val CARD_WAIT_SECONDS = 60

        // How long the Tap to Pay app has to report that it has prepared.
        private const val PREPARE_TIMEOUT_MS = 10 * 60 * 1_000L

        // Token lifetime used when SumUp does not give one.
        private const val ASSUMED_TOKEN_LIFETIME_SECONDS = 3_600L

        // Taken off the token's lifetime before it counts as stale.
        private const val TOKEN_EXPIRY_MARGIN_MS = 5 * 60 * 1_000L
        // No refresh is ever scheduled sooner than this.
        private const val MINIMUM_REFRESH_DELAY_MS = 30_000L
        // This is the wait before retrying after a scheduled refresh fails.
        private const val FAILED_REFRESH_RETRY_MS = 60_000L

        // SDK error codes for a declined card and a card that is not accepted.
        private const val SDK_CARD_DECLINED = 1025
        private const val SDK_CARD_NOT_ACCEPTED = 1029

        // SDK error codes treated as network errors.
        private val SDK_NETWORK_ERRORS = 201..206
    }
}

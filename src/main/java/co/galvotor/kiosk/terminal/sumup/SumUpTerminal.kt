/*
 * Connects the kiosk's Terminal.ITerminal contract to the card-reader SDK. It initialises the SDK,
 * logs in, opens the SDK's checkout activity, turns the returned intent into a result code, and
 * keeps the Bluetooth reader and an offline session alive. Logins are serialised by
 * refreshAuthentication, which queues callers until authenticationComplete runs. The login paths
 * logInWithAccessToken and logInWithStoredCredentials end in that call and schedule their own
 * renewal on mainHandler. Reader events arrive from the SDK's event bus once init has registered
 * this object, and they lead to debounced device scans. Connectivity changes start an offline
 * session when the network drops and stop and re-patch it when the network returns, while
 * paymentInitiatedAt holds off scans and renewals during a checkout.
 */
package co.galvotor.kiosk.terminal.sumup

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.util.Log
import co.galvotor.kiosk.activity.CurrentActivity
import co.galvotor.kiosk.domain.campaign.Campaign
import co.galvotor.kiosk.domain.donation.Donation
import co.galvotor.kiosk.service.network.ConnectivityMonitor
import co.galvotor.kiosk.service.network.ConnectivityState
import co.galvotor.kiosk.terminal.AuthenticationFailure
import co.galvotor.kiosk.terminal.PendingDonations
import co.galvotor.kiosk.terminal.ReaderType
import co.galvotor.kiosk.terminal.Terminal
import co.galvotor.kiosk.terminal.sumup.service.SumUpAccessToken
import co.galvotor.kiosk.terminal.sumup.service.SumUpService
import co.galvotor.kiosk.util.BluetoothRestarter
import co.galvotor.kiosk.util.LogLevel
import co.galvotor.kiosk.util.ReaderUpdateWakeLock
import co.galvotor.kiosk.util.after
import co.galvotor.kiosk.util.bg
import co.galvotor.kiosk.util.remoteLog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.fenvevo.base.network.serverdriven.cube.json.JsonHelperFactory
import com.fenvevo.checkout.core.models.TransactionInfo
import com.fenvevo.contract.offline.OfflineSessionState
import com.fenvevo.identity.login.models.IdentityModel
import com.fenvevo.identity.login.preferences.IdentityPreferencesManager
import com.fenvevo.merchant.reader.ReaderModuleCoreState
import com.fenvevo.merchant.reader.api.SumUpAPI
import com.fenvevo.merchant.reader.api.SumUpPayment
import com.fenvevo.merchant.reader.cardreader.events.CardReaderErrorEvent
import com.fenvevo.merchant.reader.cardreader.events.CardReaderNotFoundEvent
import com.fenvevo.merchant.reader.cardreader.events.CardReaderSleepEvent
import com.fenvevo.merchant.reader.di.dagger.SumUpHelperComponent
import com.fenvevo.merchant.reader.events.CardReaderBTScanResultEvent
import com.fenvevo.merchant.reader.events.CardReaderConnectionResultEvent
import com.fenvevo.merchant.reader.helpers.RpcEventProgressHelper
import com.fenvevo.merchant.reader.identitylib.helpers.AccessTokenHelper
import com.fenvevo.merchant.reader.identitylib.models.LegacyIdentityModel
import com.fenvevo.merchant.reader.identitylib.network.rpcActions.rpcActionLogin
import com.fenvevo.merchant.reader.identitylib.network.rpcActions.rpcActionLoginWithAccessToken
import com.fenvevo.merchant.reader.identitylib.network.rpcActions.rpcActionLoginWithPassword
import com.fenvevo.merchant.reader.identitylib.network.rpcEvents.rpcEventLogin
import com.fenvevo.merchant.reader.models.ReaderConfigurationModel
import com.fenvevo.merchant.reader.models.SavedCardReaderDetailsResult
import com.fenvevo.merchant.reader.network.rpcEvents.rpcEvent
import com.fenvevo.merchant.reader.network.rpcReaderManager
import com.fenvevo.merchant.reader.offline.callbacks.OfflineSessionCallback
import com.fenvevo.merchant.reader.offline.callbacks.SecurityPatchUpdateCallback
import com.fenvevo.merchant.reader.offline.session.domain.contracts.StartOfflineSessionCallback
import com.fenvevo.merchant.reader.offline.session.domain.contracts.StopOfflineSessionCallback
import com.fenvevo.merchant.reader.offline.session.domain.model.OfflineOperationResult
import com.fenvevo.merchant.reader.ui.activities.CardReaderSetupActivity
import com.fenvevo.reader.core.model.CardReaderError
import com.fenvevo.reader.core.model.ConnectionMode
import com.fenvevo.reader.sdk.api.SumUpState
import com.fenvevo.reader.sdk.di.dagger.SDKDaggerHandler
import java.util.Date
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.greenrobot.eventbus.Subscribe

@Singleton
class SumUpTerminal @Inject constructor(
    private val connectivityMonitor: ConnectivityMonitor,
    internal val pendingDonations: PendingDonations,
    // Held while the reader's offline security patch updates.
    private val readerUpdateWakeLock: ReaderUpdateWakeLock,
    internal val sumUpService: SumUpService
) : Terminal.ITerminal {

    private val job = Job()
    /**
     * IO scope that runs the connectivity collector and the background login started by
     * refreshAuthentication.
     */
    private val backgroundScope = CoroutineScope(Dispatchers.IO + job)
    private val crashlytics by lazy { FirebaseCrashlytics.getInstance() }
    /**
     * Set once init has run SumUpState.init and registered for events. init repeats that work when
     * the SDK's core state has gone, even if this flag is already true.
     */
    private var initialised = false

    /**
     * Backs offlineSupportedFlow and is changed only through setOfflineSupported, from the offline
     * start, poll, logout and stop paths.
     */
    private val _offlineSupported = MutableStateFlow(false)
    override val offlineSupportedFlow = _offlineSupported.asStateFlow()

    // Never updated here; isConnected queries the SDK directly.
    override val readerConnectedFlow: StateFlow<Boolean> = MutableStateFlow(false).asStateFlow()

    private val offlineSupported: Boolean
        get() = _offlineSupported.value

    /**
     * True while the SDK is believed to hold an offline session. It decides whether regaining the
     * network resets the session and whether losing it starts a new one.
     */
    @Volatile
    private var offlineSessionActive = false

    /**
     * Polling loop from startSessionCheck. It is replaced rather than duplicated, because
     * startSessionCheck cancels any earlier job first.
     */
    private var sessionCheckJob: Job? = null
    /**
     * Collector of connectivity changes. init creates it only if none exists and logout cancels
     * it, so a later init can start it again.
     */
    private var connectivityJob: Job? = null

    /**
     * Epoch milliseconds of the last prepareForCheckout call. It starts at 0, so the first scan is
     * never debounced.
     */
    @Volatile
    private var lastScanAt = 0L
    /**
     * Main-thread handler that serialises renewals, the login timeout, debounced scans and the
     * handling of login results.
     */
    internal val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Epoch milliseconds when takePayment started, with 0 meaning no payment is open. While it is
     * non-zero, device scans are skipped and the scheduled renewal is postponed.
     */
    private var paymentInitiatedAt: Long = 0
    /**
     * Arrival time of the latest payment response. takePayment waits until COMPLETION_DURATION
     * after it before opening another checkout.
     */
    private var responseReceivedAt = 0L

    /**
     * True while a debounced scan is queued on mainHandler, so other scan requests in that window
     * are dropped.
     */
    @Volatile
    private var scanScheduled = false

    /**
     * Why the last login failed when the account needs reconnecting. Each successful login clears
     * it, and failures that can be retried leave it null.
     */
    @Volatile
    override var authenticationFailure: AuthenticationFailure? = null
        internal set

    /**
     * Reader firmware version from the most recent payment response, and null until a response has
     * carried it.
     */
    @Volatile
    private var firmwareVersion: String? = null

    // Set while a re-authentication is queued on mainHandler.
    @Volatile
    private var reauthenticationScheduled = false

    override val provider: String = "sumup"
    override val paymentRequestCode = PAYMENT_REQUEST_CODE
    /**
     * True from the moment refreshAuthentication starts a login until authenticationComplete runs.
     * It is guarded, together with the list below, by the lock on authenticationCallbacks.
     */
    private var authenticating = false
    /**
     * Callers waiting for the current login. Each is invoked once with the login's result, and the
     * list is then emptied.
     */
    private val authenticationCallbacks = mutableListOf<(Boolean) -> Unit>()

    companion object {
        // Same value as provider, for code that needs it without an instance.
        const val PROVIDER = "sumup"

        // Caller name passed to the SDK's card reader setup
        private const val CARD_READER_SETUP_CALLER = "SDK"

        // Request code given to SumUpAPI.checkout and exposed as paymentRequestCode, so the
        // checkout's activity result can be matched.
        private const val PAYMENT_REQUEST_CODE = 1101

        // Minimum gap between prepareForCheckout calls.
        private const val SCAN_DEBOUNCE_MS = 5000L

        // Token lifetime assumed when the token doesn't give one.
        private const val ASSUMED_TOKEN_LIFETIME_MS = 45 * 60 * 1000L

        private val TAG = SumUpTerminal::class.java.simpleName

        // Retry delay after a scheduled renewal fails to log in.
        private const val FAILED_REAUTHENTICATION_DELAY_MS = 60_000L

        // How long an authentication attempt may run before it counts as failed.
        private const val AUTHENTICATION_TIMEOUT_MS = 30_000L

        // Re-authentication delay while a payment is in progress.
        private const val PAYMENT_IN_PROGRESS_DELAY_MS = 60_000L

        // Floor for any computed renewal delay. It is also the delay before replacing a session
        // that was already logged in.
        private const val MINIMUM_REAUTHENTICATION_DELAY_MS = 60_000L

        // Renewal happens this long before the token expires. With the assumed 45-minute lifetime
        // this gives a 40-minute delay.
        private const val REAUTHENTICATION_MARGIN_MS = 5 * 60 * 1000L

        // Longest time getSessionAccessToken waits for its login.
        private const val SESSION_RECOVERY_TIMEOUT_MS = 30_000L

        // Quiet period after a payment response. The payment flag is cleared this long afterwards,
        // and the next checkout waits until it has passed.
        private const val COMPLETION_DURATION = 4000L
    }

    // A lifetime is assumed when the token doesn't give one.
    private fun scheduleReauthentication(token: SumUpAccessToken) {
        // Seconds become milliseconds. For example, 3600 s gives 3,600,000 ms and a delay of
        // 3,600,000 - 300,000 = 3,300,000 ms. A 120 s token gives 120,000 - 300,000, which is
        // negative, so max raises the delay to 60,000 ms.
        val lifetimeMs = token.expiresInSeconds?.toInt()?.times(1000L) ?: ASSUMED_TOKEN_LIFETIME_MS
        if (token.expiresInSeconds == null) {
            remoteLog("sumup-terminal", "No token lifetime given, assuming 45m")
        }
        scheduleReauthentication(max(lifetimeMs - REAUTHENTICATION_MARGIN_MS, MINIMUM_REAUTHENTICATION_DELAY_MS))
    }

    /**
     * Keeps at most one renewal pending: the earlier post is removed before the new one is queued.
     * The flag tells refreshAuthentication that a renewal is already planned.
     */
    private fun scheduleReauthentication(delayMs: Long) {
        mainHandler.removeCallbacks(scheduledReauthentication)
        remoteLog("sumup-terminal", "Re-authenticating in ${delayMs / 1000}s")
        reauthenticationScheduled = true
        mainHandler.postDelayed(scheduledReauthentication, delayMs)
    }

    /**
     * Posted for AUTHENTICATION_TIMEOUT_MS when a login starts. If it fires first, every waiting
     * caller gets false, and a later login result still updates state but finds no caller of that
     * login waiting.
     */
    private val authenticationTimeout = Runnable {
        remoteLog("sumup-terminal", "Authentication timed out", LogLevel.WARN)
        authenticationComplete(false)
    }

    /**
     * Runs on the main thread when the token nears expiry. The refresh is forced, so the SDK
     * session is replaced even while it still counts as logged in. A failed attempt retries after
     * 60 s, and a successful one is rescheduled by the login path itself.
     */
    private val scheduledReauthentication = Runnable {
        reauthenticationScheduled = false
        // Postponed 60 s at a time while a payment is open, so the session is not swapped during a
        // checkout.
        if (paymentInitiatedAt != 0L) {
            remoteLog("sumup-terminal", "Payment in progress, re-authenticating shortly")
            scheduleReauthentication(PAYMENT_IN_PROGRESS_DELAY_MS)
        } else {
            remoteLog("sumup-terminal", "Access token due to expire, re-authenticating")
            refreshAuthentication(true) { loggedIn ->
                if (!loggedIn) {
                    scheduleReauthentication(FAILED_REAUTHENTICATION_DELAY_MS)
                }
            }
        }
    }

    override fun requiresAuthentication() = true

    /**
     * Applied on init and again before each login RPC.
     */
    private fun applyAffiliateKey() {
        SDKDaggerHandler.getSumUpHelperComponent().affiliateModel.setAffiliateKey("YOUR_SUMUP_AFFILIATE_KEY")
    }

    /**
     * Called by each login outcome, by the timeout and by logout. Only the first call after a
     * login starts has any effect, because later calls find authenticating false and return
     * without touching the callbacks. The timeout is removed in every case, even when the call
     * returns early.
     */
    private fun authenticationComplete(success: Boolean) {
        mainHandler.removeCallbacks(authenticationTimeout)
        // Callbacks are taken under the lock and invoked outside it.
        val (callbacks, outcome) = synchronized(authenticationCallbacks) {
            if (!authenticating) {
                return
            }
            authenticating = false
            val waiting = authenticationCallbacks.toList()
            authenticationCallbacks.clear()
            waiting to if (success) "succeeded" else "failed"
        }
        remoteLog("sumup-terminal", "Authentication $outcome")
        // Callbacks run after the lock is released, so other threads can queue a new login
        // meanwhile, and a callback that starts one sees a cleared queue.
        callbacks.forEach { it(success) }
    }

    /**
     * Called for each value of the connectivity flow. Regaining the network resets an active
     * offline session, which stops it and refreshes the security patch. Losing the network starts
     * a session only when the reader is connected and is a type allowed offline. INITIALISING
     * changes nothing.
     */
    internal fun handleConnectivityChange(state: ConnectivityState) {
        when (state) {
            ConnectivityState.CONNECTED -> {
                if (offlineSessionActive) {
                    resetOfflineSession()
                }
            }

            ConnectivityState.DISCONNECTED -> {
                if (!offlineSessionActive && isConnected && isEligibleForOffline()) {
                    startOfflineSession()
                }
            }

            ConnectivityState.INITIALISING -> {}
        }
    }

    /**
     * Only SOLO and SOLO_LITE readers are tried offline. readerType reports GENERIC when no reader
     * details are saved, so that case is never eligible.
     */
    private fun isEligibleForOffline(): Boolean =
        when (readerType) {
            ReaderType.SOLO, ReaderType.SOLO_LITE -> true
            else -> false
        }

    /**
     * Logs in with the given access token, falling back to the stored SumUp credentials
     * when the token isn't accepted.
     */
    internal fun logInWithAccessToken(token: SumUpAccessToken) {
        // Outcomes are posted to mainHandler, so state changes and the follow-up password login
        // run on the main thread, whatever thread the SDK replies on.
        remoteLog("sumup-terminal", "Logging in with access token")
        try {
            // SUCCEEDED schedules renewal from the token's own lifetime, resets the offline
            // session and releases the waiting callers. The other outcomes hand over to the stored
            // credentials, and that path then makes the call to authenticationComplete.
            postLoginRpc(rpcActionLoginWithAccessToken(token.accessToken)) { outcome ->
                mainHandler.post {
                    when (outcome) {
                        LoginOutcome.SUCCEEDED -> {
                            authenticationFailure = null
                            scheduleReauthentication(token)
                            postLoginActions()
                            authenticationComplete(true)
                        }

                        // A rejected token means a reconnect is required if the stored
                        // credentials can't be used either.
                        LoginOutcome.REJECTED -> {
                            logInWithStoredCredentials(reconnectRequired = true)
                        }

                        LoginOutcome.FAILED -> {
                            logInWithStoredCredentials(reconnectRequired = false)
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            // Reflection failures in postLoginRpc end up here, and unlike a refused token they do
            // not try the stored credentials.
            remoteLog("sumup-terminal", "Unable to log in with access token: $e", LogLevel.ERROR)
            authenticationComplete(false)
        }
    }

    /**
     * Second stage of the login. With no stored credentials it fails at once, and marks
     * RECONNECT_REQUIRED only if the token had been refused. Otherwise it sends a password login:
     * SUCCEEDED renews after 40 minutes, REJECTED always needs a reconnect, and FAILED or an
     * exception needs one only if the token had been refused.
     */
    internal fun logInWithStoredCredentials(reconnectRequired: Boolean) {
        val credentials = storedCredentials()
        if (credentials == null) {
            authenticationFailure =
                AuthenticationFailure.RECONNECT_REQUIRED.takeIf { reconnectRequired }
            authenticationComplete(false)
            return
        }
        remoteLog(
            "sumup-terminal",
            "No usable token from the API, logging in with stored SumUp credentials",
            LogLevel.WARN
        )
        // The password login gets a full timeout of its own.
        mainHandler.removeCallbacks(authenticationTimeout)
        mainHandler.postDelayed(authenticationTimeout, AUTHENTICATION_TIMEOUT_MS)
        try {
            val (email, hashedPassword) = credentials
            postLoginRpc(rpcActionLoginWithPassword(email, hashedPassword, true)) { outcome ->
                mainHandler.post {
                    when (outcome) {
                        LoginOutcome.SUCCEEDED -> {
                            remoteLog("sumup-terminal", "Logged in with stored SumUp credentials")
                            authenticationFailure = null
                            // The password reply gives no lifetime here, so the assumed 45 minutes
                            // less the 5-minute margin is used: 2,700,000 - 300,000 = 2,400,000
                            // ms.
                            scheduleReauthentication(ASSUMED_TOKEN_LIFETIME_MS - REAUTHENTICATION_MARGIN_MS)
                            postLoginActions()
                            authenticationComplete(true)
                        }

                        LoginOutcome.REJECTED -> {
                            remoteLog(
                                "sumup-terminal",
                                "SumUp refused the stored credentials",
                                LogLevel.ERROR
                            )
                            authenticationFailure = AuthenticationFailure.RECONNECT_REQUIRED
                            authenticationComplete(false)
                        }

                        LoginOutcome.FAILED -> {
                            authenticationFailure = if (reconnectRequired) {
                                AuthenticationFailure.RECONNECT_REQUIRED
                            } else {
                                null
                            }
                            authenticationComplete(false)
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            remoteLog(
                "sumup-terminal",
                "Unable to log in with stored SumUp credentials: $e",
                LogLevel.ERROR
            )
            authenticationFailure = if (reconnectRequired) {
                AuthenticationFailure.RECONNECT_REQUIRED
            } else {
                null
            }
            authenticationComplete(false)
        }
    }

    // Posts the login action through the RPC manager held privately by the SDK's AccessTokenHelper.
    @Throws(IllegalAccessException::class, NoSuchFieldException::class)
    internal fun postLoginRpc(action: rpcActionLogin, callback: (LoginOutcome) -> Unit) {
        // The identity model's token is cleared before the reflective lookup, so it is gone even
        // if the lookup below throws.
        SDKDaggerHandler.getSumUpHelperComponent().identityModel.clearAccessToken()
        val helper = SDKDaggerHandler.readerComponent.accessTokenChecker() as AccessTokenHelper
        // The manager is reached through a private SDK field by name. A renamed field throws
        // NoSuchFieldException and a wrong type throws ClassCastException; callers catch both as
        // Throwable.
        val field = AccessTokenHelper::class.java.getDeclaredField("mRpcReaderManager")
        field.isAccessible = true
        val manager = field.get(helper) as rpcReaderManager
        applyAffiliateKey()
        // The callback is not moved to any thread here, so each caller posts to mainHandler or
        // resumes its coroutine itself.
        manager.postAction(action, true, null, LoginResponseHandler(callback))
    }

    /**
     * Returns the SDK's saved email and hashed password only when both are non-blank. It returns
     * null otherwise, or when the SDK component can't be read.
     */
    private fun storedCredentials(): Pair<String, String>? {
        try {
            val preferences: IdentityPreferencesManager =
                SDKDaggerHandler.getSumUpHelperComponent().identityPreferencesManager
            val emailAddress = preferences.getEmailAddress()
            val hashedPassword = preferences.hashedPassword
            if (!emailAddress.isNullOrBlank() && !hashedPassword.isNullOrBlank()) {
                return emailAddress to hashedPassword
            }
        } catch (e: Throwable) {
            remoteLog("sumup-terminal", "Unable to read stored SumUp credentials: $e", LogLevel.WARN)
        }
        return null
    }

    /**
     * Returns the SDK's current access token, logging in with the stored credentials
     * first when there is none.
     */
    suspend fun getSessionAccessToken(): String? {
        // Unlike refreshAuthentication, this path does not queue behind a login in progress,
        // schedule renewal or set authenticationFailure. It only waits for one password login when
        // the SDK holds no token.
        val accessToken = try {
            SDKDaggerHandler.getSumUpHelperComponent().identityModel.accessToken
        } catch (e: Throwable) {
            remoteLog("sumup-terminal", "Unable to read SumUp session token: $e", LogLevel.WARN)
            return null
        }
        if (accessToken != null) {
            return accessToken
        }
        if (ReaderModuleCoreState.Instance() == null) {
            remoteLog("sumup-terminal", "SumUp not initialised, cannot recover session", LogLevel.WARN)
            return null
        }
        val (emailAddress, hashedPassword) = storedCredentials() ?: run {
            remoteLog(
                "sumup-terminal",
                "No stored SumUp credentials to recover a session with",
                LogLevel.WARN
            )
            return null
        }
        remoteLog("sumup-terminal", "Recovering SumUp session with stored credentials")
        // The login starts on the main thread, and the coroutine suspends until the response
        // handler resumes it. withTimeoutOrNull gives null after 30 s. The isActive checks stop a
        // late reply from resuming a continuation that has already been resumed or cancelled by
        // the timeout.
        val loggedIn = withTimeoutOrNull(SESSION_RECOVERY_TIMEOUT_MS) {
            suspendCancellableCoroutine<Boolean> { continuation ->
                mainHandler.post {
                    try {
                        postLoginRpc(rpcActionLoginWithPassword(emailAddress, hashedPassword, true)) { outcome ->
                            if (continuation.isActive) {
                                continuation.resume(outcome == LoginOutcome.SUCCEEDED)
                            }
                        }
                    } catch (e: Throwable) {
                        if (continuation.isActive) {
                            continuation.resume(false)
                        }
                    }
                }
            }
        }
        if (loggedIn == null) {
            remoteLog("sumup-terminal", "Recovering SumUp session timed out", LogLevel.WARN)
            return null
        }
        if (!loggedIn) {
            return null
        }
        // Read again after the login, because LoginResponseHandler stores the new token in the
        // identity model.
        return SDKDaggerHandler.getSumUpHelperComponent().identityModel.accessToken
    }

    /**
     * Only writer of _offlineSupported; the previous value is read just for the debug log.
     */
    private fun setOfflineSupported(value: Boolean) {
        val previous = offlineSupported
        _offlineSupported.value = value
        Log.d(TAG, "offlineSupported changed: $previous -> $value")
    }

    /**
     * Answers from the last known flag without asking the SDK.
     */
    override suspend fun canResumeOfflineSession(): Boolean = offlineSupported

    override fun cancelPayment() {
    }

    /**
     * A silent configure reconnects the saved reader, possibly restarting Bluetooth first.
     * Otherwise it starts the SDK's card reader setup activity in BLUETOOTH_SMART mode.
     */
    override fun configure(context: Context, silent: Boolean) {
        init(context)
        if (silent) {
            reconnectCardReader()
        } else {
            openCardReaderSetup(context)
        }
    }

    private fun openCardReaderSetup(context: Context) {
        remoteLog("sumup-terminal", "Opening card reader setup")
        context.startActivity(
            CardReaderSetupActivity.getIntent(
                context,
                ConnectionMode.BLUETOOTH_SMART,
                CARD_READER_SETUP_CALLER,
                false
            )
        )
    }

    // Records the scan time used by the debounce in scheduleDeviceScan.
    private fun performDeviceScan() {
        // Stamped before the call, so any scan requested while prepareForCheckout runs is
        // debounced.
        lastScanAt = System.currentTimeMillis()
        Log.d(TAG, "Preparing for checkout")
        SumUpAPI.prepareForCheckout()
    }

    /**
     * A fresh reconnect, outside the 5 s window and with no scan queued, restarts Bluetooth first
     * when a current activity exists and restartBluetooth is true, then scans. Inside the window
     * the restart is skipped and the request takes the debounced path, which may delay or drop it.
     */
    private fun reconnectCardReader(restartBluetooth: Boolean = true) {
        Log.d(TAG, "Reconnecting SumUp card reader")
        if (!scanScheduled && System.currentTimeMillis() - lastScanAt >= SCAN_DEBOUNCE_MS) {
            val activity = CurrentActivity.get()
            if (restartBluetooth && activity != null) {
                // BluetoothRestarter needs an activity, and the scan is started from the lambda
                // passed to restart.
                BluetoothRestarter(activity).restart { startDeviceScan() }
            } else {
                startDeviceScan()
            }
            return
        }
        Log.d(TAG, "Reconnect within cooldown; deferring to debounced scan")
        startDeviceScan()
    }

    /**
     * Runs on the main thread, where the debounce state is read and the delayed scan is posted.
     * For example, a request 2,000 ms after the last scan is delayed 5,000 - 2,000 = 3,000 ms, and
     * a second request in that time is ignored. A request 6,000 ms after the last scan runs at
     * once.
     */
    private fun scheduleDeviceScan() {
        if (paymentInitiatedAt != 0L) {
            Log.d(TAG, "Not preparing for checkout, payment initiated")
            return
        }

        val lastScantimeDelta = System.currentTimeMillis() - lastScanAt
        if (lastScantimeDelta < SCAN_DEBOUNCE_MS) {
            if (scanScheduled) {
                Log.d(TAG, "Device scan already scheduled, ignoring")
                return
            }
            scanScheduled = true
            val delayMs: Long = SCAN_DEBOUNCE_MS - lastScantimeDelta
            Log.d(TAG, "Debouncing device scan for ${delayMs}ms")
            mainHandler.postDelayed({
                scanScheduled = false
                // A payment may have started during the debounce.
                if (paymentInitiatedAt == 0L) {
                    performDeviceScan()
                } else {
                    Log.d(TAG, "Skipping debounced scan, payment initiated")
                }
            }, delayMs)
        } else {
            performDeviceScan()
        }
    }

    /**
     * Every scan request goes through the main handler, so callers on any thread don't race on
     * lastScanAt and scanScheduled.
     */
    private fun startDeviceScan() {
        mainHandler.post {
            scheduleDeviceScan()
        }
    }

    /**
     * Asks the SDK to open an offline session. Success and an existing session both mark it active
     * and start polling. Every other result reports offline as unsupported and leaves
     * offlineSessionActive as it was.
     */
    private fun startOfflineSession() {
        remoteLog("sumup offline", "starting session")
        SumUpAPI.startOfflineSession(object : StartOfflineSessionCallback {
            override fun onResult(result: OfflineOperationResult.StartOfflineSessionResult) {
                when (result) {
                    is OfflineOperationResult.StartOfflineSessionResult.Success -> {
                        remoteLog("sumup offline", "session started")
                        offlineSessionActive = true
                        setOfflineSupported(true)
                        startSessionCheck()
                    }

                    is OfflineOperationResult.StartOfflineSessionResult.SessionInProgress -> {
                        remoteLog("sumup offline", "session already in progress")
                        offlineSessionActive = true
                        setOfflineSupported(true)
                        startSessionCheck()
                    }

                    is OfflineOperationResult.StartOfflineSessionResult.NotEligible -> {
                        remoteLog("sumup offline", "not eligible")
                        setOfflineSupported(false)
                    }

                    is OfflineOperationResult.StartOfflineSessionResult.FeatureNotEnabled -> {
                        remoteLog("sumup offline", "feature not enabled")
                        setOfflineSupported(false)
                    }

                    is OfflineOperationResult.StartOfflineSessionResult.OfflineLimitsAbsent -> {
                        remoteLog("sumup offline", "limits absent - cannot start while offline")
                        setOfflineSupported(false)
                    }

                    is OfflineOperationResult.StartOfflineSessionResult.TransactionsPresent -> {
                        remoteLog(
                            "sumup offline",
                            "transactions present - cannot start while offline"
                        )
                        setOfflineSupported(false)
                    }

                    is OfflineOperationResult.StartOfflineSessionResult.UserLoggedOut -> {
                        remoteLog(
                            "sumup offline",
                            "user logged out, cannot start offline session"
                        )
                        setOfflineSupported(false)
                    }

                    else -> {
                        remoteLog("sumup offline", "start failed: $result", LogLevel.WARN)
                        setOfflineSupported(false)
                    }
                }
            }
        })
    }

    /**
     * Polls every 30 s on the main dispatcher, with the first check 30 s after the start. The loop
     * ends only when stopSessionCheck or logout cancels it.
     */
    private fun startSessionCheck() {
        stopSessionCheck()
        sessionCheckJob = CoroutineScope(Dispatchers.Main).launch {
            while (true) {
                delay(30_000L)
                checkSessionState()
            }
        }
    }

    /**
     * An active session counts as supported only while it has time left. A remainingTimeMillis of
     * 0 or less sets the flag false but keeps the session marked active and the poll running. No
     * active session turns everything off and stops this poll.
     */
    private fun checkSessionState() {
        SumUpAPI.fetchCurrentOfflineSession(object : OfflineSessionCallback {
            override fun onSessionInfoReceived(offlineSessionState: OfflineSessionState) {
                when (offlineSessionState) {
                    is OfflineSessionState.ActiveSession -> {
                        val isValid = offlineSessionState.remainingTimeMillis > 0L
                        setOfflineSupported(isValid)
                        offlineSessionActive = true
                    }

                    is OfflineSessionState.NoActiveSession -> {
                        if (offlineSessionActive) {
                            remoteLog("sumup offline", "session ended by SDK")
                        }
                        setOfflineSupported(false)
                        offlineSessionActive = false
                        stopSessionCheck()
                    }
                }
            }
        })
    }

    /**
     * Every result, failures included, marks the session inactive and stops polling. Only Success
     * clears pendingDonations, on a background thread.
     */
    private fun stopOfflineSession() {
        remoteLog("sumup offline", "stopping session")
        SumUpAPI.stopOfflineSession(object : StopOfflineSessionCallback {
            override fun onResult(result: OfflineOperationResult.StopOfflineSessionResult) {
                when (result) {
                    is OfflineOperationResult.StopOfflineSessionResult.Success -> {
                        remoteLog("sumup offline", "session stopped, transactions uploaded")
                        offlineSessionActive = false
                        stopSessionCheck()
                        bg { pendingDonations.clear() }
                    }

                    is OfflineOperationResult.StopOfflineSessionResult.NoActiveSession -> {
                        remoteLog("sumup offline", "no active session to stop")
                        offlineSessionActive = false
                        stopSessionCheck()
                    }

                    is OfflineOperationResult.StopOfflineSessionResult.UserLoggedOut -> {
                        remoteLog("sumup offline", "user logged out on stop")
                        offlineSessionActive = false
                        stopSessionCheck()
                    }

                    else -> {
                        remoteLog("sumup offline", "stop failed: $result", LogLevel.ERROR)
                        offlineSessionActive = false
                        stopSessionCheck()
                    }
                }
            }
        })
    }

    private fun stopSessionCheck() {
        sessionCheckJob?.cancel()
        sessionCheckJob = null
    }

    /**
     * Read from the SDK's saved reader details on every access. Any result other than saved
     * details, and any SDK type other than the three mapped, becomes GENERIC.
     */
    override val readerType: ReaderType
        get() =
            (SumUpAPI.getSavedCardReaderDetails() as? SavedCardReaderDetailsResult.SavedCardReaderDetails)?.let { details ->
                when (details.readerType) {
                    com.fenvevo.merchant.reader.models.ReaderType.SOLO -> ReaderType.SOLO
                    com.fenvevo.merchant.reader.models.ReaderType.SOLO_LITE -> ReaderType.SOLO_LITE
                    com.fenvevo.merchant.reader.models.ReaderType.AIR -> ReaderType.AIR
                    else -> ReaderType.GENERIC
                }
            } ?: ReaderType.GENERIC

    /**
     * Read fresh from the SDK each time, and null when no reader details are saved.
     */
    override val readerSerialNumber: String?
        get() = (SumUpAPI.getSavedCardReaderDetails() as? SavedCardReaderDetailsResult.SavedCardReaderDetails)?.serialNumber

    override val readerBatteryPercentage: Int?
        get() = (SumUpAPI.getSavedCardReaderDetails() as? SavedCardReaderDetailsResult.SavedCardReaderDetails)?.lastKnownBatteryPercentage

    override val readerFirmwareVersion: String?
        get() = firmwareVersion

    /**
     * Turns the checkout's result intent into a Triple of this class's result code, the SDK's
     * transaction code and its message. Along the way it records when the response arrived,
     * schedules the release of the payment flag and stores the reader firmware version. When the
     * mapped code is 1, it also records the donation as settled or as pending offline.
     */
    override fun handlePaymentResponse(
        resources: Resources,
        donation: Donation,
        data: Intent
    ): Triple<Int, String?, String?> {

        responseReceivedAt = System.currentTimeMillis()
        crashlytics.log("Received checkout response ${Date().time}")

        // Clears the payment flag unless another payment started since this response.
        after(COMPLETION_DURATION) {
            // Example: a response at time T clears paymentInitiatedAt at T + 4,000 ms. If
            // takePayment stamped a later start after T, that new payment keeps the flag instead.
            if (paymentInitiatedAt < responseReceivedAt) {
                Log.d(TAG, "No payment initiated since response, resetting flag")
                paymentInitiatedAt = 0
            }
        }

        var transactionInfo =
            if (data.hasExtra("tx-info")) {
                // When the extra is absent, the transaction info is null and is only logged.
                data.getParcelableExtra<TransactionInfo>("tx-info")
            } else {
                null
            }

        // Any tx-type other than ONLINE, including a missing one, is treated as offline.
        val online = data.getStringExtra("tx-type") == "ONLINE"
        val code = data.getStringExtra("smp-tx-code")
        val message = data.getStringExtra("smp-message")
        firmwareVersion = data.getStringExtra("card-reader-firmware-version")
        remoteLog(TAG, "Transaction response, code: $code, message: $message, online: $online, info: $transactionInfo")

        // A missing result code reads as -1 and, like any unlisted value, is classified by the
        // message text: the two login messages map to 4 and anything else to 2. Listed codes map
        // to fixed values, with 5 and 8 both giving 4.
        val resultCode = when (data.getIntExtra("smp-result-code", -1)) {
            1 -> 1

            4 -> 3

            5 -> 4

            8 -> 4

            // Invalid affiliate key
            10 -> {
                remoteLog("sumup terminal", "invalid affiliate key", LogLevel.WARN)
                3
            }

            15 -> 5

            else -> {
                if (message?.startsWith("Access token invalid") == true) {
                    remoteLog("sumup terminal", "Access token invalid", LogLevel.WARN)
                    4
                } else if (message?.startsWith("Log in first") == true) {
                    remoteLog("sumup terminal", "Log in first")
                    4
                } else {
                    2
                }
            }
        }

        // Only code 1 touches pendingDonations. An online result clears the list, and an offline
        // one flags the donation and queues it; both run on a background thread.
        if (resultCode == 1) {
            if (online) {
                bg { pendingDonations.clear() }
            } else {
                donation.processedOffline = true
                bg { pendingDonations.add(donation) }
            }
        }

        return Triple(resultCode, code, message)
    }

    /**
     * Runs the SDK setup when this object hasn't yet, or when ReaderModuleCoreState has no
     * instance even though this object had initialised. In that case the affiliate key and the
     * event bus registration are redone too. The connectivity collector starts only if none
     * exists, so repeated calls don't add collectors.
     */
    override fun init(context: Context) {
        val sdkInitialised = ReaderModuleCoreState.Instance() != null
        if (initialised && sdkInitialised) {
            Log.d(TAG, "already initialised")
        } else {
            if (initialised) {
                remoteLog(
                    "sumup",
                    "terminal initialised but sumup not", LogLevel.WARN
                )
            }
            initialised = true
            SumUpState.init(context)
            applyAffiliateKey()
            SDKDaggerHandler.getSumUpHelperComponent().eventBus.register(this)

            if (connectivityJob == null) {
                // collect runs in backgroundScope on Dispatchers.IO, so handleConnectivityChange
                // runs there rather than on the main thread.
                connectivityJob = backgroundScope.launch {
                    connectivityMonitor.isNetworkConnectedFlow.collect { state ->
                        handleConnectivityChange(state)
                    }
                }
            }
        }
    }

    /**
     * Queried live from the SDK's reader core manager on each access.
     */
    override val isConnected: Boolean get() {
        return SDKDaggerHandler.getSumUpHelperComponent().readerCoreManager.isCardReaderConnected
    }

    override val isEmbedded: Boolean get() {
        return false
    }

    override val isInitialised: Boolean get() {
        return initialised
    }

    /**
     * The order matters. The pending renewal is removed first so it cannot log in again, and
     * waiting callers are released with false. The offline stop is requested before
     * SumUpAPI.logout, but its result arrives later and may come back as UserLoggedOut, which is
     * handled the same way.
     */
    override fun logout() {
        mainHandler.removeCallbacks(scheduledReauthentication)
        reauthenticationScheduled = false
        authenticationComplete(false)
        if (offlineSessionActive) {
            stopOfflineSession()
        }
        connectivityJob?.cancel()
        connectivityJob = null
        sessionCheckJob?.cancel()
        sessionCheckJob = null
        offlineSessionActive = false
        setOfflineSupported(false)
        SumUpAPI.logout()
    }

    /**
     * Receives SDK events only after init has registered this object on the SDK event bus; scan
     * results are only logged.
     */
    @Subscribe
    fun onCardReaderBTScanResultEvent(event: CardReaderBTScanResultEvent) {
        remoteLog("sumup terminal", "onCardReaderBTScanResultEvent $event")
    }

    /**
     * A failed connection attempt starts another reconnect, throttled by the scan debounce.
     */
    @Subscribe
    fun onCardReaderConnectionResultEvent(event: CardReaderConnectionResultEvent) {
        Log.d(TAG, "event: $event")
        if (!event.isSuccess) {
            Log.d(TAG, "onCardReaderConnectionResultEvent: reconnecting")
            reconnectCardReader()
        }
    }

    /**
     * Reconnects only if the reader is no longer connected. TRANSPORT_DISCONNECTED skips the
     * Bluetooth restart and goes straight to a scan, while other errors may restart Bluetooth
     * first.
     */
    @Subscribe
    fun onCardReaderErrorEvent(event: CardReaderErrorEvent) {
        remoteLog("sumup terminal", "onCardReaderErrorEvent $event")
        if (!SumUpAPI.isCardReaderConnected()) {
            Log.d(TAG, "onCardReaderErrorEvent: reconnecting")
            reconnectCardReader(event.readerError != CardReaderError.TRANSPORT_DISCONNECTED)
        }
    }

    /**
     * A reader that wasn't found triggers a reconnect, which restarts Bluetooth when outside the
     * debounce window.
     */
    @Subscribe
    fun onCardReaderNotFoundEvent(event: CardReaderNotFoundEvent) {
        Log.d(TAG, "event: $event")
        reconnectCardReader()
    }

    /**
     * A sleeping reader gets a debounced scan, with no Bluetooth restart.
     */
    @Subscribe
    fun onCardReaderSleepEvent(event: CardReaderSleepEvent) {
        remoteLog("sumup terminal", "onCardReaderSleepEvent $event")
        startDeviceScan()
    }

    /**
     * Run after each successful login, by both the token path and the stored-credential path.
     */
    fun postLoginActions() {
        resetOfflineSession()
    }

    override fun reconnect() {
        reconnectCardReader(true)
    }

    /**
     * Entry point for logging in, which fails at once if the SDK core isn't initialised. Without
     * force, an existing SDK login is accepted, and a replacement is scheduled after 60 s if no
     * renewal is planned. Otherwise the callback joins the queue, and only the first caller posts
     * the timeout and starts the background login; later callers wait for the same result.
     */
    override fun refreshAuthentication(force: Boolean, callback: (Boolean) -> Unit) {
        if (ReaderModuleCoreState.Instance() == null) {
            remoteLog("sumup", "sumup not initialised failing re-auth", LogLevel.WARN)
            callback(false)
            return
        }
        if (!force && SumUpAPI.isLoggedIn()) {
            remoteLog("sumup terminal", "already logged in")
            if (!reauthenticationScheduled) {
                remoteLog("sumup-terminal", "Session predates this run, replacing it shortly")
                scheduleReauthentication(MINIMUM_REAUTHENTICATION_DELAY_MS)
            }
            callback(true)
            return
        }
        synchronized(authenticationCallbacks) {
            authenticationCallbacks.add(callback)
            if (authenticating) {
                Log.d(TAG, "Authentication already in progress, waiting for it")
                return
            }
            authenticating = true
        }
        // The timeout is posted before the launch, so a login that never reports back still
        // releases the waiting callers after 30 s.
        mainHandler.postDelayed(authenticationTimeout, AUTHENTICATION_TIMEOUT_MS)
        backgroundScope.launch {
            // Any failure fetching the API token falls through to the stored-credential login, not
            // to an immediate failure; a token refused for a reconnect is remembered as such.
            refreshAuthentication()
        }
    }

    /**
     * Called after each login and whenever the network returns while a session is active. The stop
     * is requested even when no session is active, which the SDK answers with NoActiveSession. The
     * security patch update is not ordered after the stop, because both calls return at once and
     * report back through callbacks. The wake lock is released in both update callbacks.
     */
    fun resetOfflineSession() {
        stopOfflineSession()
        remoteLog("sumup", "Updating offline security patch")
        readerUpdateWakeLock.acquire()
        SumUpAPI.updateOfflineSecurityPatch(object : SecurityPatchUpdateCallback {
            override fun onFailure() {
                readerUpdateWakeLock.release()
                remoteLog("sumup", "Unable to update offline security patch", LogLevel.WARN)
            }

            override fun onSuccess() {
                readerUpdateWakeLock.release()
                remoteLog("sumup", "Update offline security patch successful")
            }
        })
    }

    override fun supportsRecurringInstructionSetup(): Boolean {
        return false
    }

    override fun supportsTapAndGoMode(): Boolean {
        return false
    }

    /**
     * Stamps paymentInitiatedAt at once, so scans and renewals hold off even while the checkout
     * waits for the quiet period to end.
     */
    override fun takePayment(activity: Activity, campaign: Campaign, donation: Donation) {
        init(activity.applicationContext)
        paymentInitiatedAt = System.currentTimeMillis()
        // Example: a response 1,500 ms ago gives 4,000 - 1,500 = 2,500 ms. A response long ago, or
        // none at all (responseReceivedAt of 0), gives a negative value that max lifts to 1 ms.
        val responseDelay = COMPLETION_DURATION - (System.currentTimeMillis() - responseReceivedAt)
        crashlytics.log("Initiating payment with responseDelay $responseDelay")
        after(max(responseDelay, 1L)) {
            // A currency code missing from the SDK's Currency enum makes valueOf throw, so the
            // checkout is not started. The donation id becomes the foreign transaction id.
            val payment = SumUpPayment.builder()
                .title("Donation: ${campaign.name}")
                .foreignTransactionId(donation.id)
                .total(donation.amount)
                .currency(SumUpPayment.Currency.valueOf(donation.currency))
                .skipSuccessScreen()
            crashlytics.log("Starting checkout ${Date().time}")
            SumUpAPI.checkout(activity, payment.build(), paymentRequestCode)
        }
    }

    /**
     * Turns the SDK's login RPC reply into a LoginOutcome for postLoginRpc's callers. Success is
     * judged by SumUpAPI.isLoggedIn after the reply has been applied to the SDK's models, not by
     * the RPC's success alone. Errors are split into FAILED and REJECTED by whether they are IO
     * errors.
     */
    class LoginResponseHandler(
        private val callback: (LoginOutcome) -> Unit
    ) : RpcEventProgressHelper.ResponseProgressHandler<rpcEventLogin>() {

        /**
         * A null event skips both the token writes and the model population, so the outcome then
         * rests only on the SDK's existing login state.
         */
        override fun onSuccess(event: rpcEventLogin?) {
            if (event != null) {
                try {
                    val model = JsonHelperFactory.getParser().parse(event.resultObject, IdentityModel::class.java)
                    SDKDaggerHandler.getSumUpHelperComponent().identityPreferencesManager
                        .legacyToken = model.accessToken
                    SDKDaggerHandler.getSumUpHelperComponent().identityModel.accessToken = model.accessToken
                    SDKDaggerHandler.getSumUpHelperComponent().identityModel.processEvent(event.resultObject)
                } catch (e: Exception) {
                    // The SDK's models are still populated below.
                }
                populateSdkLoginModels(event)
            }
            val loggedIn = SumUpAPI.isLoggedIn()
            if (!loggedIn) {
                remoteLog(
                    "sumup-terminal",
                    "Login RPC came back without an error, but the SDK is not logged in",
                    LogLevel.WARN
                )
            }
            callback(if (loggedIn) LoginOutcome.SUCCEEDED else LoginOutcome.FAILED)
        }

        /**
         * Builds a one-line error summary. Each getter runs inside runCatching, so a getter that
         * throws prints "?" (for example io=?) without losing the other fields.
         */
        private fun rpcEvent.describeError(): String =
            listOf<Pair<String, () -> Any?>>(
                "code" to { errorCode },
                "io" to { isIOError },
                "message" to { technicalErrorMessage },
                "userMessage" to { userReadableErrorMessage },
                "error" to { errorAsJson },
            ).joinToString(" ") { (name, read) ->
                "$name=${runCatching { read() }.getOrElse { "?" }}"
            }

        /**
         * Feeds the login reply to two SDK models that are not exposed publicly. Each is optional:
         * a missing provider or a model that throws is logged, and the other model is still tried.
         */
        private fun populateSdkLoginModels(event: rpcEventLogin) {
            val legacyIdentityModel = sdkSingleton<LegacyIdentityModel>("legacyIdentityModelProvider")
            if (legacyIdentityModel != null) {
                try {
                    legacyIdentityModel.processLoginEvent(event)
                } catch (e: Throwable) {
                    remoteLog(
                        "sumup-terminal",
                        "LegacyIdentityModel rejected the login reply: $e",
                        LogLevel.WARN
                    )
                }
            }
            val readerConfigurationModel =
                sdkSingleton<ReaderConfigurationModel>("readerConfigurationModelProvider")
            if (readerConfigurationModel != null) {
                try {
                    readerConfigurationModel.processEvent(event.resultObject)
                } catch (e: Throwable) {
                    remoteLog(
                        "sumup-terminal",
                        "ReaderConfigurationModel rejected the login reply: $e",
                        LogLevel.WARN
                    )
                }
            }
        }

        // Reads the instance behind one of the SDK component's Dagger provider fields reflectively.
        private inline fun <reified T> sdkSingleton(providerField: String): T? =
            try {
                // Because T is reified, the final cast is checked. A provider that yields another
                // type throws inside the try and gives null, just as a missing field does.
                val component: SumUpHelperComponent = SDKDaggerHandler.getSumUpHelperComponent()
                val field = component.javaClass.getDeclaredField(providerField)
                field.isAccessible = true
                (field.get(component) as Provider<*>).get() as T
            } catch (e: Throwable) {
                remoteLog(
                    "sumup-terminal",
                    "Unable to reach the SDK's $providerField: $e",
                    LogLevel.WARN
                )
                null
            }

        /**
         * A null event, or one whose isIOError getter throws, counts as an IO error and gives
         * FAILED. That lets the token path fall back without marking a reconnect, while a non-IO
         * error gives REJECTED.
         */
        override fun onError(event: rpcEvent?) {
            remoteLog(
                "sumup-terminal",
                "Login RPC error: ${event?.describeError() ?: "no event"}",
                LogLevel.ERROR
            )
            // IO errors, or errors that can't be classified, count as failures; others as rejections.
            val ioError = event?.let { runCatching { it.isIOError }.getOrNull() } ?: true
            callback(if (ioError) LoginOutcome.FAILED else LoginOutcome.REJECTED)
        }
    }
}

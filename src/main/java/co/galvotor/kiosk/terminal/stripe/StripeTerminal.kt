/*
 * Adapts the Stripe Terminal SDK to the app's Terminal.ITerminal contract. It initialises the SDK,
 * starts reader discovery or payment screens, turns payment results into status triples, and
 * reacts to connection, reconnection and reader health callbacks. SDK callbacks feed into
 * updateReaderState, which republishes the connected reader as two StateFlows and stores the last
 * reader type in TerminalSettings. Each reconnect attempt is watched by a 30-second timeout job
 * that success or failure cancels. If the timeout fires, or reconnection fails, configure silently
 * reruns discovery from the visible activity.
 */
package co.galvotor.kiosk.terminal.stripe

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.util.Log
import co.galvotor.kiosk.Prefs
import co.galvotor.kiosk.R
import co.galvotor.kiosk.activity.CurrentActivity
import co.galvotor.kiosk.activity.loading.PreloadingActivity
import co.galvotor.kiosk.domain.campaign.Campaign
import co.galvotor.kiosk.domain.donation.Donation
import co.galvotor.kiosk.service.network.ConnectivityMonitor
import co.galvotor.kiosk.terminal.PaymentListener
import co.galvotor.kiosk.terminal.PaymentMethod
import co.galvotor.kiosk.terminal.PendingDonations
import co.galvotor.kiosk.terminal.ReaderType
import co.galvotor.kiosk.terminal.Terminal
import co.galvotor.kiosk.terminal.TerminalSettings
import co.galvotor.kiosk.terminal.stripe.activity.discovery.DiscoveryActivity
import co.galvotor.kiosk.terminal.stripe.activity.payment.PaymentActivity
import co.galvotor.kiosk.terminal.stripe.service.DelegatingReaderListener
import co.galvotor.kiosk.terminal.stripe.service.PaymentMetadata
import co.galvotor.kiosk.terminal.stripe.service.ReaderHealthListener
import co.galvotor.kiosk.terminal.stripe.service.StripePaymentSession
import co.galvotor.kiosk.terminal.stripe.service.StripeService
import co.galvotor.kiosk.util.LogLevel
import co.galvotor.kiosk.util.ReaderUpdateWakeLock
import co.galvotor.kiosk.util.after
import co.galvotor.kiosk.util.bg
import co.galvotor.kiosk.util.remoteLog
import com.stripe.stripeterminal.Terminal as StripeSdkTerminal
import com.stripe.stripeterminal.TerminalApplicationDelegate
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.callable.Cancelable
import com.stripe.stripeterminal.external.callable.ReaderReconnectionListener
import com.stripe.stripeterminal.external.callable.TerminalListener
import com.stripe.stripeterminal.external.models.ConnectionStatus
import com.stripe.stripeterminal.external.models.DeviceType
import com.stripe.stripeterminal.external.models.DisconnectReason
import com.stripe.stripeterminal.external.models.PaymentStatus
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.ReaderSoftwareUpdate
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.log.LogLevel as StripeLogLevel
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.max
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * One injected singleton acts as both the app-facing terminal and the SDK's TerminalListener, so
 * init hands this same instance to the SDK and to DelegatingReaderListener.
 */
@Singleton
class StripeTerminal @Inject constructor(
    private val application: Application,
    private val prefs: Prefs,
    private val stripeService: StripeService,
    private val pendingDonations: PendingDonations,
    private val connectivityMonitor: ConnectivityMonitor,
    private val terminalSettings: TerminalSettings,
    private val readerUpdateWakeLock: ReaderUpdateWakeLock
) : Terminal.ITerminal, TerminalListener, ReaderReconnectionListener, ReaderHealthListener {

    /**
     * Parent of every coroutine launched here; because backgroundScope uses Dispatchers.IO, work
     * in it, including configure's startActivity calls, runs off the main thread.
     */
    private val job: CompletableJob = Job()
    private val backgroundScope = CoroutineScope(Dispatchers.IO + job)
    /**
     * The mutable flows stay private and only updateReaderState writes them; consumers get
     * read-only StateFlow views.
     */
    private val _offlineSupported = MutableStateFlow(false)
    override val offlineSupportedFlow: StateFlow<Boolean> = _offlineSupported
    private val _readerConnected = MutableStateFlow(false)
    override val readerConnectedFlow: StateFlow<Boolean> = _readerConnected
    /**
     * Kept after a disconnect, because updateReaderState only overwrites it while a reader is
     * present, so disconnect and low battery logs can still name the last reader seen.
     */
    private var lastReaderSummary: String? = null
    /**
     * Timeout coroutine for the current reconnect attempt; at most one is live because each new
     * attempt cancels the previous one.
     */
    private var reconnectMonitorJob: Job? = null

    override val readerBatteryPercentage: Int?
        get() {
            // The level is scaled by 100 and truncated, so 0.425 gives 42; without a connected
            // reader the getter returns null.
            val level = StripeSdkTerminal.getInstance().connectedReader?.batteryLevel ?: return null
            return (level * 100).toInt()
        }

    /**
     * Recomputes both flows from the SDK's connected reader; it is called after init, connection
     * status changes, disconnects and successful reconnects.
     */
    private fun updateReaderState() {
        // The isInitialized guard lets this run before init has completed, treating an
        // uninitialised SDK as having no reader.
        val reader = if (StripeSdkTerminal.isInitialized()) StripeSdkTerminal.getInstance().connectedReader else null
        // Offline payments are enabled only for a connected reader other than tap to pay; with no
        // reader the flag is false.
        val offlineSupported = reader != null && reader.deviceType != DeviceType.TAP_TO_PAY_DEVICE
        // Only a real change is logged; assigning an equal value would not emit from the StateFlow
        // anyway.
        if (_offlineSupported.value != offlineSupported) {
            val previous = _offlineSupported.value
            _offlineSupported.value = offlineSupported
            Log.d(TAG, "offlineSupported changed: $previous -> $offlineSupported")
        }
        _readerConnected.value = reader != null

        if (reader != null) {
            lastReaderSummary = "${reader.serialNumber}, deviceType: ${reader.deviceType}"
            // Read before launching so the saved type comes from the reader seen here, not from
            // whatever is connected when the coroutine runs.
            val readerType = this.readerType
            backgroundScope.launch {
                terminalSettings.setLastReaderType(readerType)
            }
        }
    }

    override val provider: String
        get() = PROVIDER

    override val readerSerialNumber: String?
        get() = StripeSdkTerminal.getInstance().connectedReader?.serialNumber

    override val readerFirmwareVersion: String?
        get() = StripeSdkTerminal.getInstance().connectedReader?.firmwareVersion

    /**
     * Device types not listed here, and the no-reader case, fall back to GENERIC.
     */
    override val readerType: ReaderType
        get() = when (StripeSdkTerminal.getInstance().connectedReader?.deviceType) {
            DeviceType.TAP_TO_PAY_DEVICE -> ReaderType.TAP_TO_PAY
            DeviceType.STRIPE_S700 -> ReaderType.S700
            DeviceType.STRIPE_S710 -> ReaderType.S710
            DeviceType.VERIFONE_UX700 -> ReaderType.UX700
            else -> ReaderType.GENERIC
        }

    override val paymentRequestCode: Int
        get() = PAYMENT_REQUEST_CODE

    /**
     * Suspends for the first emitted terminal preferences. Example: a last reader of S700 with a
     * selected terminal returns true. A last reader of TAP_TO_PAY returns false whatever else is
     * set. Neither HANDOFF nor a selected terminal also gives false.
     */
    override suspend fun canResumeOfflineSession(): Boolean {
        val preferences = terminalSettings.terminalPreferencesFlow.first()
        val lastReaderType = preferences.lastReaderType
        return when {
            lastReaderType == null || lastReaderType == ReaderType.TAP_TO_PAY -> false
            preferences.selectedPaymentMethod == PaymentMethod.HANDOFF -> true
            preferences.selectedTerminal != null -> true
            else -> false
        }
    }

    override val isEmbedded: Boolean
        get() = isEmbeddedTerminal()

    /**
     * With no connected reader the device type is null, which is not in the array, so the result
     * is false.
     */
    override fun supportsRecurringInstructionSetup(): Boolean {
        val validTypes: Array<DeviceType> = arrayOf(
            DeviceType.TAP_TO_PAY_DEVICE,
            DeviceType.WISEPAD_3,
            DeviceType.WISEPAD_3S,
            DeviceType.STRIPE_M2,
            DeviceType.STRIPE_S700,
            DeviceType.STRIPE_S710,
            DeviceType.VERIFONE_UX700_DEVKIT,
            DeviceType.VERIFONE_UX700
        )
        val connectedReader = StripeSdkTerminal.getInstance().connectedReader
        return validTypes.contains(connectedReader?.deviceType)
    }

    /**
     * Only these three reader types allow tap and go; a missing reader yields null and therefore
     * false.
     */
    override fun supportsTapAndGoMode(): Boolean {
        return StripeSdkTerminal.getInstance().connectedReader?.deviceType in listOf(
            DeviceType.WISEPAD_3,
            DeviceType.WISEPAD_3S,
            DeviceType.STRIPE_M2
        )
    }

    /**
     * Authentication is never required, and refreshAuthentication only reports false to its
     * callback.
     */
    override fun requiresAuthentication(): Boolean {
        return false
    }

    override fun refreshAuthentication(
        force: Boolean,
        callback: (Boolean) -> Unit
    ) {
        Log.d(TAG, "refresh authentication")
        callback(false)
    }

    /**
     * Only logs; reader reconnection is driven by the SDK reconnection callbacks further down.
     */
    override fun reconnect() {
        Log.d(TAG, "Reconnect requested for Stripe terminal")
    }

    /**
     * Epoch milliseconds of the last handlePaymentResponse; it stays 0 until the first response,
     * which makes the first payment's wait 1 ms.
     */
    private var responseReceivedAt: Long = 0L

    /**
     * Only a background payment stores a session here, so this has no effect on a payment running
     * in PaymentActivity.
     */
    override fun cancelPayment() {
        Log.d(TAG, "cancel payment")
        paymentSession?.cancel()
        paymentSession = null
    }

    /**
     * Returns after a warning when init has not run, since discovery needs the SDK.
     */
    override fun configure(context: Context, silent: Boolean) {
        if (!StripeSdkTerminal.isInitialized()) {
            Log.d(TAG, "configure: terminal not initialised")
            remoteLog("stripe-terminal", "configure: terminal not initialised", LogLevel.WARN)
            return
        }

        Log.d(TAG, "configure")
        backgroundScope.launch {
            // Picks the merchant's first integration whose provider is stripe; a missing user,
            // merchant or integrations list also yields null.
            val integration =
                prefs.userPreferencesFlow.first().user?.merchant?.integrations?.firstOrNull { it.provider == PROVIDER }

            // Without a Stripe integration, the selected provider is cleared and the app goes back
            // to PreloadingActivity instead of discovery.
            if (integration == null) {
                prefs.setSelectedAuthenticationProvider(null)
                context.startActivity(Intent(context, PreloadingActivity::class.java))
            } else {
                // A missing location id is filled in from stripeService.createLocation before
                // discovery, which receives it as an extra.
                if (integration.terminalLocationId == null) {
                    Log.d(TAG, "creating terminal location")
                    integration.terminalLocationId = stripeService.createLocation()
                }

                Log.d(TAG, "starting discovery activity")
                val intent = Intent(context, DiscoveryActivity::class.java)
                intent.putExtra("location_id", integration.terminalLocationId!!)
                // reset is true for a configure the user asked for and false for the silent
                // restarts after a failed or timed-out reconnect.
                intent.putExtra("reset", !silent)
                context.startActivity(intent)
            }
        }
    }

    /**
     * Works asynchronously: after the spacing delay, it reads preferences on the IO scope and then
     * either runs a background session or opens PaymentActivity.
     */
    override fun takePayment(activity: Activity, campaign: Campaign, donation: Donation) {
        if (!StripeSdkTerminal.isInitialized()) {
            Log.d(TAG, "takePayment: terminal not initialised")
            remoteLog("stripe-terminal", "takePayment: terminal not initialised", LogLevel.WARN)
            return
        }

        Log.d(TAG, "take payment")

        // Ends any background session left from an earlier payment before a new one is set up.
        cancelPayment()

        // wait until at least COMPLETION_DURATION has passed since the last payment response
        val duration = COMPLETION_DURATION - (System.currentTimeMillis() - responseReceivedAt)

        // Example: a response 1000 ms ago gives 3000 - 1000 = 2000 ms of delay; a response 5000 ms
        // ago gives -2000, which is clamped to 1 ms.
        after(max(duration, 1L)) {
            backgroundScope.launch {
                val preferences = prefs.userPreferencesFlow.first()
                // Assumes a signed-in user, a registered device and a Stripe integration;
                // otherwise !! or first throws inside the coroutine.
                val user = preferences.user!!
                val device = preferences.device!!
                val integration = user.merchant.integrations.first {
                    it.provider == PROVIDER
                }

                val metadata = PaymentMetadata(
                    aggregateId = donation.id,
                    userId = user.id,
                    deviceId = device.id,
                    campaignId = campaign.id,
                    platformFeeId = integration.platformFeeId
                )

                // Background donations run a StripePaymentSession in this process and report
                // through the activity, which must implement PaymentListener for the cast to
                // succeed.
                if (donation.background) {
                    Log.d(TAG, "starting background payment")
                    backgroundScope.launch {
                        paymentSession = StripePaymentSession(
                            activity.resources,
                            donation,
                            metadata,
                            stripeService,
                            connectivityMonitor,
                            activity as PaymentListener
                        )

                        paymentSession!!.takePayment()
                    }
                } else {
                    Log.d(TAG, "starting foreground payment")
                    val intent = Intent(activity, PaymentActivity::class.java)
                    intent.putExtra("DONATION", donation)
                    intent.putExtra("METADATA", metadata)
                    // Quick mode is on when either quickMode or tapAndGoMode is set in
                    // preferences.
                    intent.putExtra("quick_mode", preferences.quickMode || preferences.tapAndGoMode)
                    intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
                    // The result returns to the calling activity under PAYMENT_REQUEST_CODE, which
                    // the paymentRequestCode getter exposes for matching.
                    activity.startActivityForResult(intent, PAYMENT_REQUEST_CODE)
                    activity.overridePendingTransition(0, 0)
                }
            }
        }
    }

    /**
     * Reads the code, message and is_offline extras from the result Intent; the returned triple
     * holds a status, a payment intent id and the message.
     */
    override fun handlePaymentResponse(
        resources: Resources,
        donation: Donation,
        data: Intent
    ): Triple<Int, String?, String?> {
        Log.d(TAG, "handling payment response, data=$data")
        // Recorded first so the next takePayment measures its delay from this response.
        responseReceivedAt = System.currentTimeMillis()

        // Status 2 remains for any code not matched below, including a missing code and cancelled;
        // cancelled only replaces the message with the localised cancellation text.
        var status = 2
        val paymentIntentId: String? = null
        var message = data.getStringExtra("message")
        val code = data.getStringExtra("code")

        if (code == "success")
            status = 1
        else if (code == "cancelled")
            message = resources.getString(R.string.donation_cancelled)
        else if (code == "session_expired")
            status = 4
        else if (code == "not_connected_to_reader")
            status = 6

        // handle offline payment
        val isOffline = data.getBooleanExtra("is_offline", false)
        // An offline result still takes its status from the code; the donation is marked offline
        // and queued with pendingDonations off the calling thread.
        if (isOffline) {
            donation.processedOffline = true

            bg { pendingDonations.add(donation) }
        }

        return Triple(status, paymentIntentId, message)
    }

    /**
     * Repeated calls skip SDK setup but still refresh the health listener and wake lock, and
     * republish reader state.
     */
    override fun init(context: Context) {
        if (StripeSdkTerminal.isInitialized()) {
            Log.d(TAG, "already initialised")
        } else {
            Log.d(TAG, "initialising")
            // stripeService and this instance go to the SDK alongside the log level, and
            // CustomOfflineListener receives pendingDonations.
            TerminalApplicationDelegate.onCreate(application)
            StripeSdkTerminal.init(
                context,
                StripeLogLevel.ERROR,
                stripeService,
                this,
                CustomOfflineListener(pendingDonations)
            )
            // The reconnection listener is attached only on first initialisation, while the two
            // assignments below run on every call.
            DelegatingReaderListener.INSTANCE.reconnectionListener = this
        }
        DelegatingReaderListener.INSTANCE.healthListener = this
        DelegatingReaderListener.INSTANCE.updateWakeLock = readerUpdateWakeLock

        updateReaderState()
    }

    /**
     * Like the reader getters above, this calls getInstance without the isInitialized guard, so it
     * relies on init having run first.
     */
    override val isConnected: Boolean get() {
        return StripeSdkTerminal.getInstance().connectionStatus == ConnectionStatus.CONNECTED
    }

    override val isInitialised: Boolean get() {
        return StripeSdkTerminal.isInitialized()
    }

    /**
     * Disconnects the reader and discards the outcome; if the SDK is not initialised, nothing
     * happens.
     */
    override fun logout() {
        if (StripeSdkTerminal.isInitialized()) {
            // the result of the disconnect is ignored
            StripeSdkTerminal.getInstance().disconnectReader(object : Callback {
                override fun onFailure(e: TerminalException) {
                }

                override fun onSuccess() {
                }
            })
        }
    }

    /**
     * Written by the background payment coroutine and cleared by cancelPayment.
     */
    private var paymentSession: StripePaymentSession? = null

    /**
     * Calls the interface default first, then republishes reader state so readerConnectedFlow
     * follows the new status.
     */
    override fun onConnectionStatusChange(status: ConnectionStatus) {
        remoteLog(TAG, "onConnectionStatusChange: $status")
        super.onConnectionStatusChange(status)
        updateReaderState()
    }

    /**
     * Summary and battery are read before updateReaderState, so the log describes the reader as it
     * was at disconnect; battery shows unknown once no reader is connected.
     */
    override fun onDisconnect(reason: DisconnectReason) {
        val readerSummary = lastReaderSummary ?: "unknown"
        val battery = readerBatteryPercentage?.toString() ?: "unknown"
        val connectionStatus = StripeSdkTerminal.getInstance().connectionStatus
        remoteLog(
            TAG,
            "onDisconnect: reason: $reason, reader: $readerSummary, battery: $battery%, connectionStatus: $connectionStatus",
            LogLevel.WARN
        )
        updateReaderState()
    }

    override fun onPaymentStatusChange(status: PaymentStatus) {
        Log.d(TAG, "onPaymentStatusChange: $status")
        super.onPaymentStatusChange(status)
    }

    // ReaderReconnectionListener implementation

    override fun onReaderReconnectStarted(
        reader: Reader,
        cancelReconnect: Cancelable,
        reason: DisconnectReason
    ) {
        val readerSerialNumber = reader.serialNumber
        val deviceType = reader.deviceType

        remoteLog(
            TAG,
            "onReaderReconnectStarted: $readerSerialNumber, reason: $reason, deviceType: $deviceType"
        )

        // A new attempt replaces any earlier timeout so that a stale timer cannot cancel this
        // reconnect.
        reconnectMonitorJob?.cancel()

        // Stored so that the timeout below can abort the SDK's attempt through
        // cancelPendingReconnect.
        DelegatingReaderListener.INSTANCE.pendingReconnect = cancelReconnect

        // Setup automatic timeout handler as safety net - if neither success
        // nor failure callback is received within timeout, trigger restart discovery
        reconnectMonitorJob = backgroundScope.launch {
            // Continues only if neither onReaderReconnectSucceeded nor onReaderReconnectFailed
            // cancels this job within 30 seconds. It then calls cancelPendingReconnect with a
            // block that silently restarts discovery from the visible activity, or logs when no
            // activity is shown.
            delay(RECONNECT_TIMEOUT_MS)
            remoteLog(
                TAG,
                "onReaderReconnect timeout: No success/failure callback received for ${reader.serialNumber} after ${RECONNECT_TIMEOUT_MS}ms",
                LogLevel.WARN
            )
            DelegatingReaderListener.INSTANCE.cancelPendingReconnect {
                val visibleActivity = CurrentActivity.get()
                if (visibleActivity != null) {
                    configure(visibleActivity, true)
                } else {
                    remoteLog(
                        TAG,
                        "onReaderReconnect timeout: no visible activity, cannot restart discovery",
                        LogLevel.WARN
                    )
                }
            }
        }

        super.onReaderReconnectStarted(reader, cancelReconnect, reason)
    }

    /**
     * Clearing the job and the pending handle stops the timeout from cancelling a reconnect that
     * has already worked.
     */
    override fun onReaderReconnectSucceeded(reader: Reader) {
        reconnectMonitorJob?.cancel()
        reconnectMonitorJob = null
        DelegatingReaderListener.INSTANCE.pendingReconnect = null
        remoteLog(TAG, "onReaderReconnectSucceeded: ${reader.serialNumber}")
        updateReaderState()
        super.onReaderReconnectSucceeded(reader)
    }

    /**
     * Unlike the timeout path, a failure with no visible activity is not logged, and discovery is
     * simply not restarted.
     */
    override fun onReaderReconnectFailed(reader: Reader) {
        super.onReaderReconnectFailed(reader)
        reconnectMonitorJob?.cancel()
        reconnectMonitorJob = null
        DelegatingReaderListener.INSTANCE.pendingReconnect = null

        remoteLog(
            TAG,
            "onReaderReconnectFailed: ${reader.serialNumber}, deviceType: ${reader.deviceType}",
            LogLevel.WARN
        )

        Log.d(TAG, "Attempting to restart discovery after reconnection failure")

        // Try to restart discovery from the current visible activity
        val activity = CurrentActivity.get()
        if (activity != null) {
            configure(activity, true)
        }
    }

    // ReaderHealthListener implementation

    @Throws(TerminalException::class)
    override fun onReportAvailableUpdate(update: ReaderSoftwareUpdate) {
        // Every reported update is installed immediately; a TerminalException from
        // installAvailableUpdate propagates to the caller, as declared.
        remoteLog(TAG, "onReportAvailableUpdate: installing ${update.version}")
        StripeSdkTerminal.getInstance().installAvailableUpdate()
    }

    /**
     * Only logs; the reader summary and battery fall back to unknown when they are not available.
     */
    override fun onReportLowBatteryWarning() {
        val readerSummary = lastReaderSummary ?: "unknown"
        val battery = readerBatteryPercentage?.toString() ?: "unknown"
        remoteLog(
            TAG,
            "onReportLowBatteryWarning: reader: $readerSummary, battery: $battery%",
            LogLevel.WARN
        )
    }

    companion object {
        const val PROVIDER = "stripe"
        internal val TAG: String = StripeTerminal::class.java.simpleName
        /**
         * Minimum spacing, in milliseconds, between a payment response and the start of the next
         * takePayment.
         */
        private const val COMPLETION_DURATION = 3000L
        private const val PAYMENT_REQUEST_CODE = 1103
        /**
         * How long a reconnect may run without a success or failure callback before the timeout
         * path takes over.
         */
        private const val RECONNECT_TIMEOUT_MS = 30_000L

        /**
         * Always false, so isEmbedded reports false as well.
         */
        fun isEmbeddedTerminal(): Boolean = false

        /**
         * Opens a stripe scheme URI with ACTION_VIEW; startActivity throws
         * ActivityNotFoundException when no installed app handles it.
         */
        fun openSettings(context: Context) {
            val intent = Intent(Intent.ACTION_VIEW).setData(Uri.parse("stripe://settings/"))
            context.startActivity(intent)
        }
    }
}

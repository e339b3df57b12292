// Stand-in for the payment terminal SDK (com.stripe.stripeterminal), which no registry here serves: the Terminal
// singleton with only the members the kiosk app calls. It plays the provider's servers too: payment and setup
// intents live in memory, every server call first fetches a connection token through the app's
// ConnectionTokenProvider (its backend), and a failed fetch counts as offline. The readers are SimulatedReader.
package com.stripe.stripeterminal

import android.content.Context
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.os.Handler
import android.os.Looper
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.callable.Cancelable
import com.stripe.stripeterminal.external.callable.ConnectionTokenCallback
import com.stripe.stripeterminal.external.callable.ConnectionTokenProvider
import com.stripe.stripeterminal.external.callable.DiscoveryListener
import com.stripe.stripeterminal.external.callable.MobileReaderListener
import com.stripe.stripeterminal.external.callable.OfflineListener
import com.stripe.stripeterminal.external.callable.PaymentIntentCallback
import com.stripe.stripeterminal.external.callable.ReaderCallback
import com.stripe.stripeterminal.external.callable.ReaderListenable
import com.stripe.stripeterminal.external.callable.SetupIntentCallback
import com.stripe.stripeterminal.external.callable.TerminalListener
import com.stripe.stripeterminal.external.models.AllowRedisplay
import com.stripe.stripeterminal.external.models.CollectSetupIntentConfiguration
import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.external.models.ConnectionStatus
import com.stripe.stripeterminal.external.models.ConnectionTokenException
import com.stripe.stripeterminal.external.models.CreateConfiguration
import com.stripe.stripeterminal.external.models.DeviceType
import com.stripe.stripeterminal.external.models.DiscoveryConfiguration
import com.stripe.stripeterminal.external.models.IntentStatus
import com.stripe.stripeterminal.external.models.OfflineBehavior
import com.stripe.stripeterminal.external.models.OfflineStatus
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.PaymentIntentParameters
import com.stripe.stripeterminal.external.models.PaymentStatus
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.ReaderEvent
import com.stripe.stripeterminal.external.models.ReaderInputOptions
import com.stripe.stripeterminal.external.models.ReaderSupportResult
import com.stripe.stripeterminal.external.models.SetupIntent
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.log.LogLevel
import java.util.UUID

class Terminal private constructor(
    private val context: Context,
    private val tokenProvider: ConnectionTokenProvider,
    private val listener: TerminalListener,
    private val offlineListener: OfflineListener,
) {
    private val handler = Handler(Looper.getMainLooper())
    private var discovery: Operation? = null
    private var readerListener: ReaderListenable? = null
    private val paymentIntents = mutableMapOf<String, PaymentIntent>()
    private val setupIntents = mutableMapOf<String, SetupIntent>()
    private val storedOffline = mutableListOf<PaymentIntent>()

    var connectionStatus = ConnectionStatus.NOT_CONNECTED
        private set(value) {
            field = value
            listener.onConnectionStatusChange(value)
        }

    var paymentStatus = PaymentStatus.NOT_READY
        private set(value) {
            if (field != value) {
                field = value
                listener.onPaymentStatusChange(value)
            }
        }

    var connectedReader: Reader? = null
        private set

    /** Whether this device can use readers found with [discoveryConfiguration]: tap to pay needs NFC, USB a host port. */
    fun supportsReadersOfType(deviceType: DeviceType, discoveryConfiguration: DiscoveryConfiguration): ReaderSupportResult {
        // deviceType plays no part here; only the discovery mode and its isSimulated flag decide,
        // and Bluetooth and apps-on-devices discovery always count as supported. The SDK also
        // judges the device type.
        val error = when (discoveryConfiguration) {
            is DiscoveryConfiguration.TapToPayDiscoveryConfiguration ->
                if (discoveryConfiguration.isSimulated || NfcAdapter.getDefaultAdapter(context) != null) null
                else TerminalException(TerminalErrorCode.TAP_TO_PAY_UNSUPPORTED_DEVICE, "This device has no NFC reader")
            is DiscoveryConfiguration.UsbDiscoveryConfiguration ->
                if (discoveryConfiguration.isSimulated || context.packageManager.hasSystemFeature(PackageManager.FEATURE_USB_HOST)) null
                else TerminalException(TerminalErrorCode.UNSUPPORTED_OPERATION, "This device cannot host USB readers")
            else -> null
        }
        return ReaderSupportResult(error == null, error)
    }

    /** Reports the readers in range once the scan is done; runs until a reader is connected or it is cancelled. */
    fun discoverReaders(configuration: DiscoveryConfiguration, discoveryListener: DiscoveryListener, callback: Callback): Cancelable {
        val operation = Operation(callback)
        discovery = operation
        val support = supportsReadersOfType(DeviceType.UNKNOWN, configuration)
        // Readers are reported once, 500 ms after the call. The discovery callback stays pending
        // until connectReader or cancel ends it. The SDK instead keeps updating the list while it
        // scans.
        handler.postDelayed({
            when {
                operation.isCompleted -> Unit
                !support.isSupported -> if (operation.complete()) callback.onFailure(support.error!!)
                else -> discoveryListener.onUpdateDiscoveredReaders(SimulatedReader.readersFor(configuration))
            }
        }, SimulatedReader.SCAN_MILLIS)
        return operation
    }

    fun connectReader(reader: Reader, configuration: ConnectionConfiguration, callback: ReaderCallback) {
        discovery?.let { if (it.complete()) it.callback?.onSuccess() }
        discovery = null
        if (connectedReader != null) {
            return fail(TerminalErrorCode.UNEXPECTED_OPERATION, "Already connected to a reader", callback::onFailure)
        }
        connectionStatus = ConnectionStatus.CONNECTING
        withToken({ connectionStatus = ConnectionStatus.NOT_CONNECTED; callback.onFailure(it) }) {
            connectedReader = reader
            readerListener = configuration.listener
            connectionStatus = ConnectionStatus.CONNECTED
            paymentStatus = PaymentStatus.READY
            callback.onSuccess(reader)
        }
    }

    fun disconnectReader(callback: Callback) {
        handler.post {
            connectedReader = null
            readerListener = null
            connectionStatus = ConnectionStatus.NOT_CONNECTED
            paymentStatus = PaymentStatus.NOT_READY
            callback.onSuccess()
        }
    }

    /** The simulated reader's software is current, so there is never an update to install. */
    fun installAvailableUpdate() {}

    /** Online the intent gets an id at once; offline (no token) it is kept on the device until forwarded. */
    fun createPaymentIntent(
        parameters: PaymentIntentParameters,
        callback: PaymentIntentCallback,
        createConfiguration: CreateConfiguration? = null,
    ) {
        val reader = connectedReader
            ?: return fail(TerminalErrorCode.NOT_CONNECTED_TO_READER, "No reader connected", callback::onFailure)
        val behaviour = createConfiguration?.offlineBehavior ?: OfflineBehavior.REQUIRE_ONLINE
        val offlineAllowed = behaviour != OfflineBehavior.REQUIRE_ONLINE && reader.deviceType != DeviceType.TAP_TO_PAY_DEVICE
        fun intent(id: String?) = PaymentIntent(id, parameters.amount, parameters.currency, parameters.metadata)
        if (behaviour == OfflineBehavior.FORCE_OFFLINE && offlineAllowed) {
            handler.post { callback.onSuccess(intent(null)) }
            return
        }
        withToken({ if (offlineAllowed) callback.onSuccess(intent(null)) else callback.onFailure(it) }) {
            val id = "pi_" + newId()
            callback.onSuccess(intent(id).also { paymentIntents[id + "_secret_" + newId()] = it })
        }
    }

    fun retrievePaymentIntent(clientSecret: String, callback: PaymentIntentCallback) = withToken(callback::onFailure) {
        paymentIntents[clientSecret]?.let(callback::onSuccess)
            ?: callback.onFailure(TerminalException(TerminalErrorCode.INVALID_CLIENT_SECRET, "No such payment intent: $clientSecret"))
    }

    fun collectPaymentMethod(paymentIntent: PaymentIntent, callback: PaymentIntentCallback): Cancelable =
        collect(paymentIntent.status, callback::onFailure) { card ->
            paymentIntent.card = card
            paymentIntent.status = IntentStatus.REQUIRES_CONFIRMATION
            callback.onSuccess(paymentIntent)
        }

    /** Charges the collected card; an offline intent is stored and charged when it is forwarded. */
    fun confirmPaymentIntent(paymentIntent: PaymentIntent, callback: PaymentIntentCallback) {
        val card = paymentIntent.card
        if (connectedReader == null || card == null || paymentIntent.status != IntentStatus.REQUIRES_CONFIRMATION) {
            return fail(TerminalErrorCode.UNEXPECTED_OPERATION, "No payment method collected", callback::onFailure)
        }
        paymentStatus = PaymentStatus.PROCESSING
        if (paymentIntent.id == null) {
            handler.post {
                paymentIntent.status = IntentStatus.SUCCEEDED
                storedOffline += paymentIntent
                paymentStatus = PaymentStatus.READY
                callback.onSuccess(paymentIntent)
                offlineListener.onOfflineStatusChange(OfflineStatus(false, storedOffline.size))
            }
            return
        }
        withToken({ paymentStatus = PaymentStatus.READY; callback.onFailure(it) }) {
            paymentStatus = PaymentStatus.READY
            if (card.declined) {
                paymentIntent.card = null
                paymentIntent.status = IntentStatus.REQUIRES_PAYMENT_METHOD
                callback.onFailure(TerminalException(TerminalErrorCode.DECLINED_BY_STRIPE_API, "Your card was declined"))
            } else {
                paymentIntent.status = IntentStatus.SUCCEEDED
                callback.onSuccess(paymentIntent)
            }
        }
    }

    /**
     * Cancels with no server call and no token, so it also succeeds offline. The SDK cancels the
     * intent through the provider's API.
     */
    fun cancelPaymentIntent(paymentIntent: PaymentIntent, callback: PaymentIntentCallback) {
        handler.post {
            if (paymentIntent.status == IntentStatus.SUCCEEDED || paymentIntent.status == IntentStatus.CANCELED) {
                callback.onFailure(TerminalException(TerminalErrorCode.UNEXPECTED_OPERATION, "Payment intent is ${paymentIntent.status}"))
            } else {
                paymentIntent.status = IntentStatus.CANCELED
                callback.onSuccess(paymentIntent)
            }
        }
    }

    /** A setup intent is made by the app's backend; any well-formed client secret names one. */
    fun retrieveSetupIntent(clientSecret: String, callback: SetupIntentCallback) = withToken(callback::onFailure) {
        // Any secret shaped like seti_…_secret_… gives an intent made on the spot, with the part
        // before "_secret_" as its id, and it is cached by secret. The SDK fetches the intent from
        // the servers and fails for one it does not know.
        if (SETUP_SECRET.matches(clientSecret)) {
            callback.onSuccess(setupIntents.getOrPut(clientSecret) { SetupIntent(clientSecret.substringBefore("_secret_")) })
        } else {
            callback.onFailure(TerminalException(TerminalErrorCode.INVALID_CLIENT_SECRET, "Malformed client secret"))
        }
    }

    /**
     * allowRedisplay and configuration are ignored, and the card is kept the same way whatever is
     * passed. The SDK records allowRedisplay on the saved payment method.
     */
    fun collectSetupIntentPaymentMethod(
        setupIntent: SetupIntent,
        allowRedisplay: AllowRedisplay,
        configuration: CollectSetupIntentConfiguration,
        callback: SetupIntentCallback,
    ): Cancelable = collect(setupIntent.status, callback::onFailure) { card ->
        setupIntent.card = card
        setupIntent.status = IntentStatus.REQUIRES_CONFIRMATION
        callback.onSuccess(setupIntent)
    }

    fun confirmSetupIntent(setupIntent: SetupIntent, callback: SetupIntentCallback) {
        val card = setupIntent.card
        if (connectedReader == null || card == null || setupIntent.status != IntentStatus.REQUIRES_CONFIRMATION) {
            return fail(TerminalErrorCode.UNEXPECTED_OPERATION, "No payment method collected", callback::onFailure)
        }
        withToken(callback::onFailure) {
            if (card.declined) {
                setupIntent.status = IntentStatus.REQUIRES_PAYMENT_METHOD
                callback.onFailure(TerminalException(TerminalErrorCode.DECLINED_BY_STRIPE_API, "Your card was declined"))
            } else {
                setupIntent.status = IntentStatus.SUCCEEDED
                callback.onSuccess(setupIntent)
            }
        }
    }

    /** Asks the connected reader for a card and hands over the one the donor presents. */
    private fun collect(status: IntentStatus, onFailure: (TerminalException) -> Unit, onCard: (SimulatedReader.Card) -> Unit): Cancelable {
        val reader = connectedReader
        // Cancelling a collection only marks the operation done and puts paymentStatus back to
        // READY. The collect callback is never called then, whereas the SDK fails it with a
        // CANCELED error.
        val operation = Operation(null) { paymentStatus = PaymentStatus.READY }
        when {
            reader == null -> fail(TerminalErrorCode.NOT_CONNECTED_TO_READER, "No reader connected", onFailure)
            status != IntentStatus.REQUIRES_PAYMENT_METHOD ->
                fail(TerminalErrorCode.UNEXPECTED_OPERATION, "Intent is $status", onFailure)
            else -> {
                paymentStatus = PaymentStatus.WAITING_FOR_INPUT
                handler.post {
                    (readerListener as? MobileReaderListener)?.onRequestReaderInput(ReaderInputOptions(SimulatedReader.inputsOf(reader)))
                }
                handler.postDelayed({
                    val card = SimulatedReader.presentedCard
                    if (card != null && connectedReader == reader && operation.complete()) {
                        readerListener?.onReportReaderEvent(ReaderEvent.CARD_INSERTED)
                        paymentStatus = PaymentStatus.READY
                        onCard(card)
                    }
                }, SimulatedReader.CARD_MILLIS)
                return operation
            }
        }
        operation.complete()
        return operation
    }

    /** Every server call carries a fresh connection token; stored offline payments are forwarded first. */
    private fun withToken(onFailure: (TerminalException) -> Unit, block: () -> Unit) {
        // A fresh token is fetched before every server call, and any failed or blank fetch is
        // treated as being offline. The SDK instead asks for a token only when it needs a new one
        // and reuses it until it expires.
        tokenProvider.fetchConnectionToken(object : ConnectionTokenCallback {
            override fun onSuccess(token: String) {
                handler.post {
                    if (token.isBlank()) {
                        onFailure(TerminalException(TerminalErrorCode.STRIPE_API_CONNECTION_ERROR, "Empty connection token"))
                    } else {
                        forwardStored()
                        block()
                    }
                }
            }

            override fun onFailure(e: ConnectionTokenException) {
                handler.post {
                    onFailure(TerminalException(TerminalErrorCode.STRIPE_API_CONNECTION_ERROR, e.message ?: "No connection token", e))
                }
            }
        })
    }

    private fun forwardStored() {
        // Stored offline payments are forwarded only when a later server call gets a token, not
        // when the network returns on its own. A declined card surfaces here as the error passed
        // to onPaymentIntentForwarded, and onForwardingFailure is never called by this stub.
        if (storedOffline.isEmpty()) return
        val forwarded = storedOffline.toList()
        storedOffline.clear()
        offlineListener.onOfflineStatusChange(OfflineStatus(true, 0))
        for (paymentIntent in forwarded) {
            paymentIntent.id = "pi_" + newId()
            val declined = paymentIntent.card?.declined == true
            val error = if (declined) TerminalException(TerminalErrorCode.DECLINED_BY_STRIPE_API, "Your card was declined") else null
            offlineListener.onPaymentIntentForwarded(paymentIntent, error)
        }
    }

    private fun fail(code: TerminalErrorCode, message: String, onFailure: (TerminalException) -> Unit) {
        handler.post { onFailure(TerminalException(code, message)) }
    }

    private fun newId() = UUID.randomUUID().toString().replace("-", "").take(24)

    /** An operation that ends once: by finishing, or by cancel, which stops it and reports to its callback. */
    private inner class Operation(val callback: Callback?, private val onCancel: () -> Unit = {}) : Cancelable {
        @Volatile
        override var isCompleted = false
            private set

        fun complete(): Boolean {
            if (isCompleted) return false
            isCompleted = true
            return true
        }

        override fun cancel(callback: Callback) {
            handler.post {
                if (complete()) {
                    onCancel()
                    callback.onSuccess()
                } else {
                    callback.onFailure(TerminalException(TerminalErrorCode.UNEXPECTED_OPERATION, "Nothing to cancel"))
                }
            }
        }
    }

    companion object {
        private val SETUP_SECRET = Regex("seti_\\w+_secret_\\w+")
        private var instance: Terminal? = null

        @JvmStatic
        fun init(
            context: Context,
            logLevel: LogLevel,
            tokenProvider: ConnectionTokenProvider,
            listener: TerminalListener,
            offlineListener: OfflineListener,
        ) {
            check(instance == null) { "Terminal is already initialised" }
            instance = Terminal(context.applicationContext, tokenProvider, listener, offlineListener)
        }

        @JvmStatic
        fun isInitialized() = instance != null

        @JvmStatic
        fun getInstance(): Terminal = checkNotNull(instance) { "Terminal.init must be called first" }

        /** Drops the instance, as a new process would; SimulatedReader.reset calls it. */
        internal fun clear() {
            instance = null
        }
    }
}

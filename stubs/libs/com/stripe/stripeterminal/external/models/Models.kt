// Stand-in for the payment terminal SDK (com.stripe.stripeterminal), which no registry here serves: the model
// types the kiosk app reads or builds, with only the members it uses.
package com.stripe.stripeterminal.external.models

import com.stripe.stripeterminal.SimulatedReader
import com.stripe.stripeterminal.external.callable.AppsOnDevicesListener
import com.stripe.stripeterminal.external.callable.MobileReaderListener
import com.stripe.stripeterminal.external.callable.ReaderListenable
import com.stripe.stripeterminal.external.callable.TapToPayReaderListener

enum class DeviceType {
    UNKNOWN,
    STRIPE_M2,
    WISEPAD_3,
    WISEPAD_3S,
    STRIPE_S700,
    STRIPE_S700_DEVKIT,
    STRIPE_S710,
    STRIPE_S710_DEVKIT,
    VERIFONE_UX700,
    VERIFONE_UX700_DEVKIT,
    TAP_TO_PAY_DEVICE,
}

enum class ConnectionStatus { NOT_CONNECTED, CONNECTING, CONNECTED }

enum class PaymentStatus { NOT_READY, READY, WAITING_FOR_INPUT, PROCESSING }

enum class DisconnectReason { UNKNOWN, DISCONNECT_REQUESTED }

enum class BatteryStatus { UNKNOWN, CRITICAL, LOW, NOMINAL }

enum class ReaderEvent { CARD_INSERTED, CARD_REMOVED }

enum class ReaderDisplayMessage { INSERT_CARD, REMOVE_CARD, RETRY_CARD, MULTIPLE_CONTACTLESS_CARDS_DETECTED, TRY_ANOTHER_CARD }

class ReaderInputOptions(val options: List<ReaderInputOption>) {
    enum class ReaderInputOption { INSERT, SWIPE, TAP }

    override fun toString() = options.joinToString(" / ")
}

class Reader(
    val serialNumber: String?,
    val deviceType: DeviceType,
    val firmwareVersion: String? = null,
    val batteryLevel: Float? = null,
) {
    override fun toString() = "Reader($serialNumber, $deviceType)"
}

class ReaderSoftwareUpdate(val version: String)

enum class TerminalErrorCode {
    CANCELED,
    CARD_READ_TIMED_OUT,
    DECLINED_BY_STRIPE_API,
    INVALID_CLIENT_SECRET,
    NOT_CONNECTED_TO_READER,
    SESSION_EXPIRED,
    STRIPE_API_CONNECTION_ERROR,
    TAP_TO_PAY_UNSUPPORTED_DEVICE,
    UNEXPECTED_OPERATION,
    UNSUPPORTED_OPERATION,
}

class TerminalException(
    val errorCode: TerminalErrorCode,
    val errorMessage: String,
    cause: Throwable? = null,
) : Exception(errorMessage, cause)

class ConnectionTokenException(message: String, cause: Throwable? = null) : Exception(message, cause)

/** A payment to collect. An intent made while the reader is offline has no id until it is forwarded. */
class PaymentIntent internal constructor(
    id: String?,
    val amount: Long,
    val currency: String?,
    val metadata: Map<String, String>?,
) {
    var id: String? = id
        internal set
    /**
     * status and card are internal, so the app can read neither. The SDK's PaymentIntent exposes
     * its status publicly.
     */
    internal var status = IntentStatus.REQUIRES_PAYMENT_METHOD
    internal var card: SimulatedReader.Card? = null

    override fun toString() = "PaymentIntent($id, $amount $currency, $status)"
}

/** Saves a card for later payments (recurring donations). */
class SetupIntent internal constructor(val id: String?) {
    internal var status = IntentStatus.REQUIRES_PAYMENT_METHOD
    internal var card: SimulatedReader.Card? = null
}

internal enum class IntentStatus { REQUIRES_PAYMENT_METHOD, REQUIRES_CONFIRMATION, SUCCEEDED, CANCELED }

enum class CaptureMethod { Automatic, Manual }

class PaymentIntentParameters private constructor(
    val amount: Long,
    val currency: String,
    val captureMethod: CaptureMethod,
    val metadata: Map<String, String>,
    val transferDataDestination: String?,
    val onBehalfOf: String?,
    val applicationFeeAmount: Long?,
) {
    class Builder {
        private var amount = 0L
        private var currency = ""
        private var captureMethod = CaptureMethod.Automatic
        private var metadata = emptyMap<String, String>()
        private var transferDataDestination: String? = null
        private var onBehalfOf: String? = null
        private var applicationFeeAmount: Long? = null

        fun setAmount(amount: Long) = apply { this.amount = amount }
        fun setCurrency(currency: String) = apply { this.currency = currency }
        fun setCaptureMethod(captureMethod: CaptureMethod) = apply { this.captureMethod = captureMethod }
        fun setMetadata(metadata: Map<String, String>) = apply { this.metadata = metadata }
        fun setTransferDataDestination(destination: String) = apply { transferDataDestination = destination }
        fun setOnBehalfOf(accountId: String) = apply { onBehalfOf = accountId }
        fun setApplicationFeeAmount(amount: Long) = apply { applicationFeeAmount = amount }

        fun build() = PaymentIntentParameters(
            amount, currency, captureMethod, metadata, transferDataDestination, onBehalfOf, applicationFeeAmount
        )
    }
}

enum class OfflineBehavior { PREFER_ONLINE, REQUIRE_ONLINE, FORCE_OFFLINE }

class CreateConfiguration(val offlineBehavior: OfflineBehavior)

enum class AllowRedisplay { UNSPECIFIED, LIMITED, ALWAYS }

class CollectSetupIntentConfiguration private constructor() {
    class Builder {
        fun build() = CollectSetupIntentConfiguration()
    }
}

/** Whether payments are being stored on the device, and how many wait to be forwarded. */
class OfflineStatus(val networkAvailable: Boolean, val offlinePaymentsCount: Int) {
    override fun toString() = "OfflineStatus(network=$networkAvailable, stored=$offlinePaymentsCount)"
}

/** How readers are found: the mode decides which readers a discovery reports. */
sealed class DiscoveryConfiguration(val isSimulated: Boolean) {
    /**
     * This takes no discovery timeout, unlike the SDK's Bluetooth configuration. Whatever the app
     * wants, the simulated scan reports once after 500 ms.
     */
    class BluetoothDiscoveryConfiguration(isSimulated: Boolean = false) : DiscoveryConfiguration(isSimulated)
    class UsbDiscoveryConfiguration(isSimulated: Boolean = false) : DiscoveryConfiguration(isSimulated)
    class TapToPayDiscoveryConfiguration(isSimulated: Boolean = false) : DiscoveryConfiguration(isSimulated)
    class AppsOnDevicesDiscoveryConfiguration : DiscoveryConfiguration(false)
}

/** How a discovered reader is connected, with the listener that gets its events and its location. */
sealed class ConnectionConfiguration(val locationId: String?, val listener: ReaderListenable) {
    /**
     * autoReconnectOnUnexpectedDisconnect is stored but nothing reads it. The stub never drops a
     * connection by itself, so no reconnect ever happens, unlike the SDK, which reconnects when
     * this is set.
     */
    class BluetoothConnectionConfiguration(
        locationId: String,
        val autoReconnectOnUnexpectedDisconnect: Boolean,
        listener: MobileReaderListener,
    ) : ConnectionConfiguration(locationId, listener)

    class UsbConnectionConfiguration(
        locationId: String,
        val autoReconnectOnUnexpectedDisconnect: Boolean,
        listener: MobileReaderListener,
    ) : ConnectionConfiguration(locationId, listener)

    class TapToPayConnectionConfiguration(
        locationId: String,
        val autoReconnectOnUnexpectedDisconnect: Boolean,
        listener: TapToPayReaderListener,
    ) : ConnectionConfiguration(locationId, listener)

    class AppsOnDevicesConnectionConfiguration(
        listener: AppsOnDevicesListener,
    ) : ConnectionConfiguration(null, listener)
}

/** The answer to Terminal.supportsReadersOfType. */
class ReaderSupportResult(val isSupported: Boolean, val error: TerminalException? = null)

// Named by MobileReaderListener; the app never receives them.
class PaymentOption
class QrCodeDisplayData

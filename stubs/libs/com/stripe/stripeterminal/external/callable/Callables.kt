// Stand-in for the payment terminal SDK (com.stripe.stripeterminal), which no registry here serves: the callback
// and listener types the kiosk app implements or calls. MobileReaderListener is the tree's own file.
package com.stripe.stripeterminal.external.callable

import com.stripe.stripeterminal.external.models.ConnectionStatus
import com.stripe.stripeterminal.external.models.ConnectionTokenException
import com.stripe.stripeterminal.external.models.DisconnectReason
import com.stripe.stripeterminal.external.models.OfflineStatus
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.PaymentStatus
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.ReaderEvent
import com.stripe.stripeterminal.external.models.SetupIntent
import com.stripe.stripeterminal.external.models.TerminalException

interface Callback {
    fun onSuccess()
    fun onFailure(e: TerminalException)
}

interface PaymentIntentCallback {
    fun onSuccess(paymentIntent: PaymentIntent)
    fun onFailure(e: TerminalException)
}

interface SetupIntentCallback {
    fun onSuccess(setupIntent: SetupIntent)
    fun onFailure(e: TerminalException)
}

interface ReaderCallback {
    fun onSuccess(reader: Reader)
    fun onFailure(e: TerminalException)
}

/** An operation in progress that can be stopped; cancel reports through its callback. */
interface Cancelable {
    val isCompleted: Boolean
    fun cancel(callback: Callback)
}

interface ConnectionTokenCallback {
    fun onSuccess(token: String)
    fun onFailure(e: ConnectionTokenException)
}

/** Supplied by the app: fetches a connection token from its own backend. */
interface ConnectionTokenProvider {
    fun fetchConnectionToken(callback: ConnectionTokenCallback)
}

interface DiscoveryListener {
    fun onUpdateDiscoveredReaders(readers: List<Reader>)
}

interface TerminalListener {
    fun onConnectionStatusChange(status: ConnectionStatus) {}
    fun onPaymentStatusChange(status: PaymentStatus) {}
}

interface OfflineListener {
    fun onOfflineStatusChange(offlineStatus: OfflineStatus)
    fun onPaymentIntentForwarded(paymentIntent: PaymentIntent, e: TerminalException?)
    fun onForwardingFailure(e: TerminalException)
}

interface ReaderListenable {
    fun onReportReaderEvent(event: ReaderEvent) {}
}

interface ReaderDisconnectListener {
    fun onDisconnect(reason: DisconnectReason) {}
}

interface ReaderReconnectionListener {
    fun onReaderReconnectStarted(reader: Reader, cancelReconnect: Cancelable, reason: DisconnectReason) {}
    fun onReaderReconnectSucceeded(reader: Reader) {}
    fun onReaderReconnectFailed(reader: Reader) {}
}

/** Listener for a reader that runs on this device (tap to pay). */
interface TapToPayReaderListener : ReaderListenable, ReaderReconnectionListener, ReaderDisconnectListener

/** Listener for a reader that hands the payment to an app on the reader itself. */
interface AppsOnDevicesListener : ReaderListenable, ReaderDisconnectListener

// Named by MobileReaderListener; the app neither calls nor implements them.
interface PaymentMethodSelectionCallback
interface QrCodeDisplayCallback

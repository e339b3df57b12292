package co.galvotor.kiosk.terminal.stripe.service

import co.galvotor.kiosk.util.FutureTask
import co.galvotor.kiosk.util.ReaderUpdateWakeLock
import co.galvotor.kiosk.util.after
import co.galvotor.kiosk.util.remoteLog
import com.stripe.stripeterminal.external.callable.AppsOnDevicesListener
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.callable.Cancelable
import com.stripe.stripeterminal.external.callable.MobileReaderListener
import com.stripe.stripeterminal.external.callable.ReaderDisconnectListener
import com.stripe.stripeterminal.external.callable.ReaderListenable
import com.stripe.stripeterminal.external.callable.ReaderReconnectionListener
import com.stripe.stripeterminal.external.callable.TapToPayReaderListener
import com.stripe.stripeterminal.external.models.BatteryStatus
import com.stripe.stripeterminal.external.models.DisconnectReason
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.ReaderDisplayMessage
import com.stripe.stripeterminal.external.models.ReaderEvent
import com.stripe.stripeterminal.external.models.ReaderInputOptions
import com.stripe.stripeterminal.external.models.ReaderSoftwareUpdate
import com.stripe.stripeterminal.external.models.TerminalException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A wrapper for another reader listener to which we can forward callbacks. The inner listener
 * can be swapped out as necessary while this instance stays registered.
 *
 * Besides bridging callbacks between the different Stripe interfaces, this also notifies the
 * reader-health listener and holds a wakelock during reader software updates.
 */
class DelegatingReaderListener : MobileReaderListener, AppsOnDevicesListener, TapToPayReaderListener {
    /**
     * The current delegate. Mobile-reader callbacks are only forwarded when it is a
     * [MobileReaderListener].
     */
    var listener: ReaderListenable? = null

    /**
     * Held while the reader installs a software update.
     */
    var updateWakeLock: ReaderUpdateWakeLock? = null

    /**
     * Receives reader reconnection callbacks.
     */
    var reconnectionListener: ReaderReconnectionListener? = null

    /**
     * Reader-health tracking. Survives listener swaps because the delegate keeps a single reference.
     */
    var healthListener: ReaderHealthListener? = null

    // -------------------------------------------------------------------------
    // Reconnect-cancel helper
    // -------------------------------------------------------------------------

    /**
     * Cancellation handle for a reconnect that may currently be in flight.
     */
    var pendingReconnect: Cancelable? = null

    /**
     * Cancel any in-flight reconnect. Fires [onComplete] once we believe the radio
     * has settled (cancel success, cancel failure, no reconnect was running, or
     * after a [CANCEL_TIMEOUT_MS] safety net so a wedged cancel can't stall
     * callers forever).
     */
    fun cancelPendingReconnect(onComplete: () -> Unit) {
        // Take and clear the handle first so a second call never cancels the same reconnect twice.
        val cancelable = pendingReconnect
        pendingReconnect = null
        // Nothing to cancel, so callers continue immediately rather than waiting on the timeout.
        if (cancelable == null || cancelable.isCompleted) {
            onComplete()
            return
        }
        // Guards onComplete against running twice when the timeout races the cancel callback.
        val fired = AtomicBoolean(false)
        // Hold a reference so we can drop the safety net when the cancel callback fires.
        var timeout: FutureTask? = null
        // Whichever of success, failure or timeout arrives first wins; later arrivals return
        // without effect.
        fun fireOnce(reason: String) {
            if (!fired.compareAndSet(false, true)) return
            timeout?.cancel()
            remoteLog(TAG, "Cancelled in-flight reconnect ($reason)")
            onComplete()
        }
        // Armed before cancel() so a callback that fires synchronously still finds a timeout to
        // drop.
        timeout = after(CANCEL_TIMEOUT_MS) { fireOnce("timed out") }
        // Both outcomes count as settled; a failed cancel still lets the caller proceed.
        cancelable.cancel(object : Callback {
            override fun onSuccess() = fireOnce("cancelled")
            override fun onFailure(e: TerminalException) = fireOnce("cancel failed: ${e.errorMessage}")
        })
    }

    // -------------------------------------------------------------------------
    // ReaderDisconnectListener
    // -------------------------------------------------------------------------

    override fun onDisconnect(reason: DisconnectReason) {
        // Health tracking is told first, regardless of which delegate is installed.
        healthListener?.onDisconnect(reason)
        (readerListenable() as? ReaderDisconnectListener)?.onDisconnect(reason)
    }

    /**
     * Release before forwarding so the wakelock is dropped even if the delegate throws.
     */
    override fun onFinishInstallingUpdate(update: ReaderSoftwareUpdate?, e: TerminalException?) {
        updateWakeLock?.release()
        readerListener()?.onFinishInstallingUpdate(update, e)
    }

    // -------------------------------------------------------------------------
    // ReaderReconnectionListener
    // -------------------------------------------------------------------------

    override fun onReaderReconnectFailed(reader: Reader) {
        // Reconnection callbacks go to their own listener, not to the swappable delegate.
        reconnectionListener?.onReaderReconnectFailed(reader)
    }

    /**
     * The cancel handle passed here is not stored in pendingReconnect by this class.
     */
    override fun onReaderReconnectStarted(
        reader: Reader,
        cancelReconnect: Cancelable,
        reason: DisconnectReason
    ) {
        reconnectionListener?.onReaderReconnectStarted(reader, cancelReconnect, reason)
    }

    override fun onReaderReconnectSucceeded(reader: Reader) {
        reconnectionListener?.onReaderReconnectSucceeded(reader)
    }

    // -------------------------------------------------------------------------
    // AppsOnDevicesListener
    // -------------------------------------------------------------------------

    @Throws(TerminalException::class)
    override fun onReportAvailableUpdate(update: ReaderSoftwareUpdate) {
        // Health listener sees the update before the delegate, matching the other health
        // callbacks.
        healthListener?.onReportAvailableUpdate(update)
        readerListener()?.onReportAvailableUpdate(update)
    }

    // -------------------------------------------------------------------------
    // ReaderBatteryListener
    // -------------------------------------------------------------------------

    override fun onReportLowBatteryWarning() {
        // Forwarded to both health tracking and the current delegate.
        healthListener?.onReportLowBatteryWarning()
        readerListener()?.onReportLowBatteryWarning()
    }

    // -------------------------------------------------------------------------
    // ReaderListenable
    // -------------------------------------------------------------------------

    override fun onReportReaderEvent(event: ReaderEvent) {
        // Forwarded for any ReaderListenable delegate, not just mobile-reader ones.
        readerListenable()?.onReportReaderEvent(event)
    }

    // -------------------------------------------------------------------------
    // TapToPayReaderListener
    // -------------------------------------------------------------------------

    override fun onBatteryLevelUpdate(batteryLevel: Float, batteryStatus: BatteryStatus, isCharging: Boolean) {
        // Silently dropped when the delegate is not a MobileReaderListener.
        readerListener()?.onBatteryLevelUpdate(batteryLevel, batteryStatus, isCharging)
    }

    override fun onReportReaderSoftwareUpdateProgress(progress: Float) {
        readerListener()?.onReportReaderSoftwareUpdateProgress(progress)
    }

    override fun onRequestReaderDisplayMessage(message: ReaderDisplayMessage) {
        readerListener()?.onRequestReaderDisplayMessage(message)
    }

    override fun onRequestReaderInput(options: ReaderInputOptions) {
        readerListener()?.onRequestReaderInput(options)
    }

    /**
     * Acquired before forwarding; paired with the release in onFinishInstallingUpdate.
     */
    override fun onStartInstallingUpdate(update: ReaderSoftwareUpdate, cancelable: Cancelable?) {
        updateWakeLock?.acquire()
        readerListener()?.onStartInstallingUpdate(update, cancelable)
    }

    // -------------------------------------------------------------------------
    // Internal accessors
    // -------------------------------------------------------------------------

    private fun readerListenable(): ReaderListenable? = listener

    /**
     * Safe cast yields null for non-mobile delegates, so their callbacks are skipped.
     */
    private fun readerListener(): MobileReaderListener? = listener as? MobileReaderListener

    companion object {
        /**
         * Shared instance intended to stay registered while its delegate is swapped.
         */
        val INSTANCE = DelegatingReaderListener()

        private val TAG = DelegatingReaderListener::class.java.simpleName

        /**
         * Safety net for [cancelPendingReconnect] in case the SDK's `Cancelable.cancel(callback)`
         * never calls back.
         */
        private const val CANCEL_TIMEOUT_MS = 5_000L
    }
}

package co.galvotor.kiosk.terminal.stripe.service

import com.stripe.stripeterminal.external.models.DisconnectReason
import com.stripe.stripeterminal.external.models.ReaderSoftwareUpdate
import com.stripe.stripeterminal.external.models.TerminalException

/**
 * Observer for reader-health events. [DelegatingReaderListener] calls these from the
 * relevant Stripe SDK callbacks.
 */
interface ReaderHealthListener {
    /**
     * Called before the delegate's own disconnect handling.
     */
    fun onDisconnect(reason: DisconnectReason)
    /**
     * May throw, and the exception propagates out of
     * DelegatingReaderListener.onReportAvailableUpdate.
     */
    @Throws(TerminalException::class)
    fun onReportAvailableUpdate(update: ReaderSoftwareUpdate)
    fun onReportLowBatteryWarning()
}

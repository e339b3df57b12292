/*
 * Feeds Stripe Terminal mobile-reader callbacks into DiscoveryViewModel and logs each one
 * remotely. When an install starts, it sets the state to UPDATING and stores the install's
 * cancelable. It posts progress as a percentage and sets CONNECTED only after an install finishes
 * without error. postValue lets these callbacks update LiveData from any thread.
 */
package co.galvotor.kiosk.terminal.stripe.activity.discovery

import co.galvotor.kiosk.util.remoteLog
import com.stripe.stripeterminal.external.callable.Cancelable
import com.stripe.stripeterminal.external.callable.MobileReaderListener
import com.stripe.stripeterminal.external.models.DisconnectReason
import com.stripe.stripeterminal.external.models.ReaderSoftwareUpdate
import com.stripe.stripeterminal.external.models.TerminalException

internal class DiscoveryReaderListener(val viewModel: DiscoveryViewModel) : MobileReaderListener {

    override fun onDisconnect(reason: DisconnectReason) {
        remoteLog(TAG, "onDisconnect, reason: $reason")
    }

    override fun onFinishInstallingUpdate(update: ReaderSoftwareUpdate?, e: TerminalException?) {
        remoteLog(TAG, "onFinishInstallingUpdate")
        if (e != null) {
            remoteLog(TAG, "onFinishInstallingUpdate error: ${e.errorMessage}")
            // On an install error the state is left unchanged, so whatever was last posted stays
            // visible.
            return
        }
        // Posts CONNECTED only when an install finishes without an error.
        viewModel.state.postValue(DiscoveryState.CONNECTED)
    }

    override fun onReportAvailableUpdate(update: ReaderSoftwareUpdate) {
        remoteLog(TAG, "onReportAvailableUpdate")
    }

    override fun onReportReaderSoftwareUpdateProgress(progress: Float) {
        remoteLog(TAG, "onReportReaderSoftwareUpdateProgress: $progress")
        // Progress is scaled to a percentage, so 0.42 is posted as 42.0.
        viewModel.updateProgress.postValue(progress * 100)
    }

    override fun onStartInstallingUpdate(update: ReaderSoftwareUpdate, cancelable: Cancelable?) {
        remoteLog(TAG, "onStartInstallingUpdate")
        viewModel.state.postValue(DiscoveryState.UPDATING)
        // The cancelable, which may be null, becomes the view model's discovery task.
        viewModel.setDiscoveryTask(cancelable)
    }

    companion object {
        private const val TAG = "DiscoveryReaderListener"
    }
}

/*
 * Collects cancellation details into the shared bundle through setters, then sends them as one
 * event. The setters may run in any order, but track must come last, since it sends whatever the
 * bundle holds and then clears it.
 */
package com.fenvevo.merchant.reader.tracking

import com.fenvevo.analyticskit.Analytics
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CancelTxByTerminateCommandTracking @Inject constructor(
    private val tracker: Analytics,
    private val bundleWriter: BundleWriter,
    private val bundleReader: BundleReader,
) {

    fun setTransactionId(id: String?) {
        bundleWriter.putString(TX_ID, id)
    }

    fun setCancellationSuccessful(wasSuccessful: Boolean) {
        // Booleans are stored as the strings "true" or "false".
        bundleWriter.putString(TRANSACTION_CANCELED, wasSuccessful.toString())
    }

    fun setIsReaderSupported(isSupported: Boolean) {
        bundleWriter.putString(READER_SUPPORTED, isSupported.toString())
    }

    fun track() {
        tracker.trackEvent(CANCEL_TRANSACTION_FROM_MOBILE, bundleReader.bundle)
        bundleWriter.clearBundle()
    }
}

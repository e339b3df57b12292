/*
 * No-op implementation of the reader core adapter contract; only logException overrides the
 * interface, while logEvent and logMetric are plain methods that also discard their input.
 */
package com.fenvevo.merchant.reader.monitoring.reader.stub

import com.fenvevo.reader.core.tracking.ReaderCoreObservabilityAdapterApi
import javax.inject.Inject

class ReaderCoreObservabilityAdapterStub @Inject constructor() : ReaderCoreObservabilityAdapterApi {
    fun logEvent(name: String, tags: Map<String, String>) {
        // do nothing
    }

    override fun logException(message: String) {
        // do nothing
    }

    fun logMetric(name: String, tags: Map<String, String>) {
        // do nothing
    }
}

/*
 * Implements the reader logging contract with methods that each discard their arguments, so
 * callers run without sending anything to the observability provider. It has no dependencies, so
 * injection builds it without any setup.
 */
package com.fenvevo.merchant.reader.monitoring.reader.stub

import com.fenvevo.merchant.reader.monitoring.reader.ReaderObservabilityAdapterApi
import com.fenvevo.merchant.reader.monitoring.reader.Step
import javax.inject.Inject

class ReaderObservabilityAdapterStub @Inject constructor() : ReaderObservabilityAdapterApi {
    override fun logEvent(
        name: String,
        tags: Map<String, String>
    ) {
        // do nothing
    }

    override fun logException(
        message: String
    ) {
        // do nothing
    }

    override fun logFirmwareDownloadEvent(
        step: Step,
        startDownloadTime: Long?
    ) {
        // do nothing
    }

    override fun logMetric(
        name: String,
        tags: Map<String, String>
    ) {
        // do nothing
    }
}

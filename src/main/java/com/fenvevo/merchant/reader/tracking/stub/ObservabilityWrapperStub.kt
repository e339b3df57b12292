/*
 * Satisfies ObservabilityWrapper with methods that return immediately, so neither the lightweight
 * sync nor the heavy completion step does any work.
 */
package com.fenvevo.merchant.reader.tracking.stub

import com.fenvevo.base.analytics.observability.ObservabilityWrapper
import javax.inject.Inject

class ObservabilityWrapperStub @Inject constructor() : ObservabilityWrapper {

    fun initLightweightSync() {
    }

    suspend fun scheduleHeavyOtelCompletion() {
    }

}

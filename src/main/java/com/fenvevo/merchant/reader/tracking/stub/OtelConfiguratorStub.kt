/*
 * Satisfies OtelConfigurator without setting up OpenTelemetry: attaching exporters does nothing
 * and getOtelSDK returns null, so callers must cope with a missing SDK.
 */
package com.fenvevo.merchant.reader.tracking.stub

import com.fenvevo.base.analytics.observability.exporters.otel.OtelConfigurator
import io.opentelemetry.sdk.OpenTelemetrySdk
import javax.inject.Inject

class OtelConfiguratorStub @Inject constructor() : OtelConfigurator {

    fun attachHeavyOtelExporters() {
    }

    override fun getOtelSDK(): OpenTelemetrySdk? {
        return null
    }
}

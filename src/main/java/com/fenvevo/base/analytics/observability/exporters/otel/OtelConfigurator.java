package com.fenvevo.base.analytics.observability.exporters.otel;

import androidx.annotation.Nullable;

import io.opentelemetry.sdk.OpenTelemetrySdk;

/**
 * Builds the OpenTelemetry SDK the app's spans are exported through.
 */
public interface OtelConfigurator {

    /**
     * @return the SDK, or null when OpenTelemetry is turned off.
     */
    @Nullable
    OpenTelemetrySdk getOtelSDK();
}

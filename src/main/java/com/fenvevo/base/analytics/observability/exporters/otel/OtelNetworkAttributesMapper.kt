package com.fenvevo.base.analytics.observability.exporters.otel

import io.opentelemetry.api.common.Attributes

/**
 * Maps the parameters of the observability modifiers to OpenTelemetry attributes
 * for network spans.
 */
fun interface OtelNetworkAttributesMapper {
    /**
     * Called for every request start, so it should be cheap.
     */
    fun fromModifiersToAttributes(): Attributes
}

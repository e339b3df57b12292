package com.fenvevo.base.analytics.observability.exporters.otel.span;

import androidx.annotation.Nullable;

import com.fenvevo.observabilitylib.tracking.trace.Span;

/**
 * Tracks the spans that network requests are traced under; the latest activated span still
 * present is the active one.
 */
public interface NetworkTracingSpanController {

    void activate(Span span);

    @Nullable
    Span activeSpan();

    void deactivate(Span span);
}

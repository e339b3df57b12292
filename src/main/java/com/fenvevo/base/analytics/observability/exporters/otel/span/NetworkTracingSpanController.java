package com.fenvevo.base.analytics.observability.exporters.otel.span;

/**
 * Declares no members, so any implementation satisfies it.
 */
public interface NetworkTracingSpanController {
}

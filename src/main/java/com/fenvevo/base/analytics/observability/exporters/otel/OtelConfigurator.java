package com.fenvevo.base.analytics.observability.exporters.otel;

/**
 * Declares no members, so any implementation satisfies it.
 */
public interface OtelConfigurator {
}

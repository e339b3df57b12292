/*
 * Empty interface that declares no methods, so implementing it requires no code.
 */
package com.fenvevo.base.analytics.observability;

public interface ObservabilityWrapper {
}

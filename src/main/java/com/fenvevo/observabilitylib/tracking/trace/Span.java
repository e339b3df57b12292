package com.fenvevo.observabilitylib.tracking.trace;

/**
 * Base span object
 */
public interface Span {
}

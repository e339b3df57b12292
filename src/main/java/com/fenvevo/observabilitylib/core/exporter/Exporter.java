package com.fenvevo.observabilitylib.core.exporter;

/**
 * Base exporter object
 */
public interface Exporter {
}

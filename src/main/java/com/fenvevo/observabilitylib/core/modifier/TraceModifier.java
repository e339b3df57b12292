package com.fenvevo.observabilitylib.core.modifier;

/**
 * Trace modifier
 *
 * This modifiers applies to the trace tracking
 */
public interface TraceModifier extends Modifier {
}

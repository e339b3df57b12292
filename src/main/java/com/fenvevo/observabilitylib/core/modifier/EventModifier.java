package com.fenvevo.observabilitylib.core.modifier;

/**
 * Event modifier
 *
 * This modifiers applies to the event tracking
 */
public interface EventModifier extends Modifier {
}

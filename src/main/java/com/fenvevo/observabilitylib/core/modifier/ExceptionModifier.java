package com.fenvevo.observabilitylib.core.modifier;

/**
 * Exception modifier
 *
 * This modifiers applies to the exception handling tracking
 */
public interface ExceptionModifier extends Modifier {
}

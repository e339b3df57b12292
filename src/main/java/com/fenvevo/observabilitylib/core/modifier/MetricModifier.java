/*
 * Declares no members of its own; inherits only getParameters from Modifier.
 */
package com.fenvevo.observabilitylib.core.modifier;

public interface MetricModifier extends Modifier {
}

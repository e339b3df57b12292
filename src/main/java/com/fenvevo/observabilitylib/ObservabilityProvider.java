/*
 * Marker interface with no members; implementers take on no required behaviour.
 */
package com.fenvevo.observabilitylib;

public interface ObservabilityProvider {
}

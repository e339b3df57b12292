/*
 * Abstract class declaring no members, so it cannot be instantiated directly.
 */
package com.fenvevo.optimizely;

public abstract class OptimizelyDecision {
}

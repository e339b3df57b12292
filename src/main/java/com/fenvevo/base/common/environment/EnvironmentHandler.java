/*
 * Declares an empty interface that adds no methods to its implementers.
 */
package com.fenvevo.base.common.environment;

public interface EnvironmentHandler {}

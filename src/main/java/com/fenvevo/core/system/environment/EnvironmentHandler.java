package com.fenvevo.core.system.environment;

/**
 * Declares no members, so implementing it adds no behaviour.
 */
public interface EnvironmentHandler {
}

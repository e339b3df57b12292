package com.fenvevo.core.system.environment;

/**
 * Resolves the app's environments and reads the saved one.
 */
public interface EnvironmentHandler {

    Environment getCurrentEnvironment();

    Environment getEnvironment(String environmentKey);

    String getSavedEnvironment();
}

/*
 * Single-getter contract that returns the saved environment as a String.
 */
package com.fenvevo.contract.offline.environment;

public interface EnvironmentHandlerContract {
    String getSavedEnvironment();
}

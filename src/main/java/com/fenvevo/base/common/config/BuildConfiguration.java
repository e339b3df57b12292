/*
 * Immutable holder: the application ID given to the constructor is stored once and returned
 * unchanged by its getter.
 */
package com.fenvevo.base.common.config;

/**
 * Holds the host build's application ID.
 */
public final class BuildConfiguration {
    private final String applicationID;

    public BuildConfiguration(String applicationID) {
        this.applicationID = applicationID;
    }

    public String getApplicationID() {
        return applicationID;
    }
}

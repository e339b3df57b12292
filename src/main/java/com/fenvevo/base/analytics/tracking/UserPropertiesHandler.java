package com.fenvevo.base.analytics.tracking;

/**
 * Triggers tracking of the user properties.
 */
public interface UserPropertiesHandler {

    /**
     * triggers tracking of the user properties.
     */
    void trackUserProperties();

}

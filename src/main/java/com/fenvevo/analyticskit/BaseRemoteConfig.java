package com.fenvevo.analyticskit;

/**
 * The interface representing the basic capabilities of a Remote Config instance.
 */
public interface BaseRemoteConfig {

    /**
     * @return a boolean value from remote config.
     */
    boolean boolForIdentifier(String identifier);

    /**
     * @return a Long value from remote config.
     */
    Long cachedLongForIdentifier(String identifier);

    /**
     * @return a String value from remote config.
     */
    String stringForIdentifier(String identifier);

}

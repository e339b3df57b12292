package com.fenvevo.base.network.serverdriven.cube.model;

public enum FeatureSetting {

    /**
     * Feature is enabled and cannot be changed by the user
     */
    ENFORCED,
    /**
     * Feature is enabled for the user. They can enable/disable it afterwards
     */
    ON,
    /**
     * Feature is disabled for the user. They can enable/disable it afterwards
     */
    OFF,
    /**
     * Feature is not available for the user and cannot be enabled
     */
    UNAVAILABLE;

    /**
     * Whether the feature is available to the current user
     * @return {@code true} if feature is available, {@code false} if not
     */
    public boolean isAvailable() {
        // ENFORCED, ON and OFF all count as available. Only UNAVAILABLE does not.
        return this != UNAVAILABLE;
    }

    /**
     * Whether the user can change the setting of this feature (or is it fixed)
     * @return {@code true} if the feature setting can be changed by the user, {@code false} if it's ENFORCED or UNAVAILABLE
     */
    public boolean isChangeAllowed() {
        // Exactly the two user-controlled states are listed, so adding a new constant makes it
        // unchangeable unless it is added here.
        return this == ON || this == OFF;
    }

    /**
     * Get the current enabled state of the feature. E.g. if the feature is enabled or not (for the current user)
     * @return {@code true} if the feature is enabled, {@code false} if it's disabled or not available
     */
    public boolean isEnabled() {
        // ENFORCED counts as enabled even though the user cannot change it.
        return this == ON || this == ENFORCED;
    }


}

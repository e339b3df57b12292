package com.fenvevo.merchant.Models;

/**
 * Four feature states: ENFORCED and ON count as enabled, and only ON and OFF may be changed.
 */
public enum FeatureSetting {

    ENFORCED, ON, OFF, UNAVAILABLE;

    public final boolean isEnabled() {
        return this == ENFORCED || this == ON;
    }

    public final boolean isChangeAllowed() {
        return this == ON || this == OFF;
    }
}

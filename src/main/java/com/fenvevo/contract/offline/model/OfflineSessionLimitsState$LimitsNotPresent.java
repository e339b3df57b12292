/*
 * Singleton marker for the case where no limits exist. The private constructor makes INSTANCE the
 * only instance, so identity and equals agree.
 */
package com.fenvevo.contract.offline.model;

public final class OfflineSessionLimitsState$LimitsNotPresent {
    public static final OfflineSessionLimitsState$LimitsNotPresent INSTANCE = new OfflineSessionLimitsState$LimitsNotPresent();

    private OfflineSessionLimitsState$LimitsNotPresent() {
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof OfflineSessionLimitsState$LimitsNotPresent;
    }

    public int hashCode() {
        // A fixed hash, consistent with the type-only equals.
        return -1413369761;
    }

    public String toString() {
        return "LimitsNotPresent";
    }
}

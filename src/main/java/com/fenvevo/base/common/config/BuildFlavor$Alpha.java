/*
 * Singleton flavor marker: equality is by class, so any Alpha object equals INSTANCE, with a fixed
 * hash code and Alpha as text.
 */
package com.fenvevo.base.common.config;

public final class BuildFlavor$Alpha implements BuildFlavor {
    public static final BuildFlavor$Alpha INSTANCE = new BuildFlavor$Alpha();

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof BuildFlavor$Alpha;
    }

    public int hashCode() {
        return 146483339;
    }

    public String toString() {
        return "Alpha";
    }
}

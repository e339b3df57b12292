/*
 * Singleton flavor marker for Kiwi; instances are equal whenever both are this class, and hash and
 * text are fixed constants.
 */
package com.fenvevo.base.common.config;

public final class BuildFlavor$Kiwi implements BuildFlavor {
    public static final BuildFlavor$Kiwi INSTANCE = new BuildFlavor$Kiwi();

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof BuildFlavor$Kiwi;
    }

    public int hashCode() {
        return 143567843;
    }

    public String toString() {
        return "Kiwi";
    }
}

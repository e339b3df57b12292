/*
 * Singleton flavor marker for Production; equality depends only on the class, so all instances
 * match, sharing one hash code and Production text.
 */
package com.fenvevo.base.common.config;

public final class BuildFlavor$Production implements BuildFlavor {
    public static final BuildFlavor$Production INSTANCE = new BuildFlavor$Production();

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof BuildFlavor$Production;
    }

    public int hashCode() {
        return 426241452;
    }

    public String toString() {
        return "Production";
    }
}

/*
 * Singleton flavor marker: equality checks only the class, so every Dodo instance compares equal,
 * shares one hash code and prints Dodo.
 */
package com.fenvevo.base.common.config;

public final class BuildFlavor$Dodo implements BuildFlavor {
    public static final BuildFlavor$Dodo INSTANCE = new BuildFlavor$Dodo();

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof BuildFlavor$Dodo;
    }

    public int hashCode() {
        return 143364489;
    }

    public String toString() {
        return "Dodo";
    }
}

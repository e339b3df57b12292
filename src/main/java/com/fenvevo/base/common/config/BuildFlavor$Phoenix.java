/*
 * Singleton flavor marker: any Phoenix object equals INSTANCE by class check, returns a constant
 * hash code and prints as Phoenix.
 */
package com.fenvevo.base.common.config;

public final class BuildFlavor$Phoenix implements BuildFlavor {
    public static final BuildFlavor$Phoenix INSTANCE = new BuildFlavor$Phoenix();

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof BuildFlavor$Phoenix;
    }

    public int hashCode() {
        return -651292292;
    }

    public String toString() {
        return "Phoenix";
    }
}

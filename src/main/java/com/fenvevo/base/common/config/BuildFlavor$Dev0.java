/*
 * Singleton flavor marker for Dev0: any instance of this class equals any other, hashing to one
 * constant and printing as Dev0.
 */
package com.fenvevo.base.common.config;

public final class BuildFlavor$Dev0 implements BuildFlavor {
    public static final BuildFlavor$Dev0 INSTANCE = new BuildFlavor$Dev0();

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof BuildFlavor$Dev0;
    }

    public int hashCode() {
        return 143355374;
    }

    public String toString() {
        return "Dev0";
    }
}

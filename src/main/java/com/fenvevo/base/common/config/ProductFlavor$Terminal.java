/*
 * Singleton product flavor marker for Terminal; instances compare equal whenever both are this
 * class, with constant hash code and Terminal as text.
 */
package com.fenvevo.base.common.config;

public final class ProductFlavor$Terminal implements ProductFlavor {
    public static final ProductFlavor$Terminal INSTANCE = new ProductFlavor$Terminal();

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof ProductFlavor$Terminal;
    }

    public int hashCode() {
        return 1826969422;
    }

    public String toString() {
        return "Terminal";
    }
}

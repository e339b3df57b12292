/*
 * Singleton product flavor marker: equality is by class, so every Adyen instance equals INSTANCE,
 * with a constant hash code and Adyen text.
 */
package com.fenvevo.base.common.config;

public final class ProductFlavor$Adyen implements ProductFlavor {
    public static final ProductFlavor$Adyen INSTANCE = new ProductFlavor$Adyen();

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof ProductFlavor$Adyen;
    }

    public int hashCode() {
        return -106894259;
    }

    public String toString() {
        return "Adyen";
    }
}

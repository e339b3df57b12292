/*
 * Singleton product flavor marker: equals tests only the class, so all SuperApp instances match,
 * share a fixed hash code and print SuperApp.
 */
package com.fenvevo.base.common.config;

public final class ProductFlavor$SuperApp implements ProductFlavor {
    public static final ProductFlavor$SuperApp INSTANCE = new ProductFlavor$SuperApp();

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof ProductFlavor$SuperApp;
    }

    public int hashCode() {
        return 1334894968;
    }

    public String toString() {
        return "SuperApp";
    }
}

/*
 * Singleton product flavor marker for Register; any two instances are equal by class, hash to one
 * constant and print as Register.
 */
package com.fenvevo.base.common.config;

public final class ProductFlavor$Register implements ProductFlavor {
    public static final ProductFlavor$Register INSTANCE = new ProductFlavor$Register();

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof ProductFlavor$Register;
    }

    public int hashCode() {
        return -1976962187;
    }

    public String toString() {
        return "Register";
    }
}

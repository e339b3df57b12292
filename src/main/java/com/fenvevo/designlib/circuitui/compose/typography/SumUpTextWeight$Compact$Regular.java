/*
 * Defines the compact group's regular weight as one shared INSTANCE, built from the Regular font
 * weight's numeric value, with equality based only on the class.
 */
package com.fenvevo.designlib.circuitui.compose.typography;

public final class SumUpTextWeight$Compact$Regular extends SumUpTextWeight$Compact {
    public static final SumUpTextWeight$Compact$Regular INSTANCE = new SumUpTextWeight$Compact$Regular(SumUpFontConfig$Weight.Regular.getValue());

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality checks only the class, so instances holding different numeric weights still
        // compare equal.
        if (!(obj instanceof SumUpTextWeight$Compact$Regular)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash is constant per class, which keeps equal objects hashing alike as equals
        // requires.
        return 904279928;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Regular";
    }

    public SumUpTextWeight$Compact$Regular(int weight) {
        super(weight);
    }
}

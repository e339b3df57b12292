/*
 * Defines the compact group's bold weight as one shared INSTANCE, built from the Bold font
 * weight's numeric value, with equality based only on the class.
 */
package com.fenvevo.designlib.circuitui.compose.typography;

public final class SumUpTextWeight$Compact$Bold extends SumUpTextWeight$Compact {
    public static final SumUpTextWeight$Compact$Bold INSTANCE = new SumUpTextWeight$Compact$Bold(SumUpFontConfig$Weight.Bold.getValue());

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any instance of this exact class is equal to any other, so the weight passed to the
        // constructor plays no part.
        if (!(obj instanceof SumUpTextWeight$Compact$Bold)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // A fixed hash agrees with equals, since every instance counts as equal.
        return -843542487;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Bold";
    }

    public SumUpTextWeight$Compact$Bold(int weight) {
        super(weight);
    }
}

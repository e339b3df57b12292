/*
 * Defines the compact group's semibold weight as one shared INSTANCE, built from the Semibold font
 * weight's numeric value, with equality based only on the class.
 */
package com.fenvevo.designlib.circuitui.compose.typography;

public final class SumUpTextWeight$Compact$Semibold extends SumUpTextWeight$Compact {
    public static final SumUpTextWeight$Compact$Semibold INSTANCE = new SumUpTextWeight$Compact$Semibold(SumUpFontConfig$Weight.Semibold.getValue());

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any object of this exact class is equal here, whatever value it holds.
        if (!(obj instanceof SumUpTextWeight$Compact$Semibold)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return -128874857;
    }

    @Override // java.lang.Object
    public final String toString() {
        // This prints the same text as the body and display semibold weights, so it does not say
        // which group the weight belongs to.
        return "Semibold";
    }

    public SumUpTextWeight$Compact$Semibold(int weight) {
        super(weight);
    }
}

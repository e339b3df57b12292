/*
 * Defines the display group's semibold weight as one shared INSTANCE, built from the Semibold font
 * weight's numeric value, with equality based only on the class.
 */
package com.fenvevo.designlib.circuitui.compose.typography;

public final class SumUpTextWeight$Display$Semibold extends SumUpTextWeight$Display {
    public static final SumUpTextWeight$Display$Semibold INSTANCE = new SumUpTextWeight$Display$Semibold(SumUpFontConfig$Weight.Semibold.getValue());

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality ignores the stored value: any object of this exact class matches.
        if (!(obj instanceof SumUpTextWeight$Display$Semibold)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash is fixed for the class, which agrees with the class-only equality.
        return -96891944;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Semibold";
    }

    public SumUpTextWeight$Display$Semibold(int weight) {
        super(weight);
    }
}

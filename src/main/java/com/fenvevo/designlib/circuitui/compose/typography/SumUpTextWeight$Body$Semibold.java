/*
 * Defines the body group's semibold weight as one shared INSTANCE, built from the Semibold font
 * weight's numeric value, with equality based only on the class.
 */
package com.fenvevo.designlib.circuitui.compose.typography;

public final class SumUpTextWeight$Body$Semibold extends SumUpTextWeight$Body {
    public static final SumUpTextWeight$Body$Semibold INSTANCE = new SumUpTextWeight$Body$Semibold(SumUpFontConfig$Weight.Semibold.getValue());

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only the runtime class is checked, so a separately constructed instance equals INSTANCE
        // whatever its weight.
        if (!(obj instanceof SumUpTextWeight$Body$Semibold)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return -1580219546;
    }

    @Override // java.lang.Object
    public final String toString() {
        // The same text is printed by the semibold weights of the other groups, so it does not
        // identify the group.
        return "Semibold";
    }

    public SumUpTextWeight$Body$Semibold(int weight) {
        super(weight);
    }
}

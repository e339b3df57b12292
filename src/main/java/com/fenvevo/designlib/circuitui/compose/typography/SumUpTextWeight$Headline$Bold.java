/*
 * Defines the headline group's bold weight as one shared INSTANCE, built from the Bold font
 * weight's numeric value, with equality based only on the class.
 */
package com.fenvevo.designlib.circuitui.compose.typography;

public final class SumUpTextWeight$Headline$Bold extends SumUpTextWeight$Headline {
    public static final SumUpTextWeight$Headline$Bold INSTANCE = new SumUpTextWeight$Headline$Bold(SumUpFontConfig$Weight.Bold.getValue());

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any instance of this exact class is equal to any other, so the weight passed to the
        // constructor is not compared.
        if (!(obj instanceof SumUpTextWeight$Headline$Bold)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // A constant hash is consistent with equals, since all instances compare equal.
        return -1001575418;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Bold";
    }

    public SumUpTextWeight$Headline$Bold(int weight) {
        super(weight);
    }
}

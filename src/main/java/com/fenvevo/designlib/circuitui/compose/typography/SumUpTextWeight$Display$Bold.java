/*
 * Defines the display group's bold weight as one shared INSTANCE, built from the Bold font
 * weight's numeric value, with equality based only on the class.
 */
package com.fenvevo.designlib.circuitui.compose.typography;

public final class SumUpTextWeight$Display$Bold extends SumUpTextWeight$Display {
    public static final SumUpTextWeight$Display$Bold INSTANCE = new SumUpTextWeight$Display$Bold(SumUpFontConfig$Weight.Bold.getValue());

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only the runtime class matters, so two instances built with different weights compare
        // equal.
        if (!(obj instanceof SumUpTextWeight$Display$Bold)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // A constant hash stays consistent with the class-only equals above.
        return 657415658;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Bold";
    }

    public SumUpTextWeight$Display$Bold(int weight) {
        super(weight);
    }
}

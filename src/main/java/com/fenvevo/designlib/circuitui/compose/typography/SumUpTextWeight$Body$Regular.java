/*
 * Defines the body group's regular weight as one shared INSTANCE, built from the Regular font
 * weight's numeric value, with equality based only on the class.
 */
package com.fenvevo.designlib.circuitui.compose.typography;

public final class SumUpTextWeight$Body$Regular extends SumUpTextWeight$Body {
    public static final SumUpTextWeight$Body$Regular INSTANCE = new SumUpTextWeight$Body$Regular(SumUpFontConfig$Weight.Regular.getValue());

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality ignores the stored value, so two instances built with different weights still
        // compare equal.
        if (!(obj instanceof SumUpTextWeight$Body$Regular)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // This constant hash matches equals, which treats every instance of this class alike.
        return 441820361;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Regular";
    }

    public SumUpTextWeight$Body$Regular(int weight) {
        super(weight);
    }
}

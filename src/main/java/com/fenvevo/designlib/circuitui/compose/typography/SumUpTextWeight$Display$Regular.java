/*
 * Defines the display group's regular weight as one shared INSTANCE, built from the Regular font
 * weight's numeric value, with equality based only on the class.
 */
package com.fenvevo.designlib.circuitui.compose.typography;

public final class SumUpTextWeight$Display$Regular extends SumUpTextWeight$Display {
    public static final SumUpTextWeight$Display$Regular INSTANCE = new SumUpTextWeight$Display$Regular(SumUpFontConfig$Weight.Regular.getValue());

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any instance of this exact class equals any other, whatever weight was passed to the
        // constructor.
        if (!(obj instanceof SumUpTextWeight$Display$Regular)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return 1043858967;
    }

    @Override // java.lang.Object
    public final String toString() {
        // The body and compact regular weights print this same text, so toString does not tell the
        // groups apart.
        return "Regular";
    }

    public SumUpTextWeight$Display$Regular(int weight) {
        super(weight);
    }
}

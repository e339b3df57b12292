/*
 * Defines the body group's bold weight as one shared INSTANCE, built from the Bold font weight's
 * numeric value, with equality based only on the class.
 */
package com.fenvevo.designlib.circuitui.compose.typography;

public final class SumUpTextWeight$Body$Bold extends SumUpTextWeight$Body {
    public static final SumUpTextWeight$Body$Bold INSTANCE = new SumUpTextWeight$Body$Bold(SumUpFontConfig$Weight.Bold.getValue());

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any instance of this exact class is equal to any other, whatever weight it was built
        // with.
        if (!(obj instanceof SumUpTextWeight$Body$Bold)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // A fixed hash stays consistent with equals because all instances compare equal.
        return -457470856;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Bold";
    }

    public SumUpTextWeight$Body$Bold(int weight) {
        super(weight);
    }
}

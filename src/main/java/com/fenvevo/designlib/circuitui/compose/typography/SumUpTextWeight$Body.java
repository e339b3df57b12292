/*
 * An abstract body-group weight that stores one numeric font weight at construction and returns it
 * through the overridden getValue$circuit_ui_release accessor.
 */
package com.fenvevo.designlib.circuitui.compose.typography;

import coil.util._FileSystems;

public abstract class SumUpTextWeight$Body extends _FileSystems {
    public final int value;

    public SumUpTextWeight$Body(int value) {
        this.value = value;
    }

    @Override // coil.util._FileSystems
    public final int getValue$circuit_ui_release() {
        return value;
    }
}

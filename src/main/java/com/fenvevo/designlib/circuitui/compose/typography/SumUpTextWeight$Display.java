/*
 * An abstract display-group weight that stores one numeric font weight at construction and returns
 * it unchanged from the overridden getValue$circuit_ui_release accessor.
 */
package com.fenvevo.designlib.circuitui.compose.typography;

import coil.util._FileSystems;

public abstract class SumUpTextWeight$Display extends _FileSystems {
    public final int value;

    public SumUpTextWeight$Display(int value) {
        this.value = value;
    }

    @Override // coil.util._FileSystems
    public final int getValue$circuit_ui_release() {
        return value;
    }
}

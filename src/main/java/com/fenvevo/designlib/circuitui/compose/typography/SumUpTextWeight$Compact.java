/*
 * An abstract compact-group weight that keeps one numeric font weight, fixed at construction, and
 * returns it from the overridden getValue$circuit_ui_release accessor.
 */
package com.fenvevo.designlib.circuitui.compose.typography;

import coil.util._FileSystems;

public abstract class SumUpTextWeight$Compact extends _FileSystems {
    public final int value;

    public SumUpTextWeight$Compact(int value) {
        this.value = value;
    }

    @Override // coil.util._FileSystems
    public final int getValue$circuit_ui_release() {
        return value;
    }
}

/*
 * An abstract headline-group weight that keeps one numeric font weight, fixed at construction, and
 * returns it through the overridden getValue$circuit_ui_release accessor.
 */
package com.fenvevo.designlib.circuitui.compose.typography;

import coil.util._FileSystems;

public abstract class SumUpTextWeight$Headline extends _FileSystems {
    public final int value;

    public SumUpTextWeight$Headline(int value) {
        this.value = value;
    }

    @Override // coil.util._FileSystems
    public final int getValue$circuit_ui_release() {
        return value;
    }
}

/*
 * Carries one int value, and dispose does nothing.
 */
package com.s.gk;

public final class IntPayload extends AbstractPayload {
    public int value;

    public IntPayload(int value) {
        this.value = value;
    }

    @Override
    public final void dispose() {}
}

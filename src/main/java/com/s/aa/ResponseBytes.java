/*
 * Wraps the bytes of a response and erases them on clear through TlvParser.wipe.
 */
package com.s.aa;

import com.cyvilia.base.Clearable;
import com.s.dx.TlvParser;

import org.jetbrains.annotations.NotNull;

public final class ResponseBytes implements Clearable {
    @NotNull
    private final byte[] bytes;

    public ResponseBytes(@NotNull byte[] bytes) {
        // The array is stored by reference rather than copied, so wipe later acts on the caller's
        // own array.
        this.bytes = bytes;
    }

    @Override
    public void clear() {
        TlvParser.wipe(this.bytes);
    }
}

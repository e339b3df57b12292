/*
 * Wraps a byte array without copying it, so clear wipes the caller's own array through
 * TlvParser.wipe.
 */
package com.s.u;

import org.jetbrains.annotations.NotNull;

import com.s.dx.TlvParser;

@SuppressWarnings("unused")
public final class WipeableBytes implements com.gardatia.secure.Wipeable {

    @NotNull
    public final byte[] bytes;

    public WipeableBytes(@NotNull byte[] content) {
        bytes = content;
    }

    @Override
    public void clear() {
        TlvParser.wipe(bytes);
    }
}

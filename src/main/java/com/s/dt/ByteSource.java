package com.s.dt;

import com.s.dv.BcdCodec;

import org.jetbrains.annotations.NotNull;

/**
 * Something that can expose its own byte representation.
 */
public interface ByteSource {
    /**
     * Implementations return their current bytes. Callers such as ByteAccumulator store the
     * returned array directly, without copying it.
     */
    @NotNull byte[] toByteArray();

    final class Helper {
        /** Hex string of the source's bytes. */
        @NotNull public static String toHex(@NotNull ByteSource source) {
            // Hex encoding is delegated to BcdCodec, so every source is formatted the same way.
            return BcdCodec.toHex(source.toByteArray());
        }
    }
}

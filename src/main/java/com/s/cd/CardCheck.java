/*
 * Checks recovered data against a fixed one-byte header, a fixed one-byte trailer and a format
 * byte given per instance; all three must match exactly.
 */
package com.s.cd;

import com.s.ch.RecoveredData;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

public final class CardCheck {
    private final byte[] formatBytes;
    private final byte[] headerBytes;
    private final byte[] trailerBytes;

    public CardCheck(byte format) {
        this.formatBytes = new byte[]{format};
        this.headerBytes = new byte[]{106};
        this.trailerBytes = new byte[]{-68};
    }

    /**
     * Arrays.equals also compares lengths, so a header, trailer or format slice longer than one
     * byte fails.
     */
    public final boolean matches(@NotNull RecoveredData recoveredData) {
        return Arrays.equals(recoveredData.getHeader(), this.headerBytes) && Arrays.equals(recoveredData.getTrailer(), this.trailerBytes) && Arrays.equals(recoveredData.getFormat(), this.formatBytes);
    }
}

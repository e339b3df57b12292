package com.s.cd;

import com.s.ch.RecoveredData;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

public final class CardCheck {
    private final byte[] tagBytes;
    private final byte[] valueBytes;
    private final byte[] statusBytes;

    /**
     * The tag byte is the only varying part; header and trailer bytes are fixed for every
     * instance.
     */
    public CardCheck(byte b) {
        this.tagBytes = new byte[]{b};
        this.valueBytes = new byte[]{106};
        this.statusBytes = new byte[]{-68};
    }

    public final boolean matches(@NotNull RecoveredData recoveredData) {
        // All three parts must match byte for byte; header must equal 106, trailer -68 (0xBC), and
        // format the tag byte given to the constructor.
        return Arrays.equals(recoveredData.getHeader(), this.valueBytes) && Arrays.equals(recoveredData.getTrailer(), this.statusBytes) && Arrays.equals(recoveredData.getFormat(), this.tagBytes);
    }
}

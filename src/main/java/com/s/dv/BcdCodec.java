package com.s.dv;

import org.jetbrains.annotations.NotNull;

/** BCD and hex helpers. */
public final class BcdCodec {
    /** Hex representation of the bytes. */
    @NotNull
    public static final String toHex(@NotNull byte[] data) {
        // Each byte becomes two hex characters, so the builder is presized to exactly double the
        // input length.
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            sb.append(ByteHex.toHex(b));
        }
        return sb.toString();
    }

    /** Divide a BCD-packed long by 10^scale. */
    public static final double parseScaled(@NotNull byte[] digits, int scale) {
        // All nibbles are read as one integer first. For example, {0x12, 0x34} with scale 2 gives
        // 1234 / 100 = 12.34.
        long value = parseBcd(digits);
        return value / Math.pow(10.0, scale);
    }

    /** Reads the digits from start to end inclusive (one digit per byte) as an int. */
    public static final int parseDecimal(@NotNull byte[] src, int start, int end) {
        int value = 0;
        for (int i = start; i <= end; i++) {
            // Each byte must already hold a single digit from 0 to 9. Both start and end are
            // inclusive, so {1,2,3} from 0 to 2 gives 123.
            value = value * 10 + src[i];
        }
        return value;
    }

    /** Flatten a packed BCD block into one digit per byte. */
    @NotNull
    public static final byte[] splitNibbles(@NotNull byte[] packed) {
        // The output holds two digits per input byte, high nibble first: 0x47 becomes {4, 7}.
        byte[] out = new byte[packed.length << 1];
        int i = 0;
        for (byte op : packed) {
            // The mask is needed because >>> on a negative byte still sees the sign-extended int,
            // not just the top nibble.
            out[i++] = (byte) ((op >>> 4) & 0x0F);
            out[i++] = (byte) (op & 0x0F);
        }
        return out;
    }

    /** Parse a BCD-packed field of arbitrary length into a long. */
    public static final long parseBcd(@NotNull byte[] packed) {
        // Nibbles are not checked to be at most 9. Beyond 18 digits the long can overflow without
        // any error.
        long value = 0;
        for (byte nibble : splitNibbles(packed)) {
            value = value * 10 + nibble;
        }
        return value;
    }
}

/*
 * Names start points A to D by codes 0, 16, 32 and 48 in the high nibble. Any other byte falls
 * back to NA.
 */
package com.s.hp;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum StartPoint {
    A(0, "A"),
    B(16, "B"),
    C(32, "C"),
    D(48, "D"),
    NA(240, "N/A");

    private final int code;
    private final String label;
    private static final Map<Byte, StartPoint> byCode = new HashMap<>();

    public static StartPoint fromCode(byte code) {
        return byCode.getOrDefault(code, NA);
    }

    /**
     * Every code except NA's 240 fits in a byte. NA narrows to -16, so fromCode(-16) and any
     * unknown byte both yield NA.
     */
    public final byte getCode() {
        return (byte)this.code;
    }

    private StartPoint(int code, String text) {
        this.code = code;
        this.label = text;
    }

    static {
        for (StartPoint t : EnumSet.allOf(StartPoint.class)) {
            byCode.put(t.getCode(), t);
        }

    }
}

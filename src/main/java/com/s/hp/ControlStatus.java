/*
 * Pairs four control statuses with byte codes 0 to 3 and display text. The static block indexes
 * them by code so that fromCode can resolve a received byte.
 */
package com.s.hp;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum ControlStatus {
    OK((byte)0, "OK"),
    TIME_OUT((byte)1, "TIME OUT"),
    STOP((byte)2, "STOP"),
    AMOUNT_NOT_PRESENT((byte)3, "AMOUNT NOT PRESENT");

    private static final Map<Byte, ControlStatus> byCode = new HashMap<>();
    private final byte code;
    private final String text;

    private ControlStatus(byte code, String text) {
        this.code = code;
        this.text = text;
    }

    public final byte getCode() {
        return this.code;
    }

    public final String getText() {
        return this.text;
    }

    /**
     * There is no default here: any byte outside 0 to 3 returns null, so callers must check before
     * using the result.
     */
    public static ControlStatus fromCode(byte code) {
        return byCode.get(code);
    }

    static {
        for (ControlStatus s : EnumSet.allOf(ControlStatus.class)) {
            byCode.put(s.getCode(), s);
        }

    }
}

/*
 * Maps reply bytes to reply kinds. Each code sets only the high nibble (16, 32 up to 112), and NA
 * at 240 is the fallback for unknown bytes.
 */
package com.s.hp;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum ReplyType {
    APPROVED(16, "APPROVED"),
    DECLINED(32, "DECLINED"),
    ONLINE_REQUEST(48, "ONLINE REQUEST"),
    END_APPLICATION(64, "END_APPLICATION"),
    SELECT_NEXT(80, "SELECT NEXT"),
    TRY_ANOTHER_INTERFACE(96, "TRY ANOTHER INTERFACE"),
    TRY_AGAIN(112, "TRY AGAIN"),
    NA(240, "N/A");

    private final int code;
    private final String label;
    private static final Map<Byte, ReplyType> byCode = new HashMap<>();

    public static ReplyType fromCode(byte code) {
        return byCode.getOrDefault(code, NA);
    }

    /**
     * The narrowing cast keeps codes 16 to 112 as they are, but turns NA's 240 into -16, so NA is
     * stored under key -16.
     */
    public final byte getCode() {
        return (byte)this.code;
    }

    private ReplyType(int code, String text) {
        this.code = code;
        this.label = text;
    }

    static {
        for (ReplyType r : EnumSet.allOf(ReplyType.class)) {
            byCode.put(r.getCode(), r);
        }

    }
}

/*
 * Resolves a network status byte, but NA is its only constant. NA's int code 240 casts to byte
 * -16, so fromCode returns NA for every input.
 */
package com.s.hp;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum NetworkStatus2 {
    NA("N/A");

    private final String label;
    private final int code;
    /**
     * Keyed by Byte, so a lookup must use the narrowed value -16, not 240.
     */
    private static final Map<Byte, NetworkStatus2> byCode = new HashMap<>();

    private NetworkStatus2(String label) {
        this.code = 240;
        this.label = label;
    }

    public final byte getCode() {
        return (byte)this.code;
    }

    public static NetworkStatus2 fromCode(byte code) {
        return byCode.getOrDefault(code, NA);
    }

    static {
        for (NetworkStatus2 s : EnumSet.allOf(NetworkStatus2.class)) {
            byCode.put(s.getCode(), s);
        }

    }
}

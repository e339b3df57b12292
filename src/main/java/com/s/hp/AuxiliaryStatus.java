/*
 * Has the single constant NA, whose int code 240 narrows to byte -16. That makes -16 the only map
 * key, and fromCode returns NA for that byte and for every other byte through the default.
 */
package com.s.hp;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum AuxiliaryStatus {
    NA("N/A");

    private final String text;
    private final int code;
    /**
     * Filled by the static block after the constant exists, keyed by the narrowed byte code.
     */
    private static final Map<Byte, AuxiliaryStatus> byCode = new HashMap<>();

    private AuxiliaryStatus(String text) {
        this.code = 240;
        this.text = text;
    }

    public final byte getCode() {
        return (byte)this.code;
    }

    public static AuxiliaryStatus fromCode(byte code) {
        return byCode.getOrDefault(code, NA);
    }

    static {
        for (AuxiliaryStatus s : EnumSet.allOf(AuxiliaryStatus.class)) {
            byCode.put(s.getCode(), s);
        }

    }
}

/*
 * Enumerates kernel outcomes with consecutive byte codes 0 to 16 and readable text. The static
 * block maps each code to its constant, and fromCode does the reverse lookup from a received byte.
 */
package com.s.hp;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum KernelError {
    /**
     * OK takes code 0, so a zero byte reads as success rather than as an absent value.
     */
    OK((byte)0, "OK"),
    CARD_DATA_MISSING((byte)1, "CARD DATA MISSING"),
    CAM_FAILED((byte)2, "CAM FAILED"),
    STATUS_BYTES((byte)3, "STATUS BYTES"),
    PARSING_ERROR((byte)4, "PARSING ERROR"),
    MAX_LIMIT_EXCEEDED((byte)5, "MAX LIMIT EXCEEDED"),
    CARD_DATA_ERROR((byte)6, "CARD DATA ERROR"),
    MAGSTRIPE_NOT_SUPPORTED((byte)7, "MAGSTRIPE NOT SUPPORTED"),
    NO_PPSE((byte)8, "NO PPSE"),
    PPSE_FAULT((byte)9, "PPSE FAULT"),
    EMPTY_CANDIDATE_LIST((byte)10, "EMPTY CANDIDATE LIST"),
    IDS_READ_ERROR((byte)11, "IDS READ ERROR"),
    IDS_WRITE_ERROR((byte)12, "IDS WRITE ERROR"),
    IDS_DATA_ERROR((byte)13, "IDS DATA ERROR"),
    IDS_NO_MATCHING_AC((byte)14, "IDS NO MATCHING AC"),
    TERMINAL_DATA_ERROR((byte)15, "TERMINAL DATA ERROR"),
    DECRYPTION_FAILED((byte)16, "DECRYPTION FAILED");

    private static final Map<Byte, KernelError> byCode = new HashMap<>();
    private final byte code;
    private final String text;

    private KernelError(byte code, String text) {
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
     * The byte is autoboxed to a Byte key. A negative code or any code above 16 has no entry and
     * returns null.
     */
    public static KernelError fromCode(byte code) {
        return byCode.get(code);
    }

    static {
        for (KernelError v : EnumSet.allOf(KernelError.class)) {
            byCode.put(v.getCode(), v);
        }

    }
}

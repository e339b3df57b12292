/*
 * Lists the display messages with their byte codes and printable texts. A map built once in the
 * static block lets fromCode turn a received byte back into its constant, and getText gives the
 * string to show.
 */
package com.s.hp;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum DisplayMessage {
    /**
     * Code -1 is the byte 0xFF, so fromCode((byte)0xFF) returns NA rather than null.
     */
    NA((byte)-1, "N/A"),
    CARD_READ_OK((byte)23, "CARD READ OK"),
    TRY_AGAIN((byte)33, "TRY AGAIN"),
    APPROVED((byte)3, "APPROVED"),
    APPROVED_SIGN((byte)26, "APPROVED - SIGN"),
    DECLINED((byte)7, "DECLINED"),
    ERROR_OTHER_CARD((byte)28, "ERROR - OTHER CARD"),
    INSERT_CARD((byte)29, "INSERT CARD"),
    SEE_PHONE((byte)32, "SEE PHONE"),
    AUTHORISING_WAIT((byte)27, "AUTHORIZING - PLEASE WAIT"),
    CLEAR_DISPLAY((byte)30, "CLEAR DISPLAY"),
    NOT_ACCEPTED((byte)12, "NOT ACCEPTED");

    private static final Map<Byte, DisplayMessage> byCode = new HashMap<>();
    private final byte code;
    private final String text;

    private DisplayMessage(byte code, String text) {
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
     * An unlisted byte such as 0 or 1 returns null instead of NA, so check the result before
     * calling getText on it.
     */
    public static DisplayMessage fromCode(byte code) {
        return byCode.get(code);
    }

    static {
        for (DisplayMessage t : EnumSet.allOf(DisplayMessage.class)) {
            byCode.put(t.getCode(), t);
        }

    }
}

package com.s.response;

import com.s.outcome.Outcome;

import java.util.HashMap;

/*
* Response APDU: response data followed by a two byte status word
* */

public final class ApduResponse {

    public byte[] data;

    public byte[] raw;

    // Status word (2 bytes)
    public byte[] statusWord = new byte[2];

    public boolean success;

    public long timestamp;

    public static HashMap<Outcome, OutcomeAction> outcomeActions;

    public ApduResponse(byte[] raw) {
        if (raw != null && raw.length >= 2) {
            this.raw = raw;
            if (raw.length > 2) {
                this.data = new byte[raw.length - 2];
                System.arraycopy(raw, 0, data, 0, raw.length - 2);
            }
            else {
                // In case we only have the status bytes
                this.data = new byte[0];
            }
            // Split off the status word bytes
            this.statusWord[0] = raw[raw.length - 2];
            this.statusWord[1] = raw[raw.length - 1];

            // Status word 90 00 means success (ISO 7816-4)
            this.success = (this.statusWord[0] & 0xFF) == 0x90 && this.statusWord[1] == 0x00;
        } else {
            this.success = false;
            this.data = new byte[0];
            this.statusWord = new byte[2];
            this.raw = new byte[2];
        }
    }

    public ApduResponse(byte[] raw, long timestamp) {
        this(raw);
        this.timestamp = timestamp;
    }

    public final boolean isResponseFormat1() { return data.length > 0 && data[0] == (byte)0x80; }

    public final boolean isRecordTemplate() { return data.length > 0 && data[0] == (byte)0x70; }

    public final boolean isResponseFormat2() { return data.length > 0 && data[0] == (byte)0x77; }
}

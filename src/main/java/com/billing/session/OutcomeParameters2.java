/*
 * Maps an eight-byte record under table tag 14647593 to typed getters and setters. Byte 0 is
 * status, 1 start, 2 online response data and 3 CVM. Byte 4 holds five flag bits, 5 the alternate
 * interface preference, 6 the field-off request and 7 the removal timeout. Byte codes become enum
 * values through each type's fromCode, and toString renders every field as a multi-line report. A
 * static, call-counted cache of the process uid sits alongside, independent of any instance.
 */
package com.billing.session;

import com.billing.codes.CvmType;
import com.s.hp.NetworkStatus2;
import com.billing.codes.OnlineResponseType;
import com.s.hp.ReplyType;
import com.billing.codes.StartOption;
import com.billing.data.ByteData;

public class OutcomeParameters2 extends FlagBase {
    /**
     * Shared by all instances and written only by processUid().
     */
    public static int cachedUid;
    public static int uidCalls;

    public OutcomeParameters2(ByteData raw) {
        super(EmvTagTable.getTag(14647593), raw != null ? raw : ByteData.allocate(8));
        // With no raw bytes, the buffer given to the superclass is replaced by eight bytes parsed
        // from hex and then filled with defaults. In byte 4, only bit 5 (discretionary) is set
        // among bits 8 to 5, and receipt bit 4 keeps the zero from the hex.
        if (raw == null) {
            this.data = ByteData.fromHex("0000000000000000");
            this.data.setByte(0, ReplyType.NA.getCode());
            this.data.setByte(1, StartOption.NA.getCode());
            this.data.setByte(2, (byte) 0xF0);
            this.data.setByte(3, CvmType.NA.getCode());
            setDiscretionary(true);
            this.data.setByte(5, (byte) 0xF0);
            // 0xFF is the code that getFieldOffRequest() reports as "N/A".
            setFieldOffRequestCode((byte) 0xFF);
            this.data.setByte(7, (byte) 0x00);
            this.data.setByte(2, (byte) 0xF0);
            setUiRequestOnOutcome(false);
            setUiRequestOnRestart(false);
            setDataRecord(false);
        }
    }

    // Returns the process uid, refreshed only once every 7843245 calls.
    public static int processUid() {
        // Counting starts at zero, so the first call reads myUid(). Calls 2 through 7843245 return
        // the cached value, and call 7843246 (count 7843245, remainder 0) reads it again.
        int calls = uidCalls;
        int remainder = calls % 7843245;
        uidCalls = calls + 1;
        if (remainder != 0) {
            return cachedUid;
        }
        return cachedUid = android.os.Process.myUid();
    }

    public ReplyType getStatus() {
        return ReplyType.fromCode(this.data.getByte(0));
    }

    public void setStatus(ReplyType status) {
        this.data.setByte(0, status.getCode());
    }

    public StartOption getStart() {
        return StartOption.fromCode(this.data.getByte(1));
    }

    public void setStart(StartOption start) {
        this.data.setByte(1, start.getCode());
    }

    public CvmType getCvm() {
        return CvmType.fromCode(this.data.getByte(3));
    }

    public void setCvm(CvmType cvm) {
        this.data.setByte(3, cvm.getCode());
    }

    public OnlineResponseType getOnlineResponseData() {
        return OnlineResponseType.fromCode(this.data.getByte(2));
    }

    /**
     * Byte 4 packs the flags by bit: 8 UI request on outcome, 7 UI request on restart, 6 data
     * record, 5 discretionary data and 4 receipt.
     */
    public boolean getUiRequestOnOutcome() {
        return this.data.isBitSet(4, 8);
    }

    public final void setUiRequestOnOutcome(boolean flag) {
        this.data.setBit(4, 8, flag);
    }

    public final boolean getUiRequestOnRestart() {
        return this.data.isBitSet(4, 7);
    }

    public final void setUiRequestOnRestart(boolean flag) {
        this.data.setBit(4, 7, flag);
    }

    public final boolean isDataRecord() {
        return this.data.isBitSet(4, 6);
    }

    public final void setDataRecord(boolean flag) {
        this.data.setBit(4, 6, flag);
    }

    public final boolean isDiscretionary() {
        return this.data.isBitSet(4, 5);
    }

    public final void setDiscretionary(boolean flag) {
        this.data.setBit(4, 5, flag);
    }

    public final boolean getReceiptStatus() {
        return this.data.isBitSet(4, 4);
    }

    public final void setReceiptStatus(boolean flag) {
        this.data.setBit(4, 4, flag);
    }

    public NetworkStatus2 getAlternateInterfacePreference() {
        return NetworkStatus2.fromCode(this.data.getByte(5));
    }

    public byte getFieldOffRequestCode() {
        return this.data.getByte(6);
    }

    public String getFieldOffRequest() {
        if (getFieldOffRequestCode() == (byte) 0xFF) {
            return "N/A";
        }
        // The byte is signed: 0x05 prints "05", but codes from 0x80 to 0xFE print negative, so
        // 0x85 prints "-123".
        return String.format("%02d", getFieldOffRequestCode());
    }

    public void setFieldOffRequestCode(byte FieldOffRequest) {
        this.data.setByte(6, FieldOffRequest);
    }

    public byte getRemovalTimeout() {
        return this.data.getByte(7);
    }

    @Override
    public String toString() {
        StringBuilder outcomeParameterSetBuilder = new StringBuilder();
        outcomeParameterSetBuilder.append("\n ========================= OUT Signal START ========================= \n");
        outcomeParameterSetBuilder.append("\n ========================= OutcomeParameterSet START ========================= \n");
        outcomeParameterSetBuilder.append("\n    OutcomeParameterSet:\n");

        outcomeParameterSetBuilder.append("    Status = ").append(getStatus().toString());
        outcomeParameterSetBuilder.append("\n    Start = ").append(getStart().toString());
        outcomeParameterSetBuilder.append("\n    CVM = ").append(getCvm().toString());
        outcomeParameterSetBuilder.append("\n    Online Response Data = ").append(getOnlineResponseData().toString());
        outcomeParameterSetBuilder.append("\n    UI Request on Outcome Status  = ").append(getUiRequestOnOutcome());
        outcomeParameterSetBuilder.append("\n    UI Request on Restart Status  = ").append(getUiRequestOnRestart());
        outcomeParameterSetBuilder.append("\n    Data Record Status   = ").append(isDataRecord());
        outcomeParameterSetBuilder.append("\n    Discretionary Data Status   = ").append(isDiscretionary());
        outcomeParameterSetBuilder.append("\n    Receipt Status    = ").append(getReceiptStatus());
        outcomeParameterSetBuilder.append("\n    Alternate Interface Preference     = ").append(getAlternateInterfacePreference().toString());
        outcomeParameterSetBuilder.append("\n    Field Off Request = ").append(getFieldOffRequest());
        // Uses the same signed %02d formatting but has no 0xFF case, so 0xFF prints "-1".
        outcomeParameterSetBuilder.append("\n    Removal Timeout (in 100ms units) = ").append(String.format("%02d", getRemovalTimeout()));
        outcomeParameterSetBuilder.append("\n    ");
        outcomeParameterSetBuilder.append("\n ========================= OutcomeParameterSet END ========================= \n");

        return outcomeParameterSetBuilder.toString();
    }
}

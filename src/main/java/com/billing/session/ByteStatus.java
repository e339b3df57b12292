/*
 * Holds one status byte under table tag 14647572, whose top two bits form a category and whose bit
 * 5 is a separately settable flag.
 */
package com.billing.session;

import com.billing.codes.CryptogramType;
import com.billing.data.ByteData;

public class ByteStatus extends FlagBase {
    public ByteStatus(ByteData raw) {
        super(EmvTagTable.getTag(14647572), raw != null ? raw : ByteData.allocate(1));
    }

    public byte getCategory() {
        // Keeps only the top two bits, so 0x5A gives 0x40 and 0x80 stays 0x80.
        return (byte) (this.data.getByte(0) & 0xC0);
    }

    /**
     * Overwrites the whole byte, category bits and flag 5 included.
     */
    public void setRaw(byte raw) {
        this.data.setByte(0, raw);
    }

    public boolean isCategoryAac() {
        return getCategory() == CryptogramType.AAC.getCode();
    }

    public boolean isFlag5() {
        return this.data.isBitSet(0, 5);
    }

    public void setFlag5(boolean flag) {
        this.data.setBit(0, 5, flag);
    }
}

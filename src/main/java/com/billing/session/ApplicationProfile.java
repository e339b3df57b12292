/*
 * Wraps a two-byte record under table tag 130 and reads five single bits from it: bits 5, 2 and 1
 * of byte 0 and bits 1 and 8 of byte 1. When raw is null it uses a buffer from
 * ByteData.allocate(2).
 */
package com.billing.session;

import com.billing.data.ByteData;

public class ApplicationProfile extends FlagBase {
    public ApplicationProfile(ByteData raw, ApplicationRecord parent) {
        super(EmvTagTable.getTag(130), raw != null ? raw : ByteData.allocate(2), parent);
    }

    public boolean isMessageHold() {
        return this.data.isBitSet(0,5);
    }

    public boolean isStatusOne() {
        return this.data.isBitSet(1,1);
    }

    public boolean isStatusTwo() {
        return this.data.isBitSet(0,2);
    }

    public boolean isStatusThree() {
        return this.data.isBitSet(0,1);
    }

    public boolean isStatusFour() {
        return this.data.isBitSet(1,8);
    }


}

/*
 * Reports whether any bit of a fixed mask is set in a three-byte record under table tag 57163.
 */
package com.billing.session;

import com.billing.data.BitMasks;
import com.billing.data.ByteData;

import java.util.Arrays;

public class DataPresenceCheck extends FlagBase {
    public DataPresenceCheck(ByteData raw, ApplicationRecord parent) {
        super(EmvTagTable.getTag(57163), raw != null ? raw : ByteData.allocate(3), parent);
    }

    public boolean isPresent() {
        // The mask 00 03 0F ignores byte 0 entirely. Data 00 01 00 gives true, while FF 00 10
        // masks to all zeros and gives false.
        return !Arrays.equals(
                BitMasks.and(
                        this.data.toByteArray(),
                        0,
                        new byte[] { (byte) 0x00, (byte) 0x03, (byte) 0x0F},
                        0,
                        3
                ),
                new byte[]{ 0x00, 0x00, 0x00}
        );
    }
}

/*
 * Reads the FIRST and SECOND bits of list entry 1 from an eight-length ByteInfoData once, in the
 * constructor. The flags are stored as final booleans, so later changes to the entries are not
 * seen.
 */
package com.s.cvmdata;

import com.s.bytes.Buffer2;
import com.s.data.ByteInfoData;

import org.jetbrains.annotations.Nullable;

public final class CardFlags extends ByteInfoData {
    public final boolean secondFlag;
    public final boolean firstFlag;
    private final int revision;

    public CardFlags(@Nullable byte[] byteArray) {
        super(byteArray, 8);
        this.revision = 1;
        this.secondFlag = ((Buffer2) this.getByteInfoList().get(1)).isSet(Buffer2.Bit.SECOND);
        this.firstFlag = ((Buffer2) this.getByteInfoList().get(1)).isSet(Buffer2.Bit.FIRST);
    }
}

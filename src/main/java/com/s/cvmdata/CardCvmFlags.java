/*
 * Wraps a card value as two Buffer2 entries taken from the list that ByteInfoData builds. Each
 * has...Flag method tests one named bit of one of the two bytes, so callers never index the bytes
 * themselves.
 */
package com.s.cvmdata;

import com.s.bytes.Buffer2;
import com.s.data.ByteInfoData;

import org.jetbrains.annotations.Nullable;

// Two-byte flag set: the primary flags are byte 0, the secondary flags byte 1.
public final class CardCvmFlags extends ByteInfoData {
    /**
     * Never assigned, so it keeps its default 0 and primary is read from list entry 0.
     */
    private int index;
    public final Buffer2 primary;
    public final Buffer2 secondary;
    private final int revision;

    public CardCvmFlags(@Nullable byte[] byteArray) {
        // The raw bytes may be null and go to ByteInfoData with the 2. The two get calls below
        // need at least two Buffer2 entries in that list, or they throw.
        super(byteArray, 2);
        this.revision = 1;
        this.primary = (Buffer2) this.getByteInfoList().get(this.index);
        this.secondary = (Buffer2) this.getByteInfoList().get(1);
    }

    public final boolean hasEighthFlagPrimary() {
        return this.primary.isSet(Buffer2.Bit.EIGHTH);
    }

    public final boolean hasEighthFlagSecondary() {
        return this.secondary.isSet(Buffer2.Bit.EIGHTH);
    }

    public final boolean hasSecondFlagSecondary() {
        return this.secondary.isSet(Buffer2.Bit.SECOND);
    }

    public final boolean hasSixthFlagPrimary() {
        return this.primary.isSet(Buffer2.Bit.SIXTH);
    }

    public final boolean hasSeventhFlagPrimary() {
        return this.primary.isSet(Buffer2.Bit.SEVENTH);
    }

    public final boolean hasFirstFlagSecondary() {
        return this.secondary.isSet(Buffer2.Bit.FIRST);
    }
}

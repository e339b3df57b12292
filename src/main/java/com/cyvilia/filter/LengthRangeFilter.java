/*
 * Accepts a TLV element only when its length falls inside the inclusive integer range given at
 * construction.
 */
package com.cyvilia.filter;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.cyvilia.base.Filter;

import kotlin.ranges.IntRange;

import org.jetbrains.annotations.NotNull;

public final class LengthRangeFilter implements Filter {
    @NotNull
    private final IntRange range;

    public LengthRangeFilter(@NotNull IntRange range) {

        this.range = range;
    }

    @Override
    public boolean accept(Object value) {
        // The value is cast to Tlv, so any other object fails with ClassCastException. A range of
        // 2..4 accepts lengths 2, 3 and 4.
        return this.range.contains(((Tlv) value).getLength());
    }
}

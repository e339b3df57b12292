/*
 * Holds a contiguous block of addresses as an inclusive start and end, and orders blocks by start
 * and then by end so lists of them can be sorted and merged.
 */
package com.stripe.bbota01z;

import java.util.Locale;

public class Range implements Comparable {
    private long start;
    /**
     * Inclusive last address, so a block built with length 0 gets an end one below its start and
     * getLength still reports 0.
     */
    private long end;

    public long getEnd() {
        return end;
    }

    public void extend(long length) {
        end += length;
    }

    public int compareRange(Range other) {
        if (start == other.start) {
            return Long.compare(end, other.end);
        } else {
            return Long.compare(start, other.start);
        }
    }

    public Range(long start, long length) {
        this.start = start;
        // Start 0x10 with length 4 gives end 0x13.
        this.end = start + length - 1;
    }

    public long getStart() {
        return start;
    }

    public long getLength() {
        return end - start + 1;
    }

    @Override
    public int compareTo(Object obj) {
        return this.compareRange((Range) obj);
    }

    @Override
    public String toString()
    {
        return String.format(Locale.ROOT, "0x%08x:0x%08x (%dB 0x%08X)", start, end, getLength(), getLength());
    }
}

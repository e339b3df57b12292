/*
 * Collects address blocks in insertion order and joins each new block onto the last one when it
 * starts exactly where that one ends. mergeRanges then sorts the list and joins any other adjacent
 * blocks. getSpan reports the block from the first start to the last end, and it relies on the
 * current list order.
 */
package com.stripe.bbota01z;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class RangeList {
    private final List<Range> ranges = new ArrayList<>();

    public void add(long start, long length) {
        if (ranges.size() > 0) {
            Range last = ranges.get(ranges.size()-1);
            // Joins only exact adjacency: a last block at 0x100 with length 0x10 ends at 0x10F, so
            // a block starting at 0x110 extends it in place.
            if (last.getStart() + last.getLength() == start) {
                last.extend(length);
                return;
            }
        }
        ranges.add(new Range(start, length));
    }

    public void mergeRanges() {
        Collections.sort(ranges);
        Iterator<Range> iter = ranges.iterator();
        Range previous = null;
        while (iter.hasNext()) {
            Range range = iter.next();
            // After sorting, a block folds into the previous kept block only when it starts right
            // after that block's end; overlapping blocks and blocks after a gap start a new run.
            if (previous == null || range.getStart() != previous.getStart() + previous.getLength()) {
                previous = range;
            } else {
                previous.extend(range.getLength());
                iter.remove();
            }
        }
    }

    public Range getSpan() {
        // An empty list yields start 0 and length 0.
        long start = 0, length = 0;
        if (!ranges.isEmpty()) {
            start = ranges.get(0).getStart();
            Range lastRange = ranges.get(ranges.size() - 1);
            length = lastRange.getStart() + lastRange.getLength() - start;
        }
        return new Range(start, length);
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        for (Range range : ranges) {
            result.append(range).append("\r\n");
        }
        return result.toString();
    }
}

/*
 * Splits a ByteData buffer into a 4-byte header at offset 0, a 4-byte trailer at offset 4, and
 * 2-byte entries taken from offset 8 up to the end bound returned by the dispatched call. The
 * constructor does all the parsing. Callers then check isValid and walk the entries with hasNext
 * and next, which share the index cursor. When that call returns an odd value, the reader is
 * marked invalid, and header, trailer and entries stay null.
 */
package com.s.hq;

import com.billing.session.Constants;
import com.s.data.ByteData;

import java.util.ArrayList;

public final class EntryReader {
    private ByteData header;
    private ByteData trailer;
    private ArrayList<ByteData> entries;
    private int index;
    private int count;
    private boolean valid;

    public EntryReader(ByteData body) {
        // the dispatched call yields the size of the given data; an odd size is rejected
        if ((Integer) ByteData.dispatch(Constants.value(), Constants.value(), Constants.value(), new Object[]{body}, -324689681, 324689684, Constants.value()) % 2 != 0) {
            this.valid = false;
        } else {
            this.valid = true;
            this.entries = new ArrayList<>();
            this.header = body.slice(0, 4);
            this.trailer = body.slice(4, 8);
            ByteData list = body.slice(8, (Integer) ByteData.dispatch(Constants.value(), Constants.value(), Constants.value(), new Object[]{body}, -324689681, 324689684, Constants.value()));
            int i = 0;

            // Steps two bytes at a time. When the bound for list is 6, entries come from offsets
            // 0, 2 and 4, and count ends at 3.
            while(i < (Integer) ByteData.dispatch(Constants.value(), Constants.value(), Constants.value(), new Object[]{list}, -324689681, 324689684, Constants.value())) {
                this.entries.add(ByteData.copyOf(list.slice(i, i + 2)));
                ++this.count;
                i += 2;
            }

        }
    }

    public final ByteData getHeader() {
        return this.header;
    }

    /**
     * On an invalid reader both counters stay 0, so this returns false and next is never reached.
     */
    public final boolean hasNext() {
        return this.index < this.count;
    }

    public final ByteData getTrailer() {
        return this.trailer;
    }

    public final ByteData next() {
        // Returns null once every entry has been consumed instead of throwing, and the cursor
        // never rewinds.
        return this.index >= this.count ? null : this.entries.get(this.index++);
    }

    public final boolean isValid() {
        return this.valid;
    }
}

/*
 * Parses a byte array of 4-byte groups into a flat list of RecordEntry objects, one per record
 * number, then hands them out in order through claimNext, which marks each one used. Each group
 * gives an identifier in the top five bits of its first byte, a first and last record number, and
 * how many of the leading records are flagged as checked. A null or misaligned array, or any
 * malformed group, leaves the locator invalid with no entries. The static nextValue counter takes
 * no part in the parsing.
 */
package com.s.hq;

import com.s.a.Terminal$$ExternalSyntheticOutline0;

import java.util.ArrayList;

public final class FileLocator {
    private boolean valid = true;
    private byte[] data;
    private ArrayList<RecordEntry> entries;
    private RecordEntry current;
    public static int counter;
    public static int lastValue;

    public FileLocator(byte[] input) {
        if (input != null && input.length % 4 == 0) {
            this.data = input;
            this.entries = new ArrayList<>();
            int cursor = 0;

            while(true) {
                if (cursor >= input.length) {
                    return;
                }

                // Shifts right three bits and keeps five, so a first byte of 0x0C gives identifier
                // 1.
                byte sfi = (byte)(input[cursor] >> 3 & 31);
                byte start = input[cursor + 1];
                byte end = input[cursor + 2];
                byte toCheck = input[cursor + 3];
                // Rejects identifiers 0 and 31, non-positive or reversed record numbers, and a
                // check count outside 0 to the range size. Bytes of 128 and above read as negative
                // and fail too. Entries from earlier groups are discarded as well.
                if (sfi <= 0 || sfi >= 31 || start <= 0 || end <= 0 || start > end || toCheck < 0 || toCheck > end - start + 1) {
                    this.entries.clear();
                    this.valid = false;
                    return;
                }

                // The first toCheck records of the range get the flag. For start 1, end 3 and
                // toCheck 2, records 1 and 2 are checked and record 3 is not.
                for(int f = start; f <= end; ++f) {
                    boolean chk = false;
                    if (toCheck > 0) {
                        chk = true;
                        --toCheck;
                    }

                    this.entries.add(new RecordEntry(sfi, (byte) f, chk));
                }

                cursor += 4;
            }
        } else {
            this.valid = false;
        }
    }

    /**
     * Returns the first unused entry in list order and keeps it for isCurrentChecked. A null
     * result means every entry has been claimed.
     */
    public final RecordEntry claimNext() {
        for (RecordEntry n : this.entries) {
            if (!n.isUsed()) {
                n.markUsed();
                this.current = n;
                return n;
            }
        }

        return null;
    }

    public final boolean allUsed() {
        for (RecordEntry r : this.entries) {
            if (!r.isUsed()) {
                return false;
            }
        }

        return true;
    }

    public final void markAllUsed() {
        for (RecordEntry r : this.entries) {
            r.markUsed();
        }

    }

    public final boolean isCurrentChecked() {
        return this.current != null && this.current.isChecked();
    }

    public static int nextValue() {
        // Counter 0 triggers a refresh, counters 1 to 9810928 return the cached value, and 9810929
        // refreshes again.
        int step = 9810929;
        // the cached value is refreshed on the first call and then once every step calls
        int previous = counter++;
        if (previous % step != 0) {
            return lastValue;
        } else {
            lastValue = Terminal$$ExternalSyntheticOutline0.m(1603183089);
            return lastValue;
        }
    }
}

/*
 * Holds one record reference: an identifier, a record number stored as tag, a checked flag fixed
 * at construction, and a used flag that only ever goes from false to true.
 */
package com.s.hq;

public final class RecordEntry {
    private byte sfi;
    private byte tag;
    private boolean checked;
    private boolean used;

    public RecordEntry(byte sfi, byte tag, boolean checked) {
        this.sfi = sfi;
        this.tag = tag;
        this.checked = checked;
    }

    public final byte getSfi() {
        return this.sfi;
    }

    public final byte getTag() {
        return this.tag;
    }

    public final boolean isUsed() {
        return this.used;
    }

    public final boolean isChecked() {
        return this.checked;
    }

    public final void markUsed() {
        this.used = true;
    }
}

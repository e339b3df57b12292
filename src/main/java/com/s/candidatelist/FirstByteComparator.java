package com.s.candidatelist;

import com.s.fci.DirectoryEntry;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders directory entries by the first byte of their priority indicator; a missing one counts as 15.
public final class FirstByteComparator<T> implements Comparator<T> {
    @Override
    public int compare(T t, T t2) {
        byte[] content = ((DirectoryEntry) t).applicationInfo.priorityIndicator.getContent();
        // Only the low four bits of byte 0 are compared, and lower values sort first. An empty non-null array throws
        // ArrayIndexOutOfBoundsException.
        Byte b = content != null ? (byte) (content[0] & 0x0F) : (byte) 0xF;
        byte[] content2 = ((DirectoryEntry) t2).applicationInfo.priorityIndicator.getContent();
        return ComparisonsKt.compareValues(b, content2 != null ? (byte) (content2[0] & 0x0F) : (byte) 0xF);
    }
}

/*
 * Parses dynamic data by slicing fields in sequence off a running counter: a length byte, a body
 * of that length, one byte, an 8-byte chunk, a 20-byte tail and, when includeExtra is set, 20 more
 * bytes. All parsing happens in the constructor, so the order of the take calls defines the
 * layout.
 */
package com.s.cj;

import com.s.dq.Slicer;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.collections.ArraysKt;
import kotlin.ranges.IntRange;

import org.jetbrains.annotations.NotNull;

public final class DynamicData {
    private final boolean includeExtra;
    private final Slicer source;
    private final int outLength;
    private final int chunkSize;
    private final int step;
    final IntRange range;
    private final int stepSize;
    private final int tailLength;
    private final int offsetBase;
    @NotNull
    final byte[] chunk;
    @NotNull
    final byte[] extra;
    @NotNull
    final byte[] tail;
    @NotNull
    final byte[] block;
    private final AtomicInteger counter;
    @NotNull
    private final byte[] first;
    @NotNull
    private final byte[] body;
    final int firstByte;
    @NotNull
    final byte[] bytes;

    public DynamicData(@NotNull byte[] bytes, boolean includeExtra, @NotNull Slicer source) {
        this.bytes = bytes;
        this.includeExtra = includeExtra;
        this.source = source;
        this.outLength = 20;
        this.chunkSize = 8;
        this.step = 1;
        this.range = new IntRange(2, 8);
        this.stepSize = 1;
        this.tailLength = 20;
        // offsetBase also serves as the length of the extra field: 20 with includeExtra, otherwise
        // 0, in which case extra is empty.
        this.offsetBase = this.includeExtra ? 20 : 0;
        this.counter = new AtomicInteger(0);
        this.first = take(this.step);
        // the first byte gives the length of the body that follows
        this.firstByte = ArraysKt.first(this.first);
        // For example, a first byte of 5 places the body at offsets 1 to 5, block at 6, chunk at 7
        // to 14, tail at 15 to 34 and, when included, extra at 35 to 54.
        this.body = take(this.firstByte);
        this.block = take(this.step);
        this.chunk = take(this.chunkSize);
        this.tail = take(this.tailLength);
        this.extra = this.includeExtra ? take(this.offsetBase) : new byte[0];
    }

    private byte[] take(int i) {
        // Each call advances counter by i and slices from the old position to the new one.
        return this.source.slice(this.bytes, this.counter.getAndAdd(i), this.counter.get());
    }
}

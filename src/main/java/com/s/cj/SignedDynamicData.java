/*
 * Splits signed dynamic data into a header byte, a format byte, two single bytes, a nested
 * DynamicData block whose length comes from the fourth byte, a variable tail, a 20-byte pad and a
 * final trailer byte. The nested block is parsed with the same Slicer and includeExtra flag. The
 * RecoveredData getters supply the bytes that checks such as CardCheck compare.
 */
package com.s.cj;

import com.s.ch.RecoveredData;
import com.s.dq.Slicer;
import com.s.dv.Hex;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.collections.ArraysKt;

import org.jetbrains.annotations.NotNull;

public final class SignedDynamicData implements RecoveredData {
    private final Slicer cipher;
    private final byte[] input;
    @NotNull
    final byte[] pad;
    @NotNull
    final byte[] mid;
    @NotNull
    final byte[] footer;
    @NotNull
    final byte[] tail;
    @NotNull
    private final byte[] last;
    @NotNull
    final byte[] bodyBytes;
    private final AtomicInteger counter;
    private final int blockSize;
    @NotNull
    private final byte[] nonce;
    @NotNull
    final DynamicData inner;

    public SignedDynamicData(@NotNull byte[] input, @NotNull Slicer cipher, boolean includeExtra) {
        this.input = input;
        this.cipher = cipher;
        this.counter = new AtomicInteger(0);
        // 21 reserves the 20-byte pad plus the last byte at the end of the input.
        this.blockSize = 21;
        this.nonce = take(1);
        this.footer = take(1);
        this.bodyBytes = take(1);
        this.mid = take(1);
        // mid's value sets the nested block length, so mid must be read before the block is
        // sliced.
        this.inner = new DynamicData(take(ArraysKt.first(this.mid)), includeExtra, this.cipher);
        // The tail takes whatever lies between the nested block and the final 21 bytes. For
        // example, a 60-byte input with a nested length of 30 consumes 34 bytes so far, which
        // leaves a 5-byte tail.
        this.tail = take((this.input.length - (this.counter.get() + this.blockSize)));
        this.pad = take(20);
        this.last = take(1);
    }

    private byte[] take(int i) {
        return this.cipher.slice(this.input, this.counter.getAndAdd(i), this.counter.get());
    }

    @Override // com.s.ch.RecoveredData
    @NotNull
    public final byte[] getHeader() {
        return this.nonce;
    }

    @Override // com.s.ch.RecoveredData
    @NotNull
    public final byte[] getFormat() {
        return this.footer;
    }

    @Override // com.s.ch.RecoveredData
    @NotNull
    public final byte[] getTrailer() {
        return this.last;
    }

    @NotNull
    public final String toString() {
        return Hex.encode(this.input);
    }
}

/*
 * Splits a recovered certificate byte array into named fields by moving a shared offset through it
 * in a fixed order, cutting each field with the Slicer. All parsing happens in the constructor, so
 * each field's bytes depend on the order of the take calls. The RecoveredData getters expose the
 * first byte as header, the second as format and the final byte as trailer.
 */
package com.s.ch;

import com.s.dq.Slicer;
import com.s.dv.ByteUtils;
import com.s.dv.Hex;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.collections.ArraysKt;

import org.jetbrains.annotations.NotNull;

public final class CertificateData implements RecoveredData {
    /**
     * Read position in input; each take advances it, and it only moves forward.
     */
    private final AtomicInteger offset;
    private final byte[] input;
    private final Slicer slicer;
    @NotNull
    public final byte[] trailer;
    @NotNull
    public final byte[] header;
    @NotNull
    public final byte[] tag;
    @NotNull
    public final byte[] tagBytes;
    @NotNull
    public final byte[] padding;
    @NotNull
    public final byte[] checksum;
    @NotNull
    public final byte[] lengthByte;
    @NotNull
    public final byte[] nonce;
    @NotNull
    public final byte[] remainder;
    @NotNull
    public final byte[] hash;
    @NotNull
    public final byte[] prefix;
    @NotNull
    public final byte[] suffix;
    @NotNull
    public final byte[] dataBytes;

    public CertificateData(@NotNull byte[] input, @NotNull Slicer slicer, int dataLength) {
        this.input = input;
        this.slicer = slicer;
        this.offset = new AtomicInteger(0);
        this.header = take(1);
        this.trailer = take(1);
        // dataLength sets the width of this field and so shifts every field after it.
        this.dataBytes = take(dataLength);
        this.tag = take(2);
        this.tagBytes = take(3);
        this.padding = take(1);
        this.checksum = take(1);
        this.lengthByte = take(1);
        this.nonce = take(1);
        // everything up to the 20-byte hash and the final byte
        byte[] take = take((this.input.length - (this.offset.get() + 21)));
        // With dataLength 16, the fields before remainder take 27 bytes, so a 100-byte input gives
        // a 52-byte remainder and leaves 20 bytes for hash and 1 for suffix.
        this.remainder = take;
        // The length byte read earlier sets the prefix size. For example, a 40-byte remainder with
        // length byte 32 gives a 32-byte prefix, while a 20-byte remainder is used whole.
        int prefixLength = ByteUtils.toInt(ArraysKt.first(this.lengthByte));
        this.prefix = this.remainder.length > prefixLength ? ArraysKt.copyOfRange(this.remainder, 0, prefixLength) : take;
        this.hash = take(20);
        this.suffix = take(1);
    }

    private byte[] take(int i) {
        // getAndAdd returns the old offset and get then reads the advanced one, so the two values
        // bracket the next i bytes.
        return this.slicer.slice(this.input, this.offset.getAndAdd(i), this.offset.get());
    }

    @Override // com.s.ch.RecoveredData
    @NotNull
    public final byte[] getHeader() {
        return this.header;
    }

    @Override // com.s.ch.RecoveredData
    @NotNull
    public final byte[] getFormat() {
        // The format is the second byte, which is held in the field named trailer.
        return this.trailer;
    }

    @Override // com.s.ch.RecoveredData
    @NotNull
    public final byte[] getTrailer() {
        return this.suffix;
    }

    @NotNull
    public final String toString() {
        return Hex.encode(this.input);
    }
}

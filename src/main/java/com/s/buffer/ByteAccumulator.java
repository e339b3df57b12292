package com.s.buffer;

import com.s.dt.ByteSource;
import com.s.binary.Clearable;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Accumulates byte chunks and concatenates them. */
public final class ByteAccumulator implements Clearable {
    /**
     * The chunks are kept by reference, not copied. Changing an appended array before build()
     * changes the output.
     */
    private final List<byte[]> chunks = new ArrayList<>();
    /**
     * Running total of all chunk lengths, used to size the array in build() exactly.
     */
    private int size;

    /** Appends raw bytes. No-op for null input. */
    @NotNull
    public final ByteAccumulator append(@Nullable byte[] bytes) {
        if (bytes == null) return this;
        chunks.add(bytes);
        size += bytes.length;
        return this;
    }

    /** Appends all chunks of another accumulator. */
    @NotNull
    public final ByteAccumulator merge(@NotNull ByteAccumulator other) {
        // This shares the other accumulator's array references and leaves the other accumulator
        // unchanged. Clearing one later does not affect the other.
        chunks.addAll(other.chunks);
        size += other.size;
        return this;
    }

    /** Appends the bytes of a source; no-op for null. */
    @NotNull
    public final ByteAccumulator appendSource(@Nullable ByteSource source) {
        // A null source is passed on as null bytes, which append() ignores.
        return append(source != null ? source.toByteArray() : null);
    }

    /** Appends a single byte; no-op for null. */
    @NotNull
    public final ByteAccumulator appendByte(@Nullable Byte value) {
        // The single byte is wrapped in a one-element chunk so it goes through the normal append
        // path and size accounting.
        return value != null ? append(new byte[]{value}) : this;
    }

    /** Concatenates all appended chunks into one array. */
    @NotNull
    public final byte[] build() {
        // Chunks are copied in insertion order. An empty accumulator returns a zero-length array.
        byte[] out = new byte[size];
        int cursor = 0;
        for (byte[] chunk : chunks) {
            System.arraycopy(chunk, 0, out, cursor, chunk.length);
            cursor += chunk.length;
        }
        return out;
    }

    /** Appends the bytes of each source. */
    @NotNull
    public final ByteAccumulator appendAll(@NotNull List<? extends ByteSource> sources) {
        // Unlike append(), this path assumes no list element is null and that toByteArray() never
        // returns null.
        for (ByteSource s : sources) append(s.toByteArray());
        return this;
    }

    @Override
    public final void clear() {
        // The size is reset together with the chunks, so the next build() starts from an empty
        // array.
        chunks.clear();
        size = 0;
    }
}

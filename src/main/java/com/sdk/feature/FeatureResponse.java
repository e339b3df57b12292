/*
 * Parses a raw feature response into a flags byte, two numeric header fields and a trailing
 * payload, then derives three feature booleans from them. All parsing happens once, in the
 * constructor. Each header byte's index comes from positionIndex, which reads it reflectively from
 * a FeatureFlags.Position accessor whose name decodeKey builds. The caller's array is kept rather
 * than copied, so toByteArray and clear act on that same array, and copy reparses a duplicate. Any
 * throwable raised while parsing is rethrown unchecked through rethrow.
 */
package com.sdk.feature;

import com.sdk.convert.ByteConversions;
import com.sdk.data.ClearableData;
import com.sdk.flags.FeatureFlags;
import com.sdk.memory.ByteArrays;

import java.util.Arrays;

import kotlin.collections.ArraysKt;

import org.jetbrains.annotations.NotNull;

public final class FeatureResponse implements ClearableData {

    private static final int keyOffset = 159;
    @NotNull
    public final byte[] payload;
    private final byte[] bytes;
    public final boolean hasContent;
    public final int firstValue;
    private final int secondValue;
    private final FeatureFlags flags;
    private final int offsetA;
    private final int offsetB;
    public final boolean dataStorageEnabled;
    public final boolean flagC;
    public final boolean extendedLoggingEnabled;
    private static final byte[] keyBytes;

    public FeatureResponse(@NotNull byte[] bytes) {
        try {
            this.bytes = bytes;
            offsetA = 3;
            offsetB = 3;
            // Arrays of three bytes or fewer count as empty: the two numeric fields become 0,
            // default flags are used and the payload is a one-byte zero array, so
            // dataStorageEnabled is always false for them.
            boolean hasContent = bytes.length > 3;
            this.hasContent = hasContent;
            flags = hasContent ? new FeatureFlags(ArraysKt.first(bytes)) : new FeatureFlags(null, 1, null);
            // The converted byte is shifted right by three, so a value of 248 gives 31 and any
            // value from 0 to 7 gives 0.
            firstValue = hasContent ? ByteConversions.toInt(bytes[positionIndex(FeatureFlags.Position.SECOND)]) >> 3 : 0;
            secondValue = hasContent ? ByteConversions.toInt(bytes[positionIndex(FeatureFlags.Position.THIRD)]) : 0;
            // When present, the payload is a fresh copy from the FOURTH position's index to the
            // end, so it keeps its bytes after clear wipes the backing array.
            payload = hasContent
                    ? ArraysKt.copyOfRange(bytes, positionIndex(FeatureFlags.Position.FOURTH), bytes.length)
                    : new byte[]{0};
            // Data storage needs the FIRST flag and both numeric fields above zero, so a response
            // with the flag set but a converted second byte below 8 still reports it disabled.
            dataStorageEnabled = flags.isSet(FeatureFlags.Position.FIRST) && firstValue > 0 && secondValue > 0;
            flagC = flags.isSet(FeatureFlags.Position.THIRD);
            extendedLoggingEnabled = flags.isSet(FeatureFlags.Position.SECOND);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Resolves the byte index of a position through a reflectively named accessor.
    private static int positionIndex(FeatureFlags.Position position) throws Throwable {
        byte offset = (byte) 0;
        byte seed = (byte) offset;
        byte shift = (byte) seed;
        try {
            Object[] name = new Object[1];
            decodeKey(offset, seed, shift, name);
            return (Integer) FeatureFlags.Position.class.getMethod((String) name[0], null).invoke(position, null);
        } catch (Throwable e) {
            // Reflective invocation wraps an exception thrown by the accessor, so its cause is
            // rethrown to surface the accessor's own exception rather than the wrapper.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        }
    }

    /**
     * Fills out[0] with a string of 7 - 4*shift characters, starting from 111 - 2*seed and
     * subtracting (next key byte + 1) for each following character, with key reads starting at
     * offset*3 + 4; with the all-zero arguments from positionIndex that is seven characters, using
     * key indices 4 to 9.
     */
    private static void decodeKey(byte offset, short seed, int shift, Object[] out) {
        int trim = shift * 4;
        byte[] key = keyBytes;
        int index = offset * 3 + 4;
        int value = 111 - seed * 2;
        byte[] result = new byte[7 - trim];
        int last = 6 - trim;
        int position;
        if (key == null) {
            int next = index;
            next++;
            position = 0;
            value = value + -index - 1;
            index = next;
        } else {
            position = 0;
        }

        while (true) {
            result[position] = (byte) value;
            if (position == last) {
                // With a high byte of 0, each char is the low eight bits of its byte, so every
                // character lies in the range 0 to 255.
                out[0] = new String(result, 0);
                return;
            }
            byte current = key[index];
            position++;
            index++;
            value = value + -current - 1;
        }
    }

    @Override
    @NotNull
    public final String toString() {
        return this.describe();
    }

    @NotNull
    public final String describe() {
        return ClearableData.Defaults.toDisplayString(this);
    }

    @NotNull
    public final FeatureResponse copy() {
        // The backing array is duplicated before reparsing, so the copy keeps its bytes after
        // clear is called on this instance.
        byte[] source = this.bytes;
        return new FeatureResponse(Arrays.copyOf(source, source.length));
    }

    @Override
    public final void clear() {
        // Wipes the array passed to the constructor, which toByteArray also returns; the parsed
        // fields keep their values.
        ByteArrays.clear(this.bytes);
    }

    @Override
    @NotNull
    public final byte[] toByteArray() {
        // Returns the stored array itself, so changes by the caller are visible to this instance.
        return this.bytes;
    }

    /**
     * The unchecked generic cast lets a checked throwable leave without being declared, and the
     * RuntimeException return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        keyBytes = new byte[]{};
    }
}

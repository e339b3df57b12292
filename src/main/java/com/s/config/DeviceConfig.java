/*
 * Holds a device ID, a model string and two component IDs in the default namespace, all built once
 * in the constructor from strings decoded by trn. The two key getters return the stored keys while
 * stepping two static counters that every instance shares.
 */
package com.s.config;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.s.ids.ComponentId;
import com.s.strings.DecoderState;

public final class DeviceConfig {

    private static int cursor;
    private static int index = 1;

    private final String deviceId;
    private final String deviceModel;

    private final ComponentId primaryKey;
    private final ComponentId secondaryKey;

    public DeviceConfig() {
        // intern() returns the pooled instance, so equal decoded strings share one object.
        deviceId = trn("", TextUtils.indexOf("", '0') + 3272).intern();
        deviceModel = trn("", (ViewConfiguration.getPressedStateDuration() >> 16) + 13829).intern();

        final String pKey = trn("", 3271 - (ViewConfiguration.getTapTimeout() >> 16));
        primaryKey = new ComponentId(com.s.ids.Namespace.getDefault(), pKey.intern());

        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The nested conditional is the sign of elapsedRealtime, giving -1, 0 or 1, and that sign
        // is subtracted from the base number.
        String sKey = trn("", 13830 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));

        secondaryKey = new ComponentId(com.s.ids.Namespace.getDefault(),
                sKey.intern());
    }

    private static long xorKey = -5313846543252411676L;
    // Decodes a string by XOR-ing each char with a position-dependent key.
    private static java.lang.String trn(java.lang.String v, int r) {
        // v must not be null: a null leaves c_arr null, and c_arr.length then throws
        // NullPointerException.
        char[] c_arr = v != null ? v.toCharArray(): null;
        java.lang.String s;
        // DecoderState's multiplier and position are static and shared, so the lock stops
        // concurrent decodes from overwriting each other's loop state.
        synchronized (DecoderState.lock) {
            DecoderState.multiplier = r;
            char[] c_arr_value = new char[c_arr.length];
            for (DecoderState.position = 0; DecoderState.position < c_arr.length; DecoderState.position++) {
                // The XOR mixes int and long values, and the char cast keeps only the low 16 bits.
                // Only those bits of xorKey and of multiplier*position affect each char.
                c_arr_value[DecoderState.position] = (char) (c_arr[DecoderState.position] ^ (DecoderState.multiplier * DecoderState.position) ^ xorKey);
            }
            s = new java.lang.String(c_arr_value);
        }
        return s;
    }


    public final ComponentId getSecondaryKey() {

        // Updates the shared counters before returning the key.
        int i = index;
        int i1 = 35 + i;
        cursor = i1 % 128;
        if (i1 % 2 != 0)
        {
            throw null;
        }
        ComponentId secondaryKey2 = secondaryKey;
        // Only cursor is written here; index keeps its value.
        i += 47;
        cursor = i % 128;
        return secondaryKey2;
    }

    public final ComponentId getPrimaryKey() {
        int i = index + 97;
        cursor = i % 128;
        ComponentId primaryKey2 = primaryKey;
        // index is recomputed from the cursor just written. Starting from index 1, cursor becomes
        // 98 and index becomes (98 + 61) % 128 = 31.
        i = cursor + 61;
        index = i % 128;
        return primaryKey2;
    }
}

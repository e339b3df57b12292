/*
 * Builds two strings and two TypeIds in the current namespace at construction. Each is decoded
 * from a shared static char table by decodeString, which holds a global lock while it works. The
 * decode arguments come from Android platform calls folded into small numbers. The primary and
 * secondary accessors return their TypeIds when a static counter sum is even, and update stateE as
 * they go.
 */
package com.s.config2;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.s.ids.Namespaces;
import com.s.ids.TypeId;
import com.s.text.DecoderState;

final public class SdkConfig {
    private final String label;
    private final TypeId primary;
    private final String key;
    private final TypeId secondary;

    /**
     * With seed 1 the sum is 46, which is even, so the field is returned and stateE becomes 46.
     */
    public final TypeId primary() {
        int i = seed + 45;
        stateE = i % 128;
        if (i % 2 == 0) {
            return primary;
        }
        throw null;
    }

    public SdkConfig() {

        Object[] out = new Object[1];
        decodeString((char) (32665 + (ViewConfiguration.getJumpTapTimeout() >> 16)), -1 - (byte) KeyEvent.getModifierMetaStateMask(), 4 + (ViewConfiguration.getMaximumFlingVelocity() >> 16), out);
        this.label = ((String) out[0]).intern();

        // getPackedPositionForChild(0, 0) is compared with 0 and the result shifted by 1, so its
        // sign picks the seed char.
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        out = new Object[1];
        decodeString((char) (1 + (packedPosition < 0L ? -1 : (packedPosition == 0L ? 0 : 1))), 16777220 + Color.rgb(0, 0, 0), 23 - TextUtils.lastIndexOf("", '0', 0, 0), out);
        this.key = ((String) out[0]).intern();

        out = new Object[1];
        decodeString((char) (32665 + View.combineMeasuredStates(0, 0)), TextUtils.getOffsetBefore("", 0), 4 + (ViewConfiguration.getMaximumFlingVelocity() >> 16), out);
        this.primary = new TypeId(Namespaces.current(), ((String) out[0]).intern());

        long threadTime = SystemClock.currentThreadTimeMillis();
        char secondarySeed = (char) (1 - (threadTime < -1L ? -1 : (threadTime == -1L ? 0 : 1)));
        int secondaryOffset = 4 + ((android.os.Process.getThreadPriority(0) + 20) >> 6);
        long uptime = SystemClock.elapsedRealtime();
        // A positive elapsedRealtime gives length 24. A priority in -20..19 plus 20, shifted right
        // by 6, gives 0, so the offset is 4. A thread time of 0 or more gives a seed char of 0.
        int secondaryLength = 25 - (uptime < 0L ? -1 : (uptime == 0L ? 0 : 1));
        out = new Object[1];
        decodeString(secondarySeed, secondaryOffset, secondaryLength, out);
        this.secondary = new TypeId(Namespaces.current(), ((String) out[0]).intern());
    }

    public final TypeId secondary() {
        // With seed 1 the sum is 100, which is even, so the field is returned and stateE becomes
        // 100.
        int i = seed;
        TypeId build = this.secondary;
        int i2 = i + 99;
        stateE = i2 % 128;
        if (i2 % 2 == 0) {
            return build;
        }
        int i3 = 84 / 0;
        return build;
    }

    private static long multiplier = -7858705303054531114L;
    private static char[] encoded = new char[]{};

    private static int stateE;
    private static int seed = 1;

    // Decodes length chars of the encoded table starting at offset; the result is stored in out[0].
    private static void decodeString(char c, int offset, int length, Object[] out) {
        String c2;
        // DecoderState.position is static and shared, so the lock keeps concurrent decodes from
        // overwriting each other's position.
        synchronized (DecoderState.LOCK) {
            char[] ca = new char[length];
            DecoderState.position = 0;

            while (DecoderState.position < length) {
                int index = DecoderState.position;
                // Each char is the table char XOR the low 16 bits of index times multiplier XOR c;
                // at index 0 only the table char and c remain. Reads cover offset to offset +
                // length - 1, so that range must lie inside the table.
                ca[index] = (char) (encoded[offset + index] ^ (index * multiplier) ^ c);
                DecoderState.position = index + 1;

            }
            c2 = new String(ca);
        }

        out[0] = c2;

    }

}

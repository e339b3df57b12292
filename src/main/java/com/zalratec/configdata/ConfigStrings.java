/*
 * Produces the two navigation states the configuration data step uses, each named by a string that
 * decode builds at construction. decode shifts each char, then optionally rotates and reverses the
 * array, working on the shared AttributeReader counters under AttributeReader.lock. The Android
 * calls in the constructor only feed decode's integer arguments. Each getter returns the same
 * state object on every call while it updates static branch counters.
 */
package com.zalratec.configdata;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.zalratec.codec.AttributeReader;
import com.zalratec.state.GenericNavigationState;
import com.zalratec.state.StateIds;

public final class ConfigStrings {

    private static int charOffset = 197;
    private static int branchSeed;
    private static int branchState = 1;
    private final String attributeReader;
    private final String template;
    private final GenericNavigationState requestState;
    private final GenericNavigationState logsState;

    public ConfigStrings() {

        float scrollFriction = ViewConfiguration.getScrollFriction();
        Object[] first = new Object[1];
        decode("", 269 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), false, KeyEvent.getDeadChar(0, 0) + 4, TextUtils.getOffsetBefore("", 0) + 3, first);
        // intern() returns the pooled canonical instance of the decoded name.
        this.attributeReader = ((String) first[0]).intern();
        Object[] second = new Object[1];
        long elapsedRealtime = SystemClock.elapsedRealtime();
        decode("", View.MeasureSpec.makeMeasureSpec(0, 0) + 271, true, Color.blue(0) + 10, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 7, second);
        this.template = ((String) second[0]).intern();
        Object[] third = new Object[1];
        decode("", Color.green(0) + 268, false, Color.argb(0, 0, 0, 0) + 4, 3 - TextUtils.getCapsMode("", 0, 0), third);
        this.requestState = new GenericNavigationState(StateIds.next(), ((String) third[0]).intern());
        Object[] fourth = new Object[1];
        decode("", (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 271, true, 10 - Color.red(0), 8 - View.MeasureSpec.getSize(0), fourth);
        this.logsState = new GenericNavigationState(StateIds.next(), ((String) fourth[0]).intern());
    }

    /**
     * For each of count chars, adds x and subtracts charOffset with char wraparound, for example
     * 65 + 268 - 197 = 136. count must not exceed the input length.
     */
    private static void decode(String string, int x, boolean isMode, int count, int i, Object[] result) {
        char[] data = string != null ? string.toCharArray() : null;
        String decoded;
        // The lock stops concurrent callers from interleaving on the shared static index and shift
        // fields.
        synchronized (AttributeReader.lock) {
            char[] original = new char[count];
            AttributeReader.index = 0;
            while (AttributeReader.index < count) {
                AttributeReader.current = data[AttributeReader.index];
                original[AttributeReader.index] = (char) (AttributeReader.current + x);
                original[AttributeReader.index] -= charOffset;
                AttributeReader.index++;
            }
            // Rotates left by i: with count 4 and i 1, abcd becomes bcda. i must not exceed count.
            if (i > 0) {
                AttributeReader.shift = i;
                char[] temp = new char[count];
                System.arraycopy(original, 0, temp, 0, count);
                System.arraycopy(temp, 0, original, count - AttributeReader.shift, AttributeReader.shift);
                System.arraycopy(temp, AttributeReader.shift, original, 0, count - AttributeReader.shift);
            }
            // Reverses the rotated array, so bcda becomes adcb.
            if (isMode) {
                char[] temp = new char[count];
                AttributeReader.index = 0;
                while (AttributeReader.index < count) {
                    temp[AttributeReader.index] = original[count - (AttributeReader.index++) - 1];
                }
                original = temp;
            }
            decoded = new String(original);
        }
        // The result is returned through result[0], which the constructor casts to String.
        result[0] = decoded;
    }

    public final GenericNavigationState getRequestState() {
        // branchSeed stays even: it starts at 0, and getLogsState sets it to (branchSeed + 118) %
        // 128, for example 0 to 118 to 108. So i is always odd and the request state is returned.
        int i = branchSeed + 77;
        branchState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return requestState;
    }

    public final GenericNavigationState getLogsState() {
        // An even branchSeed makes branchState odd and the new branchSeed even again, so the even
        // branch returns.
        branchState = (branchSeed + 41) % 128;
        GenericNavigationState returnValue = logsState;
        branchSeed = branchState + 77;
        branchSeed %= 128;
        if (branchSeed % 2 != 0) {
            int i = (30) / 0;
            return returnValue;
        } else {
            return returnValue;
        }
    }
}

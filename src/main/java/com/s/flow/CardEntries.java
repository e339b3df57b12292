/*
 * Builds three card descriptors for the flow and exposes them through getters. The constructor
 * runs decode six times, each with its own offset, direction, length and rotation computed from
 * platform calls. The first three results fill the key fields, and the last three name descriptors
 * of the standard kind. decode shares static scratch fields in DecodeState, so all of its work
 * runs under that class's lock.
 */
package com.s.flow;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.s.codec.DecodeState;
import com.s.model.DescriptorKind;

/**
 * Holds the three card descriptors built from decoded keys.
 */
public final class CardEntries {
    // Counter values and the character shift used while decoding
    private static int counterBase = 1;
    /**
     * Subtracted from every decoded character, so a call's net per-character shift is offset minus
     * 193; an offset of 271 gives +78.
     */
    private static int charShift = 193;
    private static int counterState;
    private com.s.model.Descriptor primaryCard;
    private com.s.model.Descriptor secondaryCard;
    private com.s.model.Descriptor tertiaryCard;
    private final String primaryKey;
    private final String secondaryKey;
    private final String tertiaryKey;



    public final com.s.model.Descriptor getPrimaryCard() {
        // With counterBase at 1 the sum is 16, which is even, so the throw is skipped and the
        // stored descriptor is returned; an odd sum would throw NullPointerException.
        int value = counterBase + 15;
        counterState = value % 128;
        if (value % 2 != 0) {
            throw null;
        }
        return primaryCard;
    }

    public final com.s.model.Descriptor getSecondaryCard() {
        // With counterBase at 1 both parity checks see even values, 4 here and 52 after adding 51,
        // so the card read between them is returned.
        int base = counterBase;
        int value = base + 3;
        counterState = value % 128;
        if (value % 2 != 0) {
            throw null;
        }
        com.s.model.Descriptor card = secondaryCard;
        base += 51;
        counterState = base % 128;
        if (base % 2 != 0) {
            throw null;
        }
        return card;
    }

    public final com.s.model.Descriptor getTertiaryCard() {
        int base = counterBase;
        com.s.model.Descriptor card = tertiaryCard;
        // Unlike the other two getters, no parity check guards this return.
        counterState = (base + 37) % 128;
        return card;
    }

    /**
     * Shifts each character, then optionally rotates and reverses the result.
     */
    private static void decode(String str, int offset, boolean reverse, int length, int rotation, Object[] out) {
        char[] source = str != null ? str.toCharArray() : null;
        String decoded;
        // DecodeState's index, current and shift are static and shared by every caller, so the
        // whole decode holds DecodeState.lock to keep concurrent calls from overwriting each
        // other's loop position.
        synchronized (DecodeState.lock) {
            char[] result = new char[length];
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                DecodeState.current = source[DecodeState.index];
                result[DecodeState.index] = (char) (DecodeState.current + offset);
                result[DecodeState.index] -= charShift;
                DecodeState.index++;
            }
            // Rotates left by rotation places, moving the first rotation characters to the end and
            // the rest to the front: length 5 and rotation 2 turn abcde into cdeab. Rotation must
            // not exceed length or the copies throw.
            if (rotation > 0) {
                DecodeState.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                System.arraycopy(copy, 0, result, length - DecodeState.shift, DecodeState.shift);
                System.arraycopy(copy, DecodeState.shift, result, 0, length - DecodeState.shift);
            }
            // Reversal runs after rotation, so abcde rotated by 2 and then reversed gives baedc.
            if (reverse) {
                char[] reversed = new char[length];
                // The shared index is reset because the shifting loop left it at length.
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    reversed[DecodeState.index] = result[length - DecodeState.index - 1];
                    DecodeState.index++;
                }
                result = reversed;
            }
            decoded = new String(result);
        }
        // The string is handed back through the caller's one-element array.
        out[0] = decoded;
    }

    public CardEntries() {
        int offset = 264 - View.MeasureSpec.getMode(0);
        int length = 3 - TextUtils.indexOf("", '0', 0, 0);
        int rotation = -android.os.Process.getGidForName("");
        Object[] out = new Object[1];
        decode("", offset, true, length, rotation, out);
        // intern returns the canonical instance, so equal decoded strings share one reference.
        primaryKey = ((String) out[0]).intern();

        int offset2 = 271 - Color.green(0);
        int length2 = 27 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        int rotation2 = TextUtils.lastIndexOf("", '0', 0) + 10;
        Object[] out2 = new Object[1];
        decode("", offset2, true, length2, rotation2, out2);
        secondaryKey = ((String) out2[0]).intern();

        int offset3 = MotionEvent.axisFromString("") + 271;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int length3 = 32 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        int rotation3 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 3;
        Object[] out3 = new Object[1];
        // The third and sixth calls pass false for reverse, so their results are only shifted and
        // rotated.
        decode("", offset3, false, length3, rotation3, out3);
        tertiaryKey = ((String) out3[0]).intern();

        float minVolume = AudioTrack.getMinVolume();
        int offset4 = 264 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        int length4 = ExpandableListView.getPackedPositionChild(0L) + 5;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int rotation4 = currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1;
        Object[] out4 = new Object[1];
        decode("", offset4, true, length4, rotation4, out4);
        String primaryName = ((String) out4[0]).intern();
        // Each of the last three decoded strings names a descriptor of the standard kind, and
        // these are the objects the getters return.
        primaryCard = new com.s.model.Descriptor(DescriptorKind.standard(), primaryName);

        int offset5 = KeyEvent.getDeadChar(0, 0) + 271;
        int length5 = TextUtils.lastIndexOf("", '0', 0) + 28;
        int rotation5 = View.MeasureSpec.getSize(0) + 9;
        Object[] out5 = new Object[1];
        decode("", offset5, true, length5, rotation5, out5);
        String secondaryName = ((String) out5[0]).intern();
        secondaryCard = new com.s.model.Descriptor(DescriptorKind.standard(), secondaryName);

        int offset6 = MotionEvent.axisFromString("") + 271;
        int length6 = 31 - View.MeasureSpec.getSize(0);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int rotation6 = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 2;
        Object[] out6 = new Object[1];
        decode("", offset6, false, length6, rotation6, out6);
        String tertiaryName = ((String) out6[0]).intern();
        tertiaryCard = new com.s.model.Descriptor(DescriptorKind.standard(), tertiaryName);
    }
}

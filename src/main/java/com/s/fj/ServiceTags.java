/*
 * Holds the three identifiers that key the GPO state-machine nodes, each in the current namespace.
 * The constructor decodes six strings with decodeValue, using arguments built from platform call
 * results combined with constants. Three of those strings are kept as fields and three become the
 * identifiers. decodeValue uses the static ShiftCipherState under its lock, together with the
 * static seeds and tables here. The getters update the static cursor and stateIndex while
 * returning an identifier, so calls on any instance change state that every instance shares.
 */
package com.s.fj;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.s.cipher.ShiftCipherState;
import com.s.ids.Identifier;
import com.s.ids.Namespace;

/**
 * Identifiers of the GPO states, named from strings decoded on construction.
 */
public final class ServiceTags {

    /**
     * seedA is added to the last argument of decodeValue to give the first character, and seedB is
     * added to the length argument.
     */
    private static int seedA = 1836665113;
    private static int seedB = 87;
    /**
     * indexBias offsets every table index in decodeValue.
     */
    private static int indexBias = 1479719138;
    private static short[] shortTable;
    private static int cursor;
    private static int stateIndex = 1;
    /**
     * byteTable is checked first; shortTable is read only when byteTable is null.
     */
    private static byte[] byteTable = {};

    private Identifier firstBuilder;
    private Identifier secondBuilder;
    private Identifier thirdBuilder;
    private final String firstName;
    private final String secondName;
    private final String thirdName;

    public final Identifier getThirdBuilder() {

        // Updates stateIndex from cursor before the identifier is returned.
        int i = cursor;
        Identifier starAxisPosition = thirdBuilder;
        int i1 = i + 81;
        stateIndex = i1 % 128;
        if (i1 % 2 != 0) {

            int i2 = i + 73;
            stateIndex = i2 % 128;
            if (i2 % 2 == 0) {
                throw null;
            }
            return starAxisPosition;
        } else {
            throw null;
        }
    }

    /**
     * Decodes a string by adding shifted table entries to the previous character; stores it in rawDecoded[0].
     */
    private static void decodeValue(short s, int i, byte b, int i2, int i3, Object[] rawDecoded) {
        String decoded;
        synchronized (ShiftCipherState.lock) {
            StringBuilder builder = new StringBuilder();
            int bias = seedB;
            // The length is i2 plus seedB. Example: i2 of -80 gives 7 characters.
            int length = i2 + bias;
            int fromTable;
            if (length == -1) {
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            // A computed length of exactly -1 means the length is read from the table instead, at
            // index indexBias + i.
            if (fromTable != 0) {
                byte[] bytes = byteTable;
                if (bytes != null) {
                    length = (byte) (bytes[indexBias + i] + bias);
                } else {
                    length = (short) (shortTable[indexBias + i] + bias);
                }
            }
            // A length of zero or less skips the loop and yields an empty string.
            if (length > 0) {
                // The position starts at the far end and moves backward, one entry for each
                // character after the first.
                ShiftCipherState.position = i + length - 2 + indexBias + fromTable;
                // The first character is i3 plus seedA, cast to char.
                builder.append(ShiftCipherState.current = (char) (i3 + seedA));
                ShiftCipherState.previous = ShiftCipherState.current;
                ShiftCipherState.count = 1;
                while (ShiftCipherState.count < length) {
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        byte value = bytes[ShiftCipherState.position--];
                        // Each next character is the previous one plus ((entry + s) ^ b). Example:
                        // previous 65 with entry 3, s 0 and b 0 gives 68.
                        ShiftCipherState.current = (char) (ShiftCipherState.previous + ((byte) (value + s) ^ b));
                    } else {
                        short value = shortTable[ShiftCipherState.position--];
                        ShiftCipherState.current = (char) (ShiftCipherState.previous + ((short) (value + s) ^ b));
                    }
                    builder.append(ShiftCipherState.current);
                    ShiftCipherState.previous = ShiftCipherState.current;
                    ShiftCipherState.count++;
                }
            }
            decoded = builder.toString();
        }
        // The result is returned through the array's first slot.
        rawDecoded[0] = decoded;
    }

    public ServiceTags() {
        long uptimeMillis = SystemClock.uptimeMillis();
        // The sign of the uptime, -1, 0 or 1, minus 1; a positive uptime gives 0.
        short s = (short) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1);
        // Shifting right by 16 drops the low bits, so any timeout below 65536 contributes 0.
        int i = (ViewConfiguration.getTapTimeout() >> 16) - 1479719138;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        byte b = (byte) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        int i1 = -83 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        int i2 = (ViewConfiguration.getEdgeSlop() >> 16) - 1836665040;
        Object[] os = new Object[1];
        decodeValue(s, i, b, i1, i2, os);
        // Each name is interned after decoding, and each call uses a new single-slot array for its
        // result.
        firstName = ((String) os[0]).intern();

        short s1 = (short) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        int i3 = -1479719135 - (ViewConfiguration.getPressedStateDuration() >> 16);
        byte b1 = (byte) (android.os.Process.myPid() >> 22);
        int i4 = -63 - TextUtils.getTrimmedLength("");
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int i5 = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1836665027;
        Object[] os1 = new Object[1];
        decodeValue(s1, i3, b1, i4, i5, os1);
        secondName = ((String) os1[0]).intern();

        short s2 = (short) TextUtils.indexOf("", "", 0, 0);
        int i6 = -1479719112 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        byte b2 = (byte) Color.red(0);
        int i7 = -71 - KeyEvent.keyCodeFromString("");
        int i8 = -1836665031 - TextUtils.lastIndexOf("", '0', 0, 0);
        Object[] os2 = new Object[1];
        decodeValue(s2, i6, b2, i7, i8, os2);
        thirdName = ((String) os2[0]).intern();

        short s3 = (short) View.MeasureSpec.makeMeasureSpec(0, 0);
        int i9 = -1479719138 - TextUtils.getTrimmedLength("");
        byte b3 = (byte) (-1 - TextUtils.lastIndexOf("", '0', 0));
        int i10 = -83 - ExpandableListView.getPackedPositionGroup(0L);
        int i11 = TextUtils.indexOf("", "", 0, 0) - 1836665040;
        Object[] os3 = new Object[1];
        decodeValue(s3, i9, b3, i10, i11, os3);
        String firstBuilderName = ((String) os3[0]).intern();
        // Identifiers are built only after their names are decoded, in the same current namespace.
        firstBuilder = new Identifier(Namespace.current(), firstBuilderName);

        float maxVolume = AudioTrack.getMaxVolume();
        // One minus the sign of the maximum volume; a positive volume gives 0.
        short s5 = (short) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
        int i12 = -1479719135 - (KeyEvent.getMaxKeyCode() >> 16);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        byte b4 = (byte) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
        int i13 = -63 - (KeyEvent.getMaxKeyCode() >> 16);
        int i14 = -1836665027 - ImageFormat.getBitsPerPixel(0);
        Object[] os4 = new Object[1];
        decodeValue(s5, i12, b4, i13, i14, os4);
        String secondBuilderName = ((String) os4[0]).intern();
        secondBuilder = new Identifier(Namespace.current(), secondBuilderName);

        short s7 = (short) (-1 - MotionEvent.axisFromString(""));
        int i15 = (ViewConfiguration.getDoubleTapTimeout() >> 16) - 1479719112;
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        byte b5 = (byte) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1);
        int i16 = -71 - Color.argb(0, 0, 0, 0);
        int i17 = -1836665031 - ExpandableListView.getPackedPositionChild(0L);
        Object[] os5 = new Object[1];
        decodeValue(s7, i15, b5, i16, i17, os5);
        String thirdBuilderName = ((String) os5[0]).intern();
        thirdBuilder = new Identifier(Namespace.current(), thirdBuilderName);
    }

    /**
     * Updates cursor from stateIndex, and returns secondBuilder on both branches.
     */
    public final Identifier getSecondBuilder() {

        int i = stateIndex + 79;
        cursor = i % 128;
        Identifier starAxisTotalCount;
        if (i % 2 != 0) {
            starAxisTotalCount = secondBuilder;
            int i1 = 95 / 0;
        } else {
            starAxisTotalCount = secondBuilder;
        }
        return starAxisTotalCount;
    }

    public final Identifier getFirstBuilder() {

        // Updates stateIndex twice from the same cursor value before returning firstBuilder.
        int i = cursor;
        int i1 = i + 75;
        stateIndex = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        Identifier starTimestamp = firstBuilder;
        int i2 = i + 103;
        stateIndex = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return starTimestamp;
    }
}

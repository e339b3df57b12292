/*
 * Builds and caches a set of com.s.gn.Build objects, one per getter. Each getter decodes a name on
 * its first call, interns it, pairs it with the value of Dashboard.Build(), and stores the result
 * in that getter's cached field so later calls skip decoding. Names come from two static routines:
 * decodeTable maps input elements, read back to front, through charTable; decodeXor xors a slice
 * of xorTable with a position-scaled key. The constructor decodes twenty-four strings into final
 * fields up front. The getters recompute the decode arguments from platform calls with fixed
 * inputs, then advance the shared static counters flowCounter and flowState modulo 128.
 */
package com.s.gy;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.s.e.You;
import com.s.gn.Dashboard;

public final class Billing implements com.s.et.Build {

    /**
     * Selects the char-array path of decodeTable, but only when useByteInput is false; while both
     * flags are true the byte path wins because it is tested first.
     */
    private static boolean useCharInput = true;

    // Counters driving the parity checks in the getters below.
    private static int flowCounter;

    /**
     * Starts at 1 while flowCounter starts at 0. The getters replace each with a non-negative sum
     * reduced modulo 128, so both stay in 0..127.
     */
    private static int flowState = 1;

    /**
     * Lookup table for decodeTable. An input element plus or minus the offset must be a valid
     * index here, or the decode throws ArrayIndexOutOfBoundsException.
     */
    private static char[] charTable = {};

    /**
     * While true, decodeTable reads the bytes of its encoded argument and ignores its code-array
     * and text arguments.
     */
    private static boolean useByteInput = true;

    /**
     * Subtracted from every entry decodeTable picks from charTable; for example, an entry of 200
     * becomes char 70.
     */
    private static int charShift = 130;

    /**
     * Source for decodeXor. A call reads elements start through start + length - 1, so that range
     * must lie inside the array.
     */
    private static char[] xorTable = {};

    /**
     * Multiplied by the output position in decodeXor. Position 0 is therefore unaffected by it,
     * and only the low 16 bits of each product survive the char cast.
     */
    private static long xorKey = 7043942725131346631L;

    /**
     * Empty until Billing() first runs, then returned as is. The cached fields below work the same
     * way, each written only by the getter of matching name.
     */
    private com.s.gn.Build cachedBilling;

    private com.s.gn.Build cachedAs;

    private com.s.gn.Build cachedDashboard;

    private com.s.gn.Build cachedBuild;

    private com.s.gn.Build cachedConnect;

    private com.s.gn.Build cachedSaas;

    private com.s.gn.Build cachedStripe;

    private com.s.gn.Build cachedYou;

    private com.s.gn.Build cachedSdks;

    private com.s.gn.Build cachedTerminal;

    private com.s.gn.Build cachedA;

    private com.s.gn.Build cachedAt;

    private com.s.gn.Build cachedBusiness;

    private com.s.gn.Build cachedAccounts;

    private com.s.gn.Build cachedAccessories;

    private com.s.gn.Build cachedBuilding;

    private com.s.gn.Build cachedBuilt;

    private com.s.gn.Build cachedCan;

    private com.s.gn.Build cachedBurden;

    private com.s.gn.Build cachedAnd;

    private com.s.gn.Build cachedConnected;

    private com.s.gn.Build cachedCompliance;

    private com.s.gn.Build cachedComes;

    private com.s.gn.Build cachedChoice;

    /**
     * Set once in the constructor. Like the other twenty-three text fields it is final, so it
     * keeps the string decoded at construction for the object's whole lifetime.
     */
    private final String firstText;

    private final String secondText;

    private final String thirdText;

    private final String fourthText;

    private final String fifthText;

    private final String sixthText;

    private final String seventhText;

    private final String eighthText;

    private final String ninthText;

    private final String tenthText;

    private final String eleventhText;

    private final String twelfthText;

    private final String thirteenthText;

    private final String fourteenthText;

    private final String fifteenthText;

    private final String sixteenthText;

    private final String seventeenthText;

    private final String eighteenthText;

    private final String nineteenthText;

    private final String twentiethText;

    private final String twentyFirstText;

    private final String twentySecondText;

    private final String twentyThirdText;

    private final String twentyFourthText;

    @Override
    public final com.s.gn.Build Billing() {
        // The sum is reduced modulo 128 into flowState. The branch below adds a different amount
        // depending on whether the cache was empty, and the reduced result becomes flowCounter.
        int next = (flowCounter + 119) % 128;
        flowState = next;
        com.s.gn.Build build = cachedBilling;
        if (build == null) {
            // getPackedPositionType(0L) is 0, the group type, because bit 63 of 0 is clear. The
            // offset is therefore 127, the value the constructor also derives for its table
            // decodes.
            int offset = ExpandableListView.getPackedPositionType(0L) + 127;
            Object[] result = new Object[1];
            // With null code and text arguments, only the byte path can run without a
            // NullPointerException. result[0] receives the decoded String.
            decodeTable(null, null, offset, "", result);
            // Interning makes equal decoded names share one canonical String instance across calls
            // and objects.
            String name = ((String) result[0]).intern();
            // The decode runs only while the cache is empty, because the object built here is
            // stored in cachedBilling below.
            build = new com.s.gn.Build(Dashboard.Build(), name);
            next = flowState + 81;
        } else {
            next += 89;
        }
        flowCounter = next % 128;
        // On a cache hit this writes back the same reference; on the first call it is where the
        // cache gets filled.
        cachedBilling = build;
        return build;
    }

    @Override
    public final com.s.gn.Build Build() {
        // Unlike Billing(), this getter updates flowCounter only on a cache hit, adding 57 to the
        // already reduced value.
        int next = (flowCounter + 51) % 128;
        flowState = next;
        com.s.gn.Build build = cachedBuild;
        if (build == null) {
            // Color.argb(0, 0, 0, 0) packs all-zero channels into 0, so the offset is 127.
            int offset = Color.argb(0, 0, 0, 0) + 127;
            Object[] result = new Object[1];
            decodeTable(null, null, offset, "", result);
            String name = ((String) result[0]).intern();
            build = new com.s.gn.Build(Dashboard.Build(), name);
        } else {
            next += 57;
            flowCounter = next % 128;
        }
        // Stores the new object on a miss, so the decode below runs at most once per instance.
        cachedBuild = build;
        return build;
    }

    /**
     * Decodes a string by walking the input backwards and mapping each element through the character table.
     * The byte input is used first, then the character input, then the code array.
     */
    private static void decodeTable(int[] codes, String text, int offset, String encoded, Object[] out) {
        // The try lets any throwable escape through sneakyThrow unchanged, including the checked
        // UnsupportedEncodingException declared by getBytes(String), without a throws clause.
        try {
            // Conversions happen before the lock is taken. A null argument gives a null array,
            // which only fails if its branch is the one chosen.
            byte[] input = encoded != null ? encoded.getBytes("") : null;
            char[] chars = text != null ? text.toCharArray() : null;
            // You.Connect is a lock shared with other code. You.Billing and You.As are static
            // fields of that class used here as the length and the loop index, so they must only
            // be changed while holding it.
            Object lock = You.Connect;
            String decoded;
            synchronized (lock) {
                // Copies the static table and shift into locals, so each value is read once per
                // call.
                char[] table = charTable;
                int shift = charShift;
                if (useByteInput) {
                    // Assigns the input length to You.Billing and sizes the output in one step.
                    char[] output = new char[You.Billing = input.length];
                    You.As = 0;
                    while (You.As < You.Billing) {
                        int index = You.As;
                        // Reads input back to front: with length 3, position 0 uses input[2] and
                        // position 2 uses input[0]. Java bytes are signed, so a byte of 5 with
                        // offset 127 indexes table[132], and a negative byte lowers the index.
                        output[index] = (char) (table[input[You.Billing - 1 - index] + offset] - shift);
                        You.As = index + 1;
                    }
                    decoded = new String(output);
                } else if (useCharInput) {
                    char[] output = new char[You.Billing = chars.length];
                    You.As = 0;
                    while (You.As < You.Billing) {
                        int index = You.As;
                        // The char path subtracts the offset instead of adding it: char 200 with
                        // offset 127 reads table[73], and that entry minus shift becomes the
                        // output char.
                        output[index] = (char) (table[chars[You.Billing - 1 - index] - offset] - shift);
                        You.As = index + 1;
                    }
                    decoded = new String(output);
                } else {
                    // Reached only when both flags are false. The code array must then be
                    // non-null, or codes.length throws.
                    char[] output = new char[You.Billing = codes.length];
                    You.As = 0;
                    while (You.As < You.Billing) {
                        int index = You.As;
                        output[index] = (char) (table[codes[You.Billing - 1 - index] - offset] - shift);
                        You.As = index + 1;
                    }
                    decoded = new String(output);
                }
            }
            // The result goes out through the one-element array, and every caller casts out[0]
            // back to String.
            out[0] = decoded;
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally. Its RuntimeException return type only lets this
            // be written as a throw statement, so the compiler sees the catch block end.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Decodes {@code length} characters of the xor table from {@code start}, mixing in the position and the key.
     */
    private static void decodeXor(int start, char key, int length, Object[] out) {
        String decoded;
        // Locks com.s.e.Dashboard.Connect because its static As serves as the loop index, so
        // concurrent decodes cannot interleave on that shared counter.
        synchronized (com.s.e.Dashboard.Connect) {
            char[] output = new char[length];
            com.s.e.Dashboard.As = 0;
            // The loop stops when the shared index reaches length. A length of 0 reads no table
            // element.
            while (true) {
                int index = com.s.e.Dashboard.As;
                if (index >= length) {
                    break;
                }
                // Multiplication binds tighter than xor, so index * xorKey is a long product,
                // xored with the table element and the key, then cut to 16 bits. At index 0 the
                // product is 0, leaving xorTable[start] ^ key.
                output[index] = (char) (xorTable[start + index] ^ index * xorKey ^ key);
                index++;
                com.s.e.Dashboard.As = index;
            }
            decoded = new String(output);
        }
        // Published after the lock is released, through the same one-element array convention as
        // decodeTable.
        out[0] = decoded;
    }

    public Billing() {
        // Each field is filled the same way: compute the decode arguments from platform calls with
        // fixed inputs, decode, intern, store. Shifting a small setting right by 8 leaves 0 for
        // any value below 256, which gives offset 127.
        int offset = 127 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        Object[] result = new Object[1];
        decodeTable(null, null, offset, "", result);
        firstText = ((String) result[0]).intern();

        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216, so adding 16777343 gives
        // 127.
        offset = Color.rgb(0, 0, 0) + 16777343;
        result = new Object[1];
        decodeTable(null, null, offset, "", result);
        secondText = ((String) result[0]).intern();

        offset = 127 - ExpandableListView.getPackedPositionGroup(0L);
        result = new Object[1];
        decodeTable(null, null, offset, "", result);
        thirdText = ((String) result[0]).intern();

        // TextUtils.indexOf finds no match in a string with no characters and returns -1, so the
        // offset is -1 + 128 = 127.
        offset = TextUtils.indexOf("", '0', 0, 0) + 128;
        result = new Object[1];
        decodeTable(null, null, offset, "", result);
        fourthText = ((String) result[0]).intern();

        offset = 126 - TextUtils.indexOf("", '0', 0);
        result = new Object[1];
        decodeTable(null, null, offset, "", result);
        fifthText = ((String) result[0]).intern();

        // The length of the zero vector is 0, so its sign is 0 and the offset stays 127.
        float distance = PointF.length(0.0F, 0.0F);
        offset = 127 - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1);
        result = new Object[1];
        decodeTable(null, null, offset, "", result);
        sixthText = ((String) result[0]).intern();

        // getMirror('0') returns '0' (48) because digits have no mirror, so start is 0.
        // normalizeMetaState(0) gives key 0 and MeasureSpec.getSize(0) gives length 28, so this
        // slice covers xorTable[0..27].
        int start = 48 - AndroidCharacter.getMirror('0');
        char key = (char) KeyEvent.normalizeMetaState(0);
        int length = 28 - View.MeasureSpec.getSize(0);
        result = new Object[1];
        decodeXor(start, key, length, result);
        seventhText = ((String) result[0]).intern();

        offset = 127 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        result = new Object[1];
        decodeTable(null, null, offset, "", result);
        eighthText = ((String) result[0]).intern();

        // Color.green(0) is 0, so start 28 begins right after the previous slice. The key is 17670
        // - (-1) = 17671, and resolveSize(0, 0) is 0, giving length 11.
        start = 28 - Color.green(0);
        key = (char) (17670 - TextUtils.indexOf("", '0'));
        length = 11 - View.resolveSize(0, 0);
        result = new Object[1];
        decodeXor(start, key, length, result);
        ninthText = ((String) result[0]).intern();

        // Start is 39 = 28 + 11, continuing the chain. The degree conversion of 0 is 0, so the key
        // is 16440, and lastIndexOf returns -1, so the length is 21.
        start = Color.argb(0, 0, 0, 0) + 39;
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        key = (char) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 16440);
        length = 20 - TextUtils.lastIndexOf("", '0', 0, 0);
        result = new Object[1];
        decodeXor(start, key, length, result);
        tenthText = ((String) result[0]).intern();

        offset = 127 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        result = new Object[1];
        decodeTable(null, null, offset, "", result);
        eleventhText = ((String) result[0]).intern();

        // Packing child (0, 0) sets the type bit 63, which makes the value negative. Start is
        // therefore -1 + 61 = 60 = 39 + 21, and the length is 18.
        long packed = ExpandableListView.getPackedPositionForChild(0, 0);
        start = (packed < 0L ? -1 : packed == 0L ? 0 : 1) + 61;
        key = (char) TextUtils.getOffsetAfter("", 0);
        length = 18 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        result = new Object[1];
        decodeXor(start, key, length, result);
        twelfthText = ((String) result[0]).intern();

        // Elapsed nanoseconds since boot are positive, so start is 78 = 60 + 18. The key is 0 and
        // the length is 22.
        long nanos = SystemClock.elapsedRealtimeNanos();
        start = 79 - (nanos < 0L ? -1 : nanos == 0L ? 0 : 1);
        key = (char) TextUtils.indexOf("", "", 0, 0);
        length = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 22;
        result = new Object[1];
        decodeXor(start, key, length, result);
        thirteenthText = ((String) result[0]).intern();

        // Start is 100 = 78 + 22. A thread id below 2^22 shifts to 0, leaving key 56494, and the
        // rgb sum gives length 30.
        start = 100 - ExpandableListView.getPackedPositionGroup(0L);
        key = (char) (56494 - (android.os.Process.myTid() >> 22));
        length = Color.rgb(0, 0, 0) + 16777246;
        result = new Object[1];
        decodeXor(start, key, length, result);
        fourteenthText = ((String) result[0]).intern();

        // Start is 130 = 100 + 30. The zoom timeout is positive, so the length is 27.
        start = View.MeasureSpec.getMode(0) + 130;
        key = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
        long timeout = ViewConfiguration.getZoomControlsTimeout();
        length = (timeout < 0L ? -1 : timeout == 0L ? 0 : 1) + 26;
        result = new Object[1];
        decodeXor(start, key, length, result);
        fifteenthText = ((String) result[0]).intern();

        // Start is 157 = 130 + 27. The negative child packing gives length 32 + 1 = 33, and the
        // key is -1 - (-1) = 0.
        start = 157 - View.resolveSize(0, 0);
        key = (char) (-1 - TextUtils.indexOf("", '0'));
        packed = ExpandableListView.getPackedPositionForChild(0, 0);
        length = 32 - (packed < 0L ? -1 : packed == 0L ? 0 : 1);
        result = new Object[1];
        decodeXor(start, key, length, result);
        sixteenthText = ((String) result[0]).intern();

        // Start is 190 = 157 + 33. The key is 52761 for a cache size below 2^24, and the length is
        // 18.
        start = View.resolveSizeAndState(0, 0, 0) + 190;
        key = (char) (52761 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
        length = 18 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        result = new Object[1];
        decodeXor(start, key, length, result);
        seventeenthText = ((String) result[0]).intern();

        // Start is 208 = 190 + 18. A pid below 2^22 leaves key 45934, and getOffsetBefore("", 0)
        // is 0, giving length 15.
        start = Color.argb(0, 0, 0, 0) + 208;
        key = (char) ((android.os.Process.myPid() >> 22) + 45934);
        length = TextUtils.getOffsetBefore("", 0) + 15;
        result = new Object[1];
        decodeXor(start, key, length, result);
        eighteenthText = ((String) result[0]).intern();

        // Thread CPU time is never below -1, so the sign term is 1 and start is 223 = 208 + 15.
        // getGidForName returns -1 for an unknown name, so the key is 0, and the length is 21.
        long threadTime = SystemClock.currentThreadTimeMillis();
        start = 224 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
        key = (char) (-1 - android.os.Process.getGidForName(""));
        length = TextUtils.indexOf("", '0', 0) + 22;
        result = new Object[1];
        decodeXor(start, key, length, result);
        nineteenthText = ((String) result[0]).intern();

        // Start is 244 = 223 + 21. Uptime is positive, so the length is 15.
        start = 244 - (ViewConfiguration.getTapTimeout() >> 16);
        key = (char) (Color.blue(0) + 44218);
        long uptime = SystemClock.uptimeMillis();
        length = (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 14;
        result = new Object[1];
        decodeXor(start, key, length, result);
        twentiethText = ((String) result[0]).intern();

        // getPackedPositionChild returns -1 for a group position, so start is 259 = 244 + 15.
        // Group packing of 0 is 0, so the length is 23.
        start = 258 - ExpandableListView.getPackedPositionChild(0L);
        key = (char) (KeyEvent.normalizeMetaState(0) + 8768);
        packed = ExpandableListView.getPackedPositionForGroup(0);
        length = 23 - (packed < 0L ? -1 : packed == 0L ? 0 : 1);
        result = new Object[1];
        decodeXor(start, key, length, result);
        twentyFirstText = ((String) result[0]).intern();

        offset = 127 - View.resolveSize(0, 0);
        result = new Object[1];
        decodeTable(null, null, offset, "", result);
        twentySecondText = ((String) result[0]).intern();

        // Start is 282 = 259 + 23. The negative child packing gives length 26, and the key is
        // 1385.
        start = Color.red(0) + 282;
        key = (char) (1385 - TextUtils.getCapsMode("", 0, 0));
        packed = ExpandableListView.getPackedPositionForChild(0, 0);
        length = 25 - (packed < 0L ? -1 : packed == 0L ? 0 : 1);
        result = new Object[1];
        decodeXor(start, key, length, result);
        twentyThirdText = ((String) result[0]).intern();

        // Start is -1 + 309 = 308 = 282 + 26. The zero vector length gives 30, so this last slice
        // ends at index 337.
        start = TextUtils.lastIndexOf("", '0', 0) + 309;
        key = (char) Drawable.resolveOpacity(0, 0);
        distance = PointF.length(0.0F, 0.0F);
        length = 30 - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1);
        result = new Object[1];
        decodeXor(start, key, length, result);
        twentyFourthText = ((String) result[0]).intern();
    }

    @Override
    public final com.s.gn.Build As() {
        // Skips any counter update before the cache check. Both branches then write flowCounter
        // from flowState, adding a different amount for a miss and a hit.
        com.s.gn.Build build = cachedAs;
        if (build == null) {
            long uptime = SystemClock.uptimeMillis();
            // Uptime is positive, so the offset is 1 + 126 = 127.
            int offset = (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 126;
            Object[] result = new Object[1];
            decodeTable(null, null, offset, "", result);
            String name = ((String) result[0]).intern();
            build = new com.s.gn.Build(Dashboard.Build(), name);
            flowCounter = (flowState + 125) % 128;
        } else {
            flowCounter = (flowState + 87) % 128;
        }
        cachedAs = build;
        return build;
    }

    @Override
    public final com.s.gn.Build Connect() {
        int next = flowState + 49;
        int counter = next % 128;
        flowCounter = counter;
        if (next % 2 != 0) {
            throw null;
        }
        com.s.gn.Build build = cachedConnect;
        if (build == null) {
            // Uses the same arguments as the constructor's seventh string: a pid below 2^22 gives
            // start 0, the zero vector gives key 0, and the group type gives length 28.
            int start = android.os.Process.myPid() >> 22;
            float distance = PointF.length(0.0F, 0.0F);
            char key = (char) (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1);
            int length = 28 - ExpandableListView.getPackedPositionType(0L);
            Object[] result = new Object[1];
            decodeXor(start, key, length, result);
            String name = ((String) result[0]).intern();
            build = new com.s.gn.Build(Dashboard.Build(), name);
        } else {
            counter += 7;
            flowState = counter % 128;
        }
        cachedConnect = build;
        int after = flowCounter + 5;
        flowState = after % 128;
        if (after % 2 == 0) {
            int failure = 97 / 0;
        }
        return build;
    }

    @Override
    public final com.s.gn.Build Dashboard() {
        int next = flowCounter + 5;
        flowState = next % 128;
        com.s.gn.Build build;
        if (next % 2 == 0) {
            com.s.gn.Build cached = cachedDashboard;
            int failure = 49 / 0;
            if (cached != null) {
                build = cachedDashboard;
                cachedDashboard = build;
                return build;
            }
        } else if (cachedDashboard != null) {
            build = cachedDashboard;
            cachedDashboard = build;
            return build;
        }
        // The offset is 127, the same as in the other table-based getters.
        int offset = 127 - Color.argb(0, 0, 0, 0);
        Object[] result = new Object[1];
        decodeTable(null, null, offset, "", result);
        String name = ((String) result[0]).intern();
        build = new com.s.gn.Build(Dashboard.Build(), name);
        flowCounter = (flowState + 29) % 128;
        cachedDashboard = build;
        return build;
    }

    @Override
    public final com.s.gn.Build SDKs() {
        int next = flowState + 107;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        com.s.gn.Build build = cachedSdks;
        if (build == null) {
            // getPackedPositionGroup(0L) is 0, so the offset is 127.
            int offset = ExpandableListView.getPackedPositionGroup(0L) + 127;
            Object[] result = new Object[1];
            decodeTable(null, null, offset, "", result);
            String name = ((String) result[0]).intern();
            build = new com.s.gn.Build(Dashboard.Build(), name);
        }
        cachedSdks = build;
        flowState = (flowCounter + 37) % 128;
        return build;
    }

    @Override
    public final com.s.gn.Build SaaS() {
        int counter = flowCounter;
        flowState = (counter + 51) % 128;
        com.s.gn.Build build = cachedSaas;
        if (build == null) {
            float friction = ViewConfiguration.getScrollFriction();
            // Scroll friction is positive, so start is 28. The fading-edge shift gives key 17671,
            // and a thread priority in -20..19 plus 20 shifts to 0, giving length 11, which
            // matches the ninth constructor string.
            int start = (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1) + 27;
            char key = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 17671);
            int length = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 11;
            Object[] result = new Object[1];
            decodeXor(start, key, length, result);
            String name = ((String) result[0]).intern();
            build = new com.s.gn.Build(Dashboard.Build(), name);
        } else {
            counter += 13;
            flowState = counter % 128;
        }
        cachedSaas = build;
        return build;
    }

    @Override
    public final com.s.gn.Build Stripe() {
        flowState = (flowCounter + 119) % 128;
        com.s.gn.Build build = cachedStripe;
        if (build == null) {
            // resolveSize(0, 0) is 0, giving offset 127.
            int offset = 127 - View.resolveSize(0, 0);
            Object[] result = new Object[1];
            decodeTable(null, null, offset, "", result);
            String name = ((String) result[0]).intern();
            build = new com.s.gn.Build(Dashboard.Build(), name);
            flowState = (flowCounter + 9) % 128;
        }
        cachedStripe = build;
        return build;
    }

    @Override
    public final com.s.gn.Build Terminal() {
        flowState = (flowCounter + 55) % 128;
        com.s.gn.Build build = cachedTerminal;
        if (build == null) {
            float distance = PointF.length(0.0F, 0.0F);
            // The zero vector gives sign 0 and offset 127.
            int offset = (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1) + 127;
            Object[] result = new Object[1];
            decodeTable(null, null, offset, "", result);
            String name = ((String) result[0]).intern();
            build = new com.s.gn.Build(Dashboard.Build(), name);
        }
        cachedTerminal = build;
        flowCounter = (flowState + 45) % 128;
        return build;
    }

    @Override
    public final com.s.gn.Build You() {
        int next = flowState + 19;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        com.s.gn.Build build = cachedYou;
        if (build == null) {
            // Color.blue(0) is 0, so start is 39. Key 16439 - (-1) = 16440 and length 21 match the
            // tenth constructor string.
            int start = Color.blue(0) + 39;
            char key = (char) (16439 - android.os.Process.getGidForName(""));
            int length = 21 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            Object[] result = new Object[1];
            decodeXor(start, key, length, result);
            String name = ((String) result[0]).intern();
            build = new com.s.gn.Build(Dashboard.Build(), name);
        }
        cachedYou = build;
        flowCounter = (flowState + 23) % 128;
        return build;
    }

    @Override
    public final com.s.gn.Build a() {
        int counter = flowCounter;
        int next = counter + 105;
        flowState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        com.s.gn.Build build = cachedA;
        if (build == null) {
            // Start is 77 - (-1) = 78. For a pressed-state duration below 65536 the key is 0, and
            // the length is 22, matching the thirteenth constructor string.
            int start = 77 - TextUtils.indexOf("", '0');
            char key = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int length = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 22;
            Object[] result = new Object[1];
            decodeXor(start, key, length, result);
            String name = ((String) result[0]).intern();
            build = new com.s.gn.Build(Dashboard.Build(), name);
            flowCounter = (flowState + 9) % 128;
        } else {
            counter += 105;
            flowState = counter % 128;
        }
        cachedA = build;
        return build;
    }

    @Override
    public final com.s.gn.Build accessories() {
        int next = flowState + 41;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        com.s.gn.Build build = cachedAccessories;
        if (build == null) {
            // Start is 59 - (-1) = 60. Positive uptime gives key 0, and the length is 18, the
            // twelfth constructor string's slice.
            int start = 59 - android.os.Process.getGidForName("");
            long uptime = SystemClock.uptimeMillis();
            char key = (char) (1 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1));
            int length = 18 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            Object[] result = new Object[1];
            decodeXor(start, key, length, result);
            String name = ((String) result[0]).intern();
            build = new com.s.gn.Build(Dashboard.Build(), name);
            flowState = (flowCounter + 107) % 128;
        }
        cachedAccessories = build;
        return build;
    }

    @Override
    public final com.s.gn.Build accounts() {
        flowState = (flowCounter + 15) % 128;
        com.s.gn.Build build = cachedAccounts;
        if (build == null) {
            // lastIndexOf finds nothing and returns -1, giving offset 127.
            int offset = TextUtils.lastIndexOf("", '0', 0, 0) + 128;
            Object[] result = new Object[1];
            decodeTable(null, null, offset, "", result);
            String name = ((String) result[0]).intern();
            build = new com.s.gn.Build(Dashboard.Build(), name);
            flowCounter = (flowState + 7) % 128;
        }
        cachedAccounts = build;
        return build;
    }

    @Override
    public final com.s.gn.Build and() {
        flowState = (flowCounter + 89) % 128;
        com.s.gn.Build build = cachedAnd;
        if (build == null) {
            long elapsed = SystemClock.elapsedRealtime();
            // Positive elapsed time gives start 130. Positive CPU time gives key 0, and
            // getAbsoluteGravity(0, 0) is 0, giving length 27, the fifteenth string's slice.
            int start = (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1) + 129;
            long cpuTime = android.os.Process.getElapsedCpuTime();
            char key = (char) ((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) - 1);
            int length = Gravity.getAbsoluteGravity(0, 0) + 27;
            Object[] result = new Object[1];
            decodeXor(start, key, length, result);
            String name = ((String) result[0]).intern();
            build = new com.s.gn.Build(Dashboard.Build(), name);
            flowCounter = (flowState + 1) % 128;
        }
        cachedAnd = build;
        return build;
    }

    @Override
    public final com.s.gn.Build at() {
        int next = flowState + 115;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        com.s.gn.Build build = cachedAt;
        if (build == null) {
            // A long-press timeout below 65536 gives start 100. The zero degree sign leaves key
            // 56494, and the length is 30, matching the fourteenth string.
            int start = 100 - (ViewConfiguration.getLongPressTimeout() >> 16);
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            char key = (char) (56494
                    - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1));
            int length = TextUtils.getTrimmedLength("") + 30;
            Object[] result = new Object[1];
            decodeXor(start, key, length, result);
            String name = ((String) result[0]).intern();
            build = new com.s.gn.Build(Dashboard.Build(), name);
        }
        cachedAt = build;
        flowState = (flowCounter + 69) % 128;
        return build;
    }

    @Override
    public final com.s.gn.Build building() {
        int next = flowState + 97;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        com.s.gn.Build build = cachedBuilding;
        if (build == null) {
            // Start 190, key 52761 and length 18 reproduce the seventeenth constructor string's
            // arguments.
            int start = 190 - Color.blue(0);
            char key = (char) (KeyEvent.normalizeMetaState(0) + 52761);
            int length = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 18;
            Object[] result = new Object[1];
            decodeXor(start, key, length, result);
            String name = ((String) result[0]).intern();
            build = new com.s.gn.Build(Dashboard.Build(), name);
            flowCounter = (flowState + 47) % 128;
        }
        cachedBuilding = build;
        return build;
    }

    @Override
    public final com.s.gn.Build built() {
        int next = flowState + 99;
        flowCounter = next % 128;
        com.s.gn.Build build;
        if (next % 2 != 0) {
            com.s.gn.Build cached = cachedBuilt;
            int failure = 76 / 0;
            if (cached != null) {
                build = cachedBuilt;
                cachedBuilt = build;
                return build;
            }
        } else if (cachedBuilt != null) {
            build = cachedBuilt;
            cachedBuilt = build;
            return build;
        }
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // complexToFraction of 0 is 0.0, so start is 223 and the key is 0. getTrimmedLength gives
        // 0, so the length is 21, the nineteenth string's slice.
        int start = 223 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
        fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        char key = (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
        int length = TextUtils.getTrimmedLength("") + 21;
        Object[] result = new Object[1];
        decodeXor(start, key, length, result);
        String name = ((String) result[0]).intern();
        build = new com.s.gn.Build(Dashboard.Build(), name);
        flowState = (flowCounter + 55) % 128;
        cachedBuilt = build;
        return build;
    }

    @Override
    public final com.s.gn.Build burden() {
        int state = flowState;
        int next = state + 13;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        com.s.gn.Build build = cachedBurden;
        if (build == null) {
            // getBitsPerPixel returns -1 for the unknown format 0, so start is 244. getDeadChar(0,
            // 0) is 0, giving key 44218, and the length is 15, matching the twentieth string.
            int start = 243 - ImageFormat.getBitsPerPixel(0);
            char key = (char) (KeyEvent.getDeadChar(0, 0) + 44218);
            int length = Color.alpha(0) + 15;
            Object[] result = new Object[1];
            decodeXor(start, key, length, result);
            String name = ((String) result[0]).intern();
            build = new com.s.gn.Build(Dashboard.Build(), name);
        } else {
            state += 71;
            flowCounter = state % 128;
        }
        cachedBurden = build;
        flowCounter = (flowState + 63) % 128;
        return build;
    }

    @Override
    public final com.s.gn.Build business() {
        int counter = flowCounter;
        flowState = (counter + 61) % 128;
        com.s.gn.Build build = cachedBusiness;
        if (build == null) {
            // The shift gives start 157 and keyCodeFromString yields 0 for the key. The length is
            // 33, the sixteenth string's slice.
            int start = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 157;
            char key = (char) KeyEvent.keyCodeFromString("");
            int length = 33 - (ViewConfiguration.getPressedStateDuration() >> 16);
            Object[] result = new Object[1];
            decodeXor(start, key, length, result);
            String name = ((String) result[0]).intern();
            build = new com.s.gn.Build(Dashboard.Build(), name);
        } else {
            counter += 15;
            flowState = counter % 128;
        }
        cachedBusiness = build;
        return build;
    }

    @Override
    public final com.s.gn.Build can() {
        int next = (flowState + 55) % 128;
        flowCounter = next;
        com.s.gn.Build build = cachedCan;
        if (build == null) {
            // Start is 207 - (-1) = 208. The minimum volume is 0.0, so the key is 45934, and the
            // length is 15, matching the eighteenth string.
            int start = 207 - android.os.Process.getGidForName("");
            float minVolume = AudioTrack.getMinVolume();
            char key = (char) (45934 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
            int length = 15 - View.resolveSize(0, 0);
            Object[] result = new Object[1];
            decodeXor(start, key, length, result);
            String name = ((String) result[0]).intern();
            build = new com.s.gn.Build(Dashboard.Build(), name);
            flowCounter = (flowState + 57) % 128;
        } else {
            next += 111;
            flowState = next % 128;
        }
        cachedCan = build;
        return build;
    }

    @Override
    public final com.s.gn.Build choice() {
        int next = (flowCounter + 99) % 128;
        flowState = next;
        com.s.gn.Build build = cachedChoice;
        if (build == null) {
            float distance = PointF.length(0.0F, 0.0F);
            // Start 282, key 1385 and length 26 reproduce the twenty-third constructor string's
            // arguments.
            int start = 282 - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1);
            char key = (char) (1385 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
            float minVolume = AudioTrack.getMinVolume();
            int length = 26 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            Object[] result = new Object[1];
            decodeXor(start, key, length, result);
            String name = ((String) result[0]).intern();
            build = new com.s.gn.Build(Dashboard.Build(), name);
        } else {
            next += 25;
            flowCounter = next % 128;
        }
        cachedChoice = build;
        int after = flowState + 101;
        flowCounter = after % 128;
        if (after % 2 != 0) {
            int failure = 16 / 0;
        }
        return build;
    }

    @Override
    public final com.s.gn.Build comes() {
        int next = flowState + 19;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        com.s.gn.Build build = cachedComes;
        if (build == null) {
            long threadTime = SystemClock.currentThreadTimeMillis();
            // Start is 309 - 1 = 308. Key 0 and a thread priority shift of 0 give length 30, the
            // final slice of the table.
            int start = 309 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
            char key = (char) ExpandableListView.getPackedPositionType(0L);
            int length = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 30;
            Object[] result = new Object[1];
            decodeXor(start, key, length, result);
            String name = ((String) result[0]).intern();
            build = new com.s.gn.Build(Dashboard.Build(), name);
            flowCounter = (flowState + 89) % 128;
        }
        cachedComes = build;
        return build;
    }

    @Override
    public final com.s.gn.Build compliance() {
        flowCounter = (flowState + 63) % 128;
        com.s.gn.Build build = cachedCompliance;
        if (build == null) {
            long timeout = ViewConfiguration.getZoomControlsTimeout();
            // The zoom timeout is positive, so start is 259. MeasureSpec.getMode(0) is 0, giving
            // key 8768, and the length is 23, matching the twenty-first string.
            int start = 260 - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1);
            char key = (char) (View.MeasureSpec.getMode(0) + 8768);
            int length = 23 - ExpandableListView.getPackedPositionGroup(0L);
            Object[] result = new Object[1];
            decodeXor(start, key, length, result);
            String name = ((String) result[0]).intern();
            build = new com.s.gn.Build(Dashboard.Build(), name);
        }
        cachedCompliance = build;
        int next = flowState + 103;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return build;
    }

    @Override
    public final com.s.gn.Build connected() {
        int next = flowState + 59;
        int counter = next % 128;
        flowCounter = counter;
        if (next % 2 != 0) {
            throw null;
        }
        com.s.gn.Build build = cachedConnected;
        if (build == null) {
            long packed = ExpandableListView.getPackedPositionForChild(0, 0);
            // The negative child packing makes the offset 126 - (-1) = 127, the same table offset
            // as elsewhere.
            int offset = 126 - (packed < 0L ? -1 : packed == 0L ? 0 : 1);
            Object[] result = new Object[1];
            decodeTable(null, null, offset, "", result);
            String name = ((String) result[0]).intern();
            build = new com.s.gn.Build(Dashboard.Build(), name);
        } else {
            counter += 15;
            flowState = counter % 128;
        }
        cachedConnected = build;
        return build;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is. At the
        // call site T is inferred as RuntimeException, so callers need no throws clause.
        throw (T) thrown;
    }
}

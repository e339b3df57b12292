/*
 * Stores string values in an Android SharedPreferences file whose name is built once per
 * construction by decode, which combines static tables with methods fetched through MethodLookup
 * and invoked by reflection. The constructor passes fixed arguments to decode, interns the result
 * and defers opening the file to the first prefs() call through a Kotlin Lazy. write and read both
 * go through prefs(), and all three step the shared static counters stateA and stateB modulo 128,
 * whose parity picks between a normal path and one that throws. Failures inside decode are
 * rethrown unchecked, unwrapped to their cause when they have one.
 */
package com.s.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.s.reflect.MethodLookup;
import com.s.strings.DecoderState;

import java.lang.reflect.Method;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** SharedPreferences-backed KeyValueStore bound to an Android Context. */
public final class PreferenceStore implements KeyValueStore {

    /**
     * Loop-branch counters shared by every decode call; counterA starts at 0 and stays even, since
     * the loops set counterB to counterA + 101 and the byte-mode update sets counterA to counterB
     * + 79, so both loops always take the branch that advances index.
     */
    private static int counterA = 0;
    private static int counterB = 1;
    /**
     * Keys handed to the reflected methods and, after XOR with the long constant, used as offsets
     * into the tables.
     */
    private static int seedA = 1402961603;
    private static int seedB = 1423562164;
    private static int seedC = 919220639;
    /**
     * stateA starts at 1 and every update below leaves it odd, so with calls made one after
     * another each derived stateB is even and the throwing branches are skipped.
     */
    private static int stateA = 1;
    private static int stateB = 0;
    /**
     * Source tables for decode: encodedBytes is used on the byte path, encodedShorts on the other.
     */
    private static short[] encodedShorts;
    private static byte[] encodedBytes = new byte[] { 93, 41, 31, 4, 28, 20, 1, 45, -14, 28, 19, 47, 29, 46, 31, 37, 1, 29, 63, 7, 27 };

    /**
     * Name passed to getSharedPreferences; set before prefsLazy so the lambda can read it.
     */
    final String decodedKey;
    private final Lazy prefsLazy;

    @Override
    public final void write(@NotNull String value, @NotNull String key) {
        // With stateA odd, stateB is even; example from stateA = 1: stateB = 108, prefs() then
        // sets stateB to 82, and stateA becomes 197 % 128 = 69, odd again.
        this.stateB = ((this.stateA + 107) % 128);
        // apply() updates the in-memory map at once and writes to disk in the background, so write
        // returns without waiting for the disk.
        prefs().edit().putString(key, value).apply();
        this.stateA = ((this.stateB + 115) % 128);
    }

    @Override
    @Nullable
    public final String read(@NotNull String key) {
        // From stateA = 1 this gives 110, even, so the throwing branch is skipped.
        this.stateB = ((this.stateA + 109) % 128);
        if (this.stateB % 2 != 0) {
            prefs().getString(key, null);
            throw null;
        }
        // A null default makes a missing key come back as null.
        String value = prefs().getString(key, null);
        // Uses stateB as last set inside prefs(), e.g. 82 gives 187 % 128 = 59, keeping stateA
        // odd.
        this.stateA = ((this.stateB + 105) % 128);
        return value;
    }

    public PreferenceStore(@NotNull Context context) {
        // Each argument is built from platform calls on constant inputs, so decode gets the same
        // five values on every construction.
        int seed = Color.red(0) - 122071797;
        int offset = View.MeasureSpec.getSize(0) - 1645470740;
        short addend = (short) (Drawable.resolveOpacity(0, 0) + 105);
        byte mask = (byte) ((ViewConfiguration.getTouchSlop() >> 8) + 12);
        int mode = -64 - Color.blue(0);
        Object[] result = new Object[1];
        // decode returns nothing and hands the string back in result[0].
        decode(seed, offset, addend, mask, mode, result);
        decodedKey = ((String) result[0]).intern();
        // Captures the context; the file is opened in private mode only when prefs() first asks
        // the Lazy for its value, not here.
        prefsLazy = LazyKt.lazy(() -> context.getSharedPreferences(decodedKey, Context.MODE_PRIVATE));
    }

    private final SharedPreferences prefs() {
        // With stateA odd both stateB values computed here are even, so neither side branch runs
        // and the Lazy value is returned.
        this.stateB = ((this.stateA + 1) % 128);
        if (this.stateB % 2 != 0) {
            SharedPreferences value = (SharedPreferences) this.prefsLazy.getValue();
            throw null;
        }
        SharedPreferences value = (SharedPreferences) this.prefsLazy.getValue();
        this.stateB = ((this.stateA + 81) % 128);
        if (this.stateB % 2 != 0) {
            int i = 58 / 0;
        }
        return value;
    }

    /** Builds a string from the encoded tables and stores it in out[0]. */
    private static void decode(int seed, int offset, short addend, byte mask, int mode, Object[] out) {
        // Every throwable, including the ones rethrown after the labelled block, ends in the catch
        // that rethrows it unchecked.
        try {
            DecoderState state = new DecoderState();
            StringBuilder builder = new StringBuilder();
            int modeKey = seedB;
            Throwable failure;
            // Each reflective call that fails stores its throwable in failure and breaks out of
            // this block to the rethrow code; normal completion returns from inside the block.
            decoding: {
                int count;
                try {
                    Object[] args = new Object[2];
                    args[1] = modeKey;
                    args[0] = mode;
                    // Reuses a cached method for this id; MethodLookup.load runs only on a miss,
                    // with id, char and size arguments derived from platform calls.
                    Object method = MethodLookup.cached(-2112708056);
                    if (method == null) {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        int lookupId = 35069 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                        char lookupChar = (char) (52989 - TextUtils.lastIndexOf("", '0'));
                        int lookupSize = MotionEvent.axisFromString("") + 51;
                        Class[] types = new Class[2];
                        types[1] = types[0] = int.class;
                        method = MethodLookup.load(lookupId, lookupChar, lookupSize, -1193880243, false, "s", types);
                    }
                    // The result of the reflected "s" method on mode and seedB; -1 selects byte
                    // mode, any other value is kept as the character count.
                    count = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decoding;
                }
                int byteMode;
                if (count == -1) {
                    byteMode = 1;
                } else {
                    byteMode = 0;
                }
                // Byte mode first builds a copy of encodedBytes by passing each byte to the
                // reflected "x" method; both branches call the same method id and differ only in
                // the arguments used to load it.
                if (byteMode != 0) {
                    byte[] data = encodedBytes;
                    if (data != null) {
                        int size = data.length;
                        byte[] decoded = new byte[size];
                        int index = 0;
                        while (index < size) {
                            int branch = counterA + 101;
                            counterB = branch % 128;
                            if (branch % 2 == 0) {
                                byte raw = data[index];
                                byte value;
                                try {
                                    Object[] args = {(int) raw};
                                    Object method = MethodLookup.cached(1704470292);
                                    if (method == null) {
                                        int lookupId = 80974 - Drawable.resolveOpacity(0, 0);
                                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                        method = MethodLookup.load(lookupId,
                                                (char) (convertQuartSecToDecDegrees > 0.0 ? 1
                                                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                                                TextUtils.indexOf("", "") + 18, 1599885425, false, "x",
                                                new Class[]{int.class});
                                    }
                                    value = (Byte) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decoding;
                                }
                                decoded[index] = value;
                                continue;
                            }
                            byte raw = data[index];
                            byte value;
                            try {
                                Object[] args = {(int) raw};
                                Object method = MethodLookup.cached(1704470292);
                                if (method == null) {
                                    method = MethodLookup.load(80974 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                            (char) KeyEvent.getDeadChar(0, 0),
                                            18 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), 1599885425, false,
                                            "x", new Class[]{int.class});
                                }
                                value = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decoding;
                            }
                            decoded[index] = value;
                            index++;
                        }
                        data = decoded;
                    }
                    // With byte data present, the count is recomputed from one table entry whose
                    // position comes from the same "s" method called on offset and seedC.
                    if (data != null) {
                        byte[] source = encodedBytes;
                        int offsetKey = seedC;
                        int position;
                        try {
                            Object[] args = new Object[2];
                            args[1] = offsetKey;
                            args[0] = offset;
                            Object method = MethodLookup.cached(-2112708056);
                            if (method == null) {
                                int lookupId = (ViewConfiguration.getLongPressTimeout() >> 16) + 35069;
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                char lookupChar = (char) (52991
                                        - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                int lookupSize = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                        + 49;
                                Class[] types = new Class[2];
                                types[1] = types[0] = int.class;
                                method = MethodLookup.load(lookupId, lookupChar, lookupSize, -1193880243, false, "s", types);
                            }
                            position = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decoding;
                        }
                        // The byte cast limits the first term to −128..127 before the
                        // seedB-derived value is added, so count may come out zero or negative.
                        count = (byte) ((byte) (int) (source[position] ^ 0x364243a854d9d58bL)
                                + (int) (seedB ^ 0x364243a854d9d58bL));
                    } else {
                        // Same derivation using encodedShorts, indexed directly by offset plus a
                        // seedC-derived value.
                        count = (short) ((short) (int) (encodedShorts[offset + (int) (seedC ^ 0x364243a854d9d58bL)]
                                ^ 0x364243a854d9d58bL) + (int) (seedB ^ 0x364243a854d9d58bL));
                    }
                }
                // When count is not positive no characters are produced and out[0] receives an
                // empty string.
                if (count > 0) {
                    // The last table position of the run; the loop below walks downward from here,
                    // and byte mode starts one position higher.
                    int start = offset + count - 2 + (int) (seedC ^ 0x364243a854d9d58bL);
                    int extra;
                    if (byteMode != 0) {
                        // Keeps counterA even for the loops of later decode calls.
                        counterA = (counterB + 79) % 128;
                        extra = 1;
                    } else {
                        extra = 0;
                    }
                    state.index = start + extra;
                    int firstKey = seedA;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = firstKey;
                        args[1] = seed;
                        args[0] = state;
                        // The reflected "u" method gets the state, seed, seedA and the builder,
                        // and its return value is treated as the StringBuilder to extend.
                        Object method = MethodLookup.cached(1187926847);
                        if (method == null) {
                            int lookupId = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 53038;
                            char lookupChar = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 60215);
                            int lookupSize = (byte) KeyEvent.getModifierMetaStateMask() + 41;
                            Class[] types = new Class[4];
                            types[0] = Object.class;
                            types[2] = types[1] = int.class;
                            types[3] = Object.class;
                            method = MethodLookup.load(lookupId, lookupChar, lookupSize, 2081039450, false, "u", types);
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break decoding;
                    }
                    ((StringBuilder) appended).append(state.current);
                    state.previous = state.current;
                    // A XOR-decoded copy of the table is built here, but only whether it is
                    // non-null decides useBytes; the loop reads encodedBytes itself.
                    byte[] data = encodedBytes;
                    if (data != null) {
                        int size = data.length;
                        byte[] decoded = new byte[size];
                        int index = 0;
                        while (index < size) {
                            int branch = counterA + 119;
                            counterB = branch % 128;
                            if (branch % 2 == 0) {
                                decoded[index] = (byte) (int) (data[index] ^ 0x364243a854d9d58bL);
                                continue;
                            }
                            decoded[index] = (byte) (int) (data[index] ^ 0x364243a854d9d58bL);
                            index++;
                        }
                        data = decoded;
                    }
                    int useBytes = data != null ? 1 : 0;
                    // Starting from 1 runs count − 1 iterations, one per remaining character.
                    state.count = 1;
                    while (state.count < count) {
                        if (useBytes != 0) {
                            byte element = (byte) (int) (encodedBytes[state.index--] ^ 0x364243a854d9d58bL);
                            // Each character is the previous one plus ((element + addend) ^ mask),
                            // truncated to char; for example a previous 100 and a term of 5 give
                            // 105.
                            state.current = (char) (state.previous + ((byte) (element + addend) ^ mask));
                        } else {
                            short element = (short) (int) (encodedShorts[state.index--] ^ 0x364243a854d9d58bL);
                            state.current = (char) (state.previous + ((short) (element + addend) ^ mask));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.count++;
                    }
                }
                out[0] = builder.toString();
                return;
            }
            // Method.invoke wraps exceptions thrown by the invoked method in
            // InvocationTargetException, so its cause is the original exception; a throwable
            // without a cause is rethrown as is.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only lets the compiler see that this
            // path ends.
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so any throwable, checked ones included, leaves
        // unchanged without being declared.
        throw (T) thrown;
    }
}

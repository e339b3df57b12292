/*
 * Declares a connection contract whose implementations take incoming bytes through onData and run
 * connect calls that return bytes, plus static helpers shared by every implementation.
 * connectWithDefaults fills in a timeout from a bit mask and forwards to the seven-argument
 * connect. Given a non-null marker, it instead throws with a message built by decode. decode
 * assembles a string from the empty table, the buildId seed and a key, calling helpers that
 * MethodLookup finds at run time. rethrow lets decode's failures escape without checked
 * declarations.
 */
package com.stripe.cots.pin.ui;

import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.support.reflect.MethodLookup;
import com.cipher.stream.Counter2;
import com.stripe.cots.pin.SecurePinException;
import com.stripe.cots.pin.ZKeyBoxException;

import java.lang.reflect.Method;

import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

import org.jetbrains.annotations.NotNull;

/**
 * Interface fields are implicitly public, static and final, so buildId and empty are constants
 * shared by all implementations.
 */
public interface Connect {
    /**
     * Set once when the interface initializes; decode passes it as the seed for every character it
     * produces.
     */
    public static long buildId = initBuildId();
    /**
     * Table that decode reads at offset plus position.
     */
    public static char[] empty = {};

    public static long initBuildId() {
        return 891745379244678078L;
    }

    public abstract void onData(@NotNull byte[] data);

    public abstract void connect();

    /**
     * The form that connectWithDefaults forwards to, with the timeout in milliseconds; it must
     * return a non-null array and may throw either pin exception, which reaches the caller
     * unchanged.
     */
    @NotNull
    public abstract byte[] connect(@NotNull String s, @NotNull String s2, @NotNull String s3, @NotNull byte[] data, @NotNull Enum type, int option, int timeoutMillis) throws SecurePinException, ZKeyBoxException;

    // Fills in a one minute timeout when bit 0x40 of the mask is set; a non-null marker is rejected.
    public static byte[] connectWithDefaults(Connect connect, String s, String s2, String s3, byte[] data, Enum type, int option, int timeoutMillis, int defaultsMask, Object marker) throws SecurePinException, ZKeyBoxException {
        // A null marker is the normal path; any other marker skips the connect call entirely.
        if (marker == null) {
            // Only bit 0x40 is tested, so other bits of defaultsMask have no effect here: a mask
            // of 0x41 replaces timeoutMillis with 60000, while a mask of 0x01 keeps whatever the
            // caller passed.
            if ((defaultsMask & 0x40) != 0) {
                Duration.Companion companion = Duration.Companion;
                // One minute in whole milliseconds is 60000, which fits in an int, so the cast
                // loses nothing.
                timeoutMillis = ((int)Duration.getInWholeMilliseconds_impl(DurationKt.toDuration(1, DurationUnit.MINUTES)));
            }
            return connect.connect(s, s2, s3, data, type, option, timeoutMillis);
        }
        // decode writes its result into element zero, so a one-element array serves as the output
        // slot.
        String[] arrstring = new String[1];
        // The key, length and offset are all computed from platform calls at run time, so the
        // message depends on what those calls return.
        decode((char)(AndroidCharacter.getMirror('0') + 18969), (int)(81 - (ViewConfiguration.getScrollBarSize() >> 8)), (int)ExpandableListView.getPackedPositionGroup(0L), (Object[])arrstring);
        throw new UnsupportedOperationException(arrstring[0].intern());
    }

    // Builds a string from the character table through reflectively resolved helpers.
    private static void decode(char key, int length, int offset, Object[] out) {
        // Every failure inside, checked or not, ends in the outer catch and leaves through
        // rethrow, so callers see the thrown exception without decode declaring it.
        try {
            Counter2 counter = new Counter2();
            // Holds one value per output character; length sets both array sizes and how many
            // table entries are read.
            long[] values = new long[length];
            // The loops use counter.index as their position and only reset it to zero here, so
            // they advance solely through the reflective call that receives counter.
            counter.index = 0;
            Throwable error;
            while (true) {
                int position = counter.index;
                // Once every position has a value, the second pass turns the values into
                // characters.
                if (position >= length) {
                    char[] chars = new char[length];
                    counter.index = 0;
                    while (true) {
                        int charPosition = counter.index;
                        if (charPosition >= length) {
                            // Reached only after all length characters are filled; with a length
                            // of zero the string is empty and no helper is called.
                            out[0] = new String(chars);
                            return;
                        }
                        // The narrowing cast keeps the low 16 bits of each value.
                        chars[charPosition] = (char) (int) values[charPosition];
                        try {
                            Object[] args = new Object[2];
                            args[1] = counter;
                            args[0] = counter;
                            // The method is fetched from a cache by id and resolved with its
                            // parameter types only when the cache has none.
                            Object method = MethodLookup.getCached(-159515319);
                            if (method == null) {
                                method = MethodLookup.resolve(KeyEvent.normalizeMetaState(0) + 27582,
                                        (char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                        View.resolveSizeAndState(0, 0, 0) + 20, -860255700, false, "",
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // A helper failure in this pass leaves both loops and is rethrown
                            // after unwrapping below.
                            error = thrown;
                            break;
                        }
                    }
                    break;
                }
                // Reads the table entry at offset plus position, so offset plus length must not
                // exceed the table size.
                char c = empty[offset + position];
                Long mapped;
                try {
                    Object[] args = {(int) c};
                    Object method = MethodLookup.getCached(1653487691);
                    if (method == null) {
                        method = MethodLookup.resolve((ViewConfiguration.getPressedStateDuration() >> 16) + 23975,
                                (char) (3543 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                                TextUtils.getOffsetAfter("", 0) + 20, 1481264942, false, "", new Class[]{int.class});
                    }
                    // The first helper maps the character's code to a Long.
                    mapped = (Long) ((Method) method).invoke(null, args);
                    mapped.longValue();
                } catch (Throwable thrown) {
                    error = thrown;
                    break;
                }
                // Each value comes from four inputs: the mapped Long, the position, the buildId
                // seed and the key as an int.
                long index = position;
                long seed = buildId;
                long decoded;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = seed;
                    args[1] = index;
                    args[0] = mapped;
                    Object method = MethodLookup.getCached(2116958863);
                    if (method == null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int first = 42325 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                        char second = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 29864);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        int third = 37 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                        Class[] types = new Class[4];
                        Class<Long> longType = long.class;
                        types[0] = longType;
                        types[1] = longType;
                        types[2] = longType;
                        types[3] = int.class;
                        method = MethodLookup.resolve(first, second, third, 1156206058, false, "", types);
                    }
                    decoded = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break;
                }
                // The value is stored before counter advances, so each position is written exactly
                // once.
                values[position] = decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = counter;
                    args[0] = counter;
                    Object method = MethodLookup.getCached(-159515319);
                    if (method == null) {
                        int first = 27581 - TextUtils.lastIndexOf("", '0');
                        char second = (char) (TextUtils.indexOf("", '0') + 1);
                        float maxVolume = AudioTrack.getMaxVolume();
                        method = MethodLookup.resolve(first, second, 21 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), -860255700,
                                false, "", new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    // On success the loop moves to the next position; the break below is reached
                    // only after a failure.
                    continue;
                } catch (Throwable thrown) {
                    error = thrown;
                }
                break;
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the cause, when present, is the helper's own exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Throws any throwable without declaring it.
    static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check happens and any throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}

/*
 * Hands out random ints and records each one in usedIds so that it is never returned twice.
 * initRandom() must run before nextId(): it creates the list and builds the SecureRandom by
 * reflection, using a class name produced by decodeString. To draw a candidate, nextId() calls a
 * method whose name also comes from decodeString; the method takes (long, int, int) and returns an
 * IntStream. nextId() retries when the value is already in usedIds. The static key is set by
 * resetKey() in the static initializer and is used by decodeString.
 */
package com.s.outcome;

import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import com.s.cipher.CipherState;
import com.s.reflection.MethodLookup;

import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

/*
* Hands out random ids that are not repeated within the process
* * */
public final class UniqueIdGenerator {
    /**
     * Set by initRandom(), and used as the receiver of the reflective draw in nextId().
     */
    private static SecureRandom random;

    /**
     * Holds every id returned so far; each initRandom() call replaces it with a new empty list.
     * contains() scans the whole list, so each check grows with the number of ids issued.
     */
    private static List<Integer> usedIds;
    private static long key;
    /**
     * Passed together with upperBound as the last two arguments of the draw method: 1 and
     * Integer.MAX_VALUE.
     */
    private static int lowerBound = 1;
    private static int upperBound = Integer.MAX_VALUE;

    static  {
        resetKey();
    }

    public static void initRandom() {
        try {
            // The list is assigned before the SecureRandom is built, so it exists even if that
            // step throws.
            usedIds = new ArrayList<>();
            try {
                float minVolume = AudioTrack.getMinVolume();
                // The seed is the sign of the minimum volume plus one: 0.0 gives 1, a positive
                // value gives 2.
                int seed = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1;
                Object[] className = new Object[1];
                decodeString(seed, "", className);
                // The named class is instantiated through its no-argument constructor and cast to
                // SecureRandom.
                random = (SecureRandom) Class.forName((String) className[0]).getDeclaredConstructor().newInstance();
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Restores the constant that decodeString uses; the static initializer calls it once.
     */
    public static void resetKey() { key = -2479245822236335531L; }

    /**
     * Being synchronized, the contains-then-add on usedIds and the use of random happen for one
     * caller at a time.
     */
    public static synchronized int nextId() {
        try {
            // Up to 11 attempts to draw an id that was not handed out before
            for (int i = 0; i <= 10; i++) {
                IntStream stream;
                try {
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    // A result of 0.0 gives a classSeed of 1.
                    int classSeed = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 1;
                    Object[] className = new Object[1];
                    decodeString(classSeed, "", className);
                    Class<?> randomClass = Class.forName((String) className[0]);
                    float complexValue = TypedValue.complexToFloat(0);
                    // Likewise, a result of 0.0 gives a methodSeed of 1.
                    int methodSeed = 1 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1);
                    Object[] methodName = new Object[1];
                    decodeString(methodSeed, "", methodName);
                    // Requests a stream of size 1 bounded by lowerBound and upperBound; only its
                    // first element is used.
                    stream = (IntStream) randomClass.getMethod((String) methodName[0], new Class[]{long.class, int.class, int.class}).invoke(random, new Object[]{1L, lowerBound, upperBound});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int randomSeed = stream.findFirst().getAsInt();
                // On a collision, the loop goes on to draw again.
                if (!usedIds.contains(Integer.valueOf(randomSeed))) {
                    usedIds.add(Integer.valueOf(randomSeed));
                    return randomSeed;
                }
            }
            throw new SecurityException("");
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Decodes an obfuscated string and stores the result in out[0]
    private static void decodeString(int seed, String encoded, Object[] out) {
        try {
            char[] chars = encoded != null ? encoded.toCharArray() : null;
            CipherState state = new CipherState();
            // This uses the same prepare, header and per-character steps as ProfileBuilder's
            // decodeString, but touches no counters.
            char[] decoded = CipherState.prepare(key ^ 0x5fbcc10d5a9d2b86L, chars, seed);
            state.position = 4;
            // Each character from index 4 on is mixed with header character index % 4; for
            // example, index 5 uses decoded[1] and offset 1.
            while (state.position < decoded.length) {
                int index = state.position;
                state.offset = index - 4;
                long mixed = decoded[index] ^ decoded[index % 4];
                long offset = state.offset;
                long keyValue = key;
                try {
                    Object charDecoder = MethodLookup.cached(-118489622);
                    if (charDecoder == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        charDecoder = MethodLookup.resolve(46562 - TextUtils.indexOf("", '0', 0, 0),
                                (char) (24400 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
                                42 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), -1037333873, false, "",
                                new Class[] { long.class, long.class, long.class });
                    }
                    // The resolved static method returns the replacement character for this
                    // position.
                    decoded[index] = (Character) ((Method) charDecoder).invoke(null, new Object[] { mixed, offset, keyValue });
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    // Only this call moves state.position forward, and the loop ends only when it
                    // passes decoded.length.
                    Object advance = MethodLookup.cached(-1165997974);
                    if (advance == null) {
                        advance = MethodLookup.resolve(53643 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                TextUtils.indexOf("", "", 0) + 32, -2143011057, false, "",
                                new Class[] { Object.class, Object.class });
                    }
                    ((Method) advance).invoke(null, new Object[] { state, state });
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The text starts after the four-character header.
            out[0] = new String(decoded, 4, decoded.length - 4);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Rethrows any Throwable without declaring it, which lets the callers above propagate checked
     * causes.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable exception) throws T { throw (T) exception; }
}

/*
 * Holds the two identifiers that key the GPO steps, both in the current namespace. Their names are
 * decoded in the constructor by an XOR routine, whose key for each string comes from a platform
 * call combined with a constant. Two more decoded strings are kept as fields. The getters also
 * update the static counters phase and pending, which all instances share.
 */
package com.s.fj;

import android.os.SystemClock;
import android.view.View;

import com.s.cipher.XorCipherState;
import com.s.ids.Identifier;
import com.s.ids.Namespace;

/**
 * Identifiers of the GPO steps, named from strings decoded on construction.
 */
public final class ProcessKeys {

    /**
     * Static XOR key shared by every decode call; only its low 16 bits survive the char cast.
     */
    private static long key = 1356761200132485658L;
    private static int phase = 1;
    private static int pending;

    private Identifier primaryBuilder;
    private Identifier secondBuilder;
    private final String productName;
    private final String productVersion;

    /**
     * Updates the static pending counter from phase before returning the identifier.
     */
    public final Identifier getSecondBuilder() {

        int i = phase;
        Identifier builder = secondBuilder;

        int i1 = i + 61;
        pending = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return builder;
    }

    public ProcessKeys() {
        // The key for each string is a constant adjusted by a platform call's result.
        int i = 30341 - View.MeasureSpec.makeMeasureSpec(0, 0);
        Object[] os = new Object[1];
        decode("", i, os);
        productName = ((String) os[0]).intern();

        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // The ternary turns the thread time into its sign, -1, 0 or 1, which is subtracted from
        // the constant. Example: any positive time gives 1.
        int i1 = 57944 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        Object[] os1 = new Object[1];
        decode("", i1, os1);
        productVersion = ((String) os1[0]).intern();

        int i2 = 30341 - View.MeasureSpec.getMode(0);
        Object[] os2 = new Object[1];
        decode("", i2, os2);
        String secondName = ((String) os2[0]).intern();

        primaryBuilder = new Identifier(
                Namespace.current(),
                secondName);

        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // Example: a positive elapsed time adds 1 to the constant.
        int i3 = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 57942;
        Object[] os3 = new Object[1];
        decode("", i3, os3);
        String builderName = ((String) os3[0]).intern();

        secondBuilder =
                new Identifier(
                        Namespace.current(),
                        builderName);
    }

    /**
     * Updates both static counters, pending and then phase, before returning the identifier.
     */
    public final Identifier getPrimaryBuilder() {
        int i = phase + 41;
        int i1 = i % 128;
        pending = i1;
        if (i % 2 != 0) {
            throw null;
        }
        Identifier builder = primaryBuilder;
        i1 += 85;
        phase = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return builder;
    }

    /**
     * XOR-decodes a string with a position-dependent key and stores it in rawDecoded[0].
     */
    private static void decode(String pickle_str, int load, Object[] rawDecoded) {
        // A null input leaves sFormat null, so reading its length throws NullPointerException.
        char[] sFormat = pickle_str != null ? pickle_str.toCharArray() : null;
        String result;
        // The lock guards the static key and index in XorCipherState, which every caller shares.
        synchronized (XorCipherState.lock) {
            XorCipherState.key = load;
            char[] decoded = new char[sFormat.length];
            XorCipherState.index = 0;
            while (XorCipherState.index < sFormat.length) {
                int i = XorCipherState.index;
                // Multiplication binds before XOR. Example: at position 2 with load 10, the
                // character is XORed with 20, then with the static key, and the char cast keeps 16
                // bits.
                decoded[i] = (char) (sFormat[i] ^ XorCipherState.key * i ^ key);
                XorCipherState.index++;
            }
            result = new String(decoded);
        }
        // The result is returned through the array's first slot.
        rawDecoded[0] = result;
    }
}

/*
 * At construction, builds three StoredValue handles in the default store and four interned
 * strings, all from names produced by the private decode routine. Each decode call takes a salt
 * char and an int offset computed from Android platform calls, and hands back its string through a
 * one-element array. The three getters return the StoredValue fields. As a side effect they
 * advance the static counters state and lastState modulo 128, which never change which value is
 * returned.
 */
package com.s.config;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.s.cipher.DecoderState;
import com.s.store.StoredValue;
import com.s.store.Stores;

public final class ConfigEntries {
    /**
     * keyChar, keyInt and keyLong are XORed into every decoded char, so changing any one of them
     * changes every string that decode produces.
     */
    private static char keyChar = '\u1a1e';
    private static int keyInt;
    private static long keyLong;
    /**
     * lastState and state are shared by all instances and all getters. Each getter adds its own
     * constants, so the sequence of values depends on the order of calls.
     */
    private static int lastState;
    private static int state = 1;
    private final String firstKey;
    private final String typeKey;
    private final String shortKey;
    private final String sdkKey;
    private final StoredValue primaryInfo;
    private final StoredValue secondaryInfo;
    private final StoredValue connectInfo;

    public final StoredValue getConnectInfo() {
        // Example: with state at its initial value of 1, lastState becomes 10 and state becomes
        // (10 + 91) % 128 = 101.
        int i = lastState = (state + 9) % 128;
        StoredValue value = connectInfo;
        state = (i + 91) % 128;
        return value;
    }

    // Decodes an obfuscated string and stores the result in result[0].
    private static void decode(String data, String key, String seed, char salt, int offset, Object[] result) {
        // Null inputs become null arrays. Key and seed are later indexed at positions 0 through 3,
        // so each needs at least four chars, and data must be non-null for its length to be read.
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] dataChars = data != null ? data.toCharArray() : null;
        String decoded;
        // The lock serialises use of DecoderState.position and DecoderState.lastChar, which are
        // static and shared by every caller. Working on clones leaves the caller's arrays
        // unchanged.
        synchronized (DecoderState.lock) {
            char[] keyCopy = keyChars.clone();
            char[] seedCopy = seedChars.clone();
            // The salt alters only the first key char and the offset alters only the third seed
            // char. Different salts or offsets therefore give different output from the same data,
            // key and seed.
            keyCopy[0] = (char) (salt ^ keyCopy[0]);
            seedCopy[2] += (char) offset;
            int length = dataChars.length;
            char[] output = new char[length];
            DecoderState.position = 0;
            while (true) {
                int index = DecoderState.position;
                if (index >= length) {
                    break;
                }
                int next = (index + 2) % 4;
                int target = (index + 3) % 4;
                // For index i, the mixing value is (key[i%4] * 32718 + seed[(i+2)%4]) % 65535.
                // Seed slot (i+3)%4 then takes the quotient built from that slot's key char and
                // the same seed char, and key slot (i+3)%4 takes the mixing value, so each step
                // feeds the ones after it.
                int product = keyCopy[index % 4] * 32718;
                char seedChar = seedCopy[next];
                char mixed = (char) ((product + seedChar) % 65535);
                DecoderState.lastChar = mixed;
                seedCopy[target] = (char) ((keyCopy[target] * 32718 + seedChar) / 65535);
                keyCopy[target] = mixed;
                int current = DecoderState.position;
                // Each output char is the data char XORed with the mixing value and the three
                // static key fields, cut to 16 bits by the char cast.
                output[current] = (char) (int) (mixed ^ dataChars[current] ^ keyLong ^ keyInt ^ keyChar);
                DecoderState.position = current + 1;
            }
            decoded = new String(output);
        }
        result[0] = decoded;
    }

    public ConfigEntries() {
        // Each of the seven blocks follows one pattern: compute a salt and an offset from platform
        // calls, decode into a fresh one-element array, then cast result[0] to String and intern
        // it.
        char firstSalt = (char) (Color.red(0) + 23223);
        int firstOffset = MotionEvent.axisFromString("") + 446737137;
        Object[] firstResult = new Object[1];
        decode("",
                "", "\0\0\0\0", firstSalt, firstOffset, firstResult);
        firstKey = ((String) firstResult[0]).intern();
        char typeSalt = (char) (android.os.Process.myPid() >> 22);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int typeOffset = -180893458 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        Object[] typeResult = new Object[1];
        decode("",
                "", "\0\0\0\0", typeSalt, typeOffset, typeResult);
        typeKey = ((String) typeResult[0]).intern();
        char shortSalt = (char) Color.argb(0, 0, 0, 0);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int shortOffset = packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1;
        Object[] shortResult = new Object[1];
        decode("",
                "", "\0\0\0\0", shortSalt, shortOffset, shortResult);
        shortKey = ((String) shortResult[0]).intern();
        char sdkSalt = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 30881);
        int trimmedLength = TextUtils.getTrimmedLength("");
        Object[] sdkResult = new Object[1];
        decode("",
                "", "\0\0\0\0", sdkSalt, trimmedLength, sdkResult);
        sdkKey = ((String) sdkResult[0]).intern();
        char primarySalt = (char) (23223 - Color.argb(0, 0, 0, 0));
        int primaryOffset = (ViewConfiguration.getTouchSlop() >> 8) + 446737136;
        Object[] primaryResult = new Object[1];
        decode("",
                "", "\0\0\0\0", primarySalt, primaryOffset, primaryResult);
        String primaryName = ((String) primaryResult[0]).intern();
        // The last three decoded names become keys of StoredValue objects bound to
        // Stores.defaultStore(). The first four names are kept only as strings.
        primaryInfo = new StoredValue(Stores.defaultStore(), primaryName);
        char secondarySalt = (char) Color.alpha(0);
        int secondaryOffset = KeyEvent.getDeadChar(0, 0) - 180893459;
        Object[] secondaryResult = new Object[1];
        decode("",
                "", "\0\0\0\0", secondarySalt, secondaryOffset, secondaryResult);
        String secondaryName = ((String) secondaryResult[0]).intern();
        secondaryInfo = new StoredValue(Stores.defaultStore(), secondaryName);
        char connectSalt = (char) View.resolveSizeAndState(0, 0, 0);
        int connectOffset = ViewConfiguration.getTapTimeout() >> 16;
        Object[] connectResult = new Object[1];
        decode("",
                "", "\0\0\0\0", connectSalt, connectOffset, connectResult);
        String connectName = ((String) connectResult[0]).intern();
        connectInfo = new StoredValue(Stores.defaultStore(), connectName);
    }

    public final StoredValue getPrimaryInfo() {
        // Example: state 101 gives lastState (101 + 43) % 128 = 16 and then state (16 + 53) % 128
        // = 69.
        int i = lastState = (state + 43) % 128;
        StoredValue value = primaryInfo;
        state = (i + 53) % 128;
        return value;
    }

    public final StoredValue getSecondaryInfo() {
        // Unlike the other getters, this one writes only lastState and leaves state untouched. It
        // throws NullPointerException through throw null when state + 53 is odd, i.e. when state
        // is even. Example: state 1 gives 54, which is even, so it returns and leaves lastState at
        // (1 + 107) % 128 = 108.
        int current = ConfigEntries.state;
        int i = current + 53;
        lastState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        StoredValue value = secondaryInfo;
        current += 107;
        lastState = current % 128;
        return value;
    }
}

/*
 * Holds two interned names and two Identifiers in the root namespace, all produced once in the
 * constructor by decrypt, each with a result length taken from a platform value. decrypt returns
 * its string through a one-element array and keeps its read position in the shared
 * DecodeState.index, guarded by DecodeState.lock. The getters return the two Identifiers.
 */
package com.gardatia.core;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.gardatia.id.Identifier;
import com.gardatia.id.Namespace;
import com.gardatia.text.DecodeState;

public final class IdentifierPair {
    /**
     * One of four 16-bit constants mixed into every round of decrypt.
     */
    private static char keyC = '\u2354';
    private static char keyB = '\ua900';
    private static char keyD = '\uea4c';
    private static int round = 1;
    private static int seed;
    private static char keyA = '\uefcd';
    private final String nameA;
    private final String nameB;
    private Identifier primaryBuild;
    private Identifier secondaryBuild;

    public final Identifier getPrimaryBuild() {
        int i = seed;
        Identifier build = primaryBuild;
        int i1 = i + 11;
        round = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 38 / 0;
        }
        return build;
    }

    // Decodes an obfuscated string in two-char blocks with 16 TEA-style rounds.
    private static void decrypt(String s, int i, Object[] os) {
        char[] cs = (char[]) (s != null ? s.toCharArray() : s);
        String s1;
        synchronized (DecodeState.lock) {
            char[] cs1 = new char[cs.length];
            DecodeState.index = 0;
            char[] cs2 = new char[2];
            while (true) {
                int i1 = DecodeState.index;
                if (i1 >= cs.length) {
                    break;
                }
                // Blocks are two chars, so the input length is expected to be even; the read at
                // index+1 would otherwise pass the end of the array.
                cs2[0] = cs[i1];
                i1++;
                cs2[1] = cs[i1];
                int i2 = 58224;
                // Since + binds tighter than ^, the second char loses (c1+i2) ^ ((c1<<4)+keyA) ^
                // ((c1>>>5)+keyB), and the first then loses a like mix of the new second char with
                // keyC and keyD; the char casts wrap each result modulo 65536.
                for (int i3 = 0; i3 < 16; i3++) {
                    char c = cs2[1];
                    char c1 = cs2[0];
                    char c2 = (char) (c - (c1 + i2 ^ (c1 << 4) + keyA ^ (c1 >>> 5) + keyB));
                    cs2[1] = c2;
                    int i4 = c2 + i2 ^ (c2 << 4) + keyC;
                    cs2[0] = (char) (c1 - ((c2 >>> 5) + keyD ^ i4));
                    i2 -= 40503;
                }
                int i3 = DecodeState.index;
                cs1[i3] = cs2[0];
                cs1[i3 + 1] = cs2[1];
                DecodeState.index = i3 + 2;
            }
            // Only the first i decoded chars are kept, so i must not exceed the input length.
            s1 = new String(cs1, 0, i);
        }
        os[0] = s1;
    }

    public IdentifierPair() {
        int i = 19 - TextUtils.getOffsetBefore("", 0);
        Object[] os = new Object[1];
        decrypt("",
                i, os);
        nameA = ((String) os[0]).intern();
        float minVolume = AudioTrack.getMinVolume();
        // 13 minus the sign of the minimum volume: a positive minimum gives 12, zero gives 13.
        int i1 = 13 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        Object[] os1 = new Object[1];
        decrypt("", i1, os1);
        nameB = ((String) os1[0]).intern();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int i2 = 20 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
        Object[] os2 = new Object[1];
        decrypt("",
                i2, os2);
        String str = ((String) os2[0]).intern();
        primaryBuild = new Identifier(Namespace.root(), str);
        int i3 = 13 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        Object[] os3 = new Object[1];
        decrypt("", i3, os3);
        str = ((String) os3[0]).intern();
        secondaryBuild = new Identifier(Namespace.root(), str);
    }

    public final Identifier getSecondaryBuild() {
        int i = seed + 121;
        round = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return secondaryBuild;
    }
}

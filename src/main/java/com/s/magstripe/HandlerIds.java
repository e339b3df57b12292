/*
 * Supplies the identifier under which the magstripe reader registers its handler. The constructor
 * runs the static decode routine twice on the same packed ints, keeping one result as the name and
 * wrapping the other in an Identifier for the current scope, which handlerKey returns. decode
 * holds CipherState.LOCK because it reads and writes CipherState's static position and halves.
 */
package com.s.magstripe;

import android.os.SystemClock;
import android.widget.ExpandableListView;

import com.s.cipher.CipherState;

public final class HandlerIds {
    private final String name;
    private com.s.ident.Identifier messageBuilder;
    private static int index = 0;
    private static int state = 1;
    /**
     * Eighteen subkeys: entries 0 to 15 feed the sixteen rounds and entries 16 and 17 the final
     * step; each call works on a clone so rotate never alters this table.
     */
    private static int[] keys = {-1631114080, 1757668204, -520220870, 1962807289, 1157077586, 976586583, 783725993,
            1569769404, 94615186, -2122390931, -1833316498, -2061733258, -873919714, -1605632003,
            1310127330, 1844426111, -2141714147, 1037255054};

    /**
     * With state at 1, next is 88, so the shared index becomes 88 and the stored Identifier is
     * returned.
     */
    public final com.s.ident.Identifier handlerKey() {
        int current = state;
        com.s.ident.Identifier identifier = this.messageBuilder;
        int next = 87 + current;
        index = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return identifier;
    }

    // decodes two-char pairs of the packed ints through a 16-round Feistel network
    private static void decode(int[] key, int len, Object[] out) {
        String s;
        synchronized (CipherState.LOCK) {
            char[] input = new char[4];
            // Two chars per input int; only the first len are kept, so len may not exceed twice
            // the key length.
            char[] output = new char[key.length << 1];
            int[] expanded = (int[]) keys.clone();
            CipherState.position = 0;

            // Each step reads two ints and position advances by 2, so the key length must be even.
            while (CipherState.position < key.length) {
                int block = CipherState.position;
                // Each int is split into high and low 16-bit chars and rejoined below, giving back
                // the same 32 bits as left and right.
                input[0] = (char) (key[block] >> 16);
                input[1] = (char) key[block];
                input[2] = (char) (key[block + 1] >> 16);
                input[3] = (char) key[block + 1];

                CipherState.left = (input[0] << 16) + input[1];
                CipherState.right = (input[2] << 16) + input[3];

                CipherState.rotate(expanded);
                for (int i = 0; i < 16; i++) {
                    int mixed = CipherState.mix(CipherState.left ^= expanded[i]) ^ CipherState.right;
                    int previous = CipherState.left;
                    CipherState.left = mixed;
                    CipherState.right = previous;
                }

                // Undoes the last round's swap, then whitens the halves with subkeys 16 and 17.
                int left = CipherState.left;
                int right = CipherState.left = CipherState.right;
                CipherState.right = left;
                int finalRight = left ^ expanded[16];
                CipherState.right = finalRight;
                int finalLeft = right ^ expanded[17];
                CipherState.left = finalLeft;


                input[0] = (char) (finalLeft >>> 16);
                input[1] = (char) finalLeft;
                input[2] = (char) (finalRight >>> 16);
                input[3] = (char) finalRight;

                CipherState.rotate(expanded);
                int position = CipherState.position;
                // Block p fills output slots 2p through 2p+3, so consecutive blocks never overlap.
                output[position << 1] = input[0];
                output[(position << 1) + 1] = input[1];
                output[(position << 1) + 2] = input[2];
                output[(position << 1) + 3] = input[3];

                CipherState.position = position + 2;

            }
            s = new String(output, 0, len);
        }
        out[0] = s;
    }

    public HandlerIds() {
        int[] key2 = {566609737, -2091000724};
        long left = ExpandableListView.getPackedPositionForGroup(0);
        // 4 shifted by the sign of the packed position: 3 if negative, 4 if zero, 5 if positive.
        int len2 = 4 + (left < 0 ? -1 : (left == 0 ? 0 : 1));
        Object[] result2 = new Object[1];
        decode(key2, len2, result2);
        String decoded = ((String) result2[0]).intern();
        this.name = decoded;
        int[] key = {566609737, -2091000724};
        long timeMillis = SystemClock.currentThreadTimeMillis();
        // Thread time in milliseconds is not negative, so len comes to 4.
        int len = 5 - (timeMillis < -1 ? -1 : (timeMillis == -1 ? 0 : 1));
        Object[] result = new Object[1];
        decode(key, len, result);
        String decoded2 = ((String) result[0]).intern();
        this.messageBuilder = new com.s.ident.Identifier(com.s.ident.Scope.current(), decoded2);
    }

}

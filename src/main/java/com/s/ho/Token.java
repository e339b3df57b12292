/*
 * Interns Token instances by key in a static map, so obtain returns the first Token built for a
 * key. Every obtain call also moves the shared sequence and index counters modulo 128. The static
 * block fills the key table and creates the map, so it must finish before any obtain call.
 */
package com.s.ho;

import java.util.HashMap;
import java.util.Map;

public class Token {
    private final String label;
    private final String key;
    private final String data;
    /**
     * Keyed by the key argument; a repeated key returns the cached instance, and the later label
     * and data are discarded.
     */
    private static Map<String, Token> cache;
    private static int[] keys;
    private static int sequence = 1;
    private static int index;

    private Token(String label, String key, String data) {
        this.label = label;
        this.data = data;
        this.key = key;
    }


    public static synchronized Token obtain(String label, String key, String data) {
            // sequence comes from the index left by the previous call. After the static block,
            // index is 58, so sequence is 25 and next is 58. Next is even, so the token is
            // returned and index stays 58.
            sequence = (index + 95) % 128;
            Token token = cache.get(key);
            if (token == null) {
                token = new Token(label, key, data);
                cache.put(key, token);
            }

            int next = sequence + 33;
            index = next % 128;

            // an odd counter ends in a NullPointerException
            if (next % 2 == 0) {
                return token;
            }
            throw null;

    }

    public static void initKeys() {
        keys = new int[]{182852645, -1043963177, -429318402, -1247681431, -1009914375, -1295974597, 720212401,
                -398939799, 1878811919, -1615859648, -1030742425, -2135956865, 1409782018, -1844776363, 490761584, 1575256362,
                -305534809, -209996734};
    }


    static {
        initKeys();
        // Calling getState forces SessionHolder to initialize, so its shared session exists before
        // the map does.
        SessionHolder.getState();
        cache = new HashMap<>();
        // With sequence starting at 1, temp1 is 58, so index starts at 58 and the even check
        // passes.
        int temp1 = sequence + 57;
        index = temp1 % 128;
        if (temp1 % 2 != 0) {
            throw null;
        }
    }

}

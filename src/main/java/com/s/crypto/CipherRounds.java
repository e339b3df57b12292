/*
 * Provides a table-driven word mix over four S-box lookups, one per input byte, and an in-place
 * reversal of an int array.
 */
package com.s.crypto;

/** Table-driven round function over four S-boxes, and in-place array reversal. */
public final class CipherRounds {

    public static int callCount;
    public static int state;
    public static int step;
    public static final Object lock = new Object();

    public static int tableMix(int word) {
        // Addition binds tighter than XOR, so this is (box0 + box1) ^ box2; word >>> 24 already
        // lies in 0–255.
        int s0 = CipherTables.AesTables.sBoxes[0][(word >>> 24)] + CipherTables.AesTables.sBoxes[1][((word >>> 16) & 255)] ^ CipherTables.AesTables.sBoxes[2][((word >>> 8) & 255)];
        int mixed = s0 + CipherTables.AesTables.sBoxes[3][(word & 255)];
        return mixed;
    }

    public static void reverse(int[] values) {
        int n = values.length;
        // Swaps n/2 pairs, so a middle element stays put: [1,2,3] becomes [3,2,1].
        for (int i = 0; i < n / 2; i++) {
            int tmp = values[i];
            values[i] = values[(n - i - 1)];
            values[(n - i - 1)] = tmp;
        }
    }
}

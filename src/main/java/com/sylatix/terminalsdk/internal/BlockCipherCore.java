package com.sylatix.terminalsdk.internal;

/**
 * Feistel block cipher core operating on two 32-bit halves.
 */
public class BlockCipherCore {

  private static void reverseKeys(int[] keys) {
    int tmp;
    for (int i = 0; i < keys.length / 2; i++) {
      tmp = keys[i];
      keys[i] = keys[keys.length - i - 1];
      keys[keys.length - i - 1] = tmp;
    }
  }

  /**
   * Processes one 64-bit block given as two ints and writes the result into res.
   * For decryption the key order is reversed temporarily.
   */
  public static void processBlock(
          int l, int r, boolean encryption, int rounds, int[] keys, int[][] sBoxes, int[] res) {

    if (!encryption){
      reverseKeys(keys);
    }

    for (int i = 0; i < rounds; i++) {
      int tmp1 = l ^ keys[i];
      int tmp0 = r ^ feistelRound(tmp1, sBoxes);
      l = tmp0;
      r = tmp1;
    }
    int tmp1 = l ^ keys[keys.length - 2];
    int tmp0 = r ^ keys[keys.length - 1];

    //resets the key so that it is the same as taken
    if (!encryption){
      reverseKeys(keys);
    }

    res[0] = tmp0;
    res[1] = tmp1;
  }

  /**
   * The Feistel round function.
   *
   * @param value1 The value to be changed by the round function.
   * @return The new value.
   */
  private static int feistelRound(int value1, int[][] sBoxes) {
    return (sBoxes[0][(value1 >>> 24)] + sBoxes[1][(value1 >>> 16) & 0xff]
            ^ sBoxes[2][(value1 >>> 8) & 0xff]) + sBoxes[3][value1 & 0xff];
  }
}

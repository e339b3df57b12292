/*
 * Builds the AES lookup tables once, when the class loads: forward and inverse S-boxes, four
 * byte-rotated tables of inverse MixColumns products, and ten round constants. The first loop
 * fills sbox, and the second loop reads it to fill everything else.
 */
package com.garvira.crypto;

public abstract class AesTables {
  public AesTables() {
  }

  /**
   * Holds te0 rotated by 16 bits, while te1 and te3 hold te0 rotated right by 8 and 24 bits.
   */
  public static final int[] encTable2 = new int[256];
  public static final int[] te0 = new int[256];
  public static final int[] te1 = new int[256];
  public static final int[] te3 = new int[256];
  public static final int[] roundConstants = new int[10];
  public static final byte[] sbox = new byte[256];
  public static final byte[] invSbox = new byte[256];

  /**
   * Splits each byte of i, lowest byte first, into four 2-bit fields, lowest bits first; a low
   * byte of 0xE4 gives b[0] = {0, 1, 2, 3}.
   */
  public static byte[][] splitBytes(int i) {
    byte[][] b = new byte[4][];
    for (int c = 0; c < 4; c++) {
      int k = i >>> (c << 3);
      b[c] = new byte[]{(byte) (k & 0x03), (byte) ((k >> 2) & 0x03), (byte) ((k >> 4) & 0x03),
          (byte) ((k >> 6) & 0x03)};
    }
    return b;
  }

  static {
    // tables are generated using finite field arithmetic at class-load time
    // rather than including as literals.
    // generate the forward and reverse S-boxes
    int a, c;
    // a steps through the powers of 3 while c steps through their inverses, so every nonzero byte
    // gets an entry before a returns to 1.
    for (a = 1, c = 1; ; ) {
      /* Multiply 'a' by 3 (0x03 == x + 1) */
      a = (byte) (a ^ (a << 1) ^ ((a & 0x80) != 0 ? 0x1B : 0));

      /* Divide 'c' by 3 */
      c = (byte) ((c ^ (c << 1)));
      c ^= (byte) (c << 2);
      c ^= (byte) (c << 4);
      c ^= (byte) ((c & 0x80) != 0 ? 0x09 : 0);

      int x = c & 0xFF;
      int y = ((x << 1) | (x >> 7));
      x ^= y;
      y = ((y << 1) | (y >> 7));
      x ^= y;
      y = ((y << 1) | (y >> 7));
      x ^= y;
      y = ((y << 1) | (y >> 7));
      sbox[a & 0xFF] = (byte) (x ^ y ^ 0x63);

      if (a == 1)
        break;
    }

    // the c == 0 case isn't handled by the algorithm above
    sbox[0] = (byte) 0x63;
    for (int i = 0; i < 256; i++) {
      int s = sbox[i] & 0xFF;
      invSbox[s] = (byte) i;

      // decryption tables: inverse MixColumns { 0E, 09, 0D, 0B } of the
      // inverse S-box value, stored at the S-box position

      int x1 = i;
      int x2 = x1 << 1;
      if (x2 >= 256)
        x2 ^= 0x0011B;

      int x4 = x2 << 1;
      if (x4 >= 256)
        x4 ^= 0x0011B;

      int x8 = x4 << 1;
      if (x8 >= 256)
        x8 ^= 0x0011B;

      int x9 = x8 ^ x1;

      int x14 = (x2 ^ x4 ^ x8);

      // Packs 0x0E·i, 0x09·i, 0x0D·i and 0x0B·i from the top byte down; for i = 1 this gives
      // 0x0E090D0B.
      int value = (x14 << 24) | (x9 << 16) | ((x9 ^ x4) << 8) | (x9 ^ x2);
      te0[s] = value;
      te1[s] = (value >>> 8) | (value << 24);
      encTable2[s] = (value >>> 16) | (value << 16);
      te3[s] = (value << 8) | (value >>> 24);

      // calculate the round constants
      a = 1;
      roundConstants[0] = a << 24;
      for (int xx = 1; xx < 10; xx++) {
        a <<= 1;
        if (a >= 256)
          a ^= 0x0011B;
        // Doubling past 0x80 reduces by 0x11B, so the constants run 0x01 through 0x80, then 0x1B
        // and 0x36, each stored in the top byte.
        roundConstants[xx] = a << 24;
      }
    }
  }
}

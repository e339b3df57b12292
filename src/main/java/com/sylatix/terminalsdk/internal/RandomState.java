/*
 * Builds a four-element long state from two ints and updates such arrays in place. createState
 * seeds element 0 from the inputs and derives each later element from the one before via mix.
 * advanceState combines two arrays, taking every index modulo 4.
 */
package com.sylatix.terminalsdk.internal;

public class RandomState {

  /**
   * 64 bit mixing transformation.
   */
  private static long mix(long seed, long factor, int shiftSz, int off) {
    long newValue = seed ^ (seed >> shiftSz);
    newValue *= factor;
    newValue += off;
    return newValue;
  }

  public static long[] createState(int n1, int n2) {
    long[] seed = new long[4];

    // Masking each int to 32 bits stops a negative n2 from sign-extending over the high half that
    // holds n1.
    long first = ((((long) n1) & 0x00000000ffffffffL) << 32) | (((long) n2) & 0x00000000ffffffffL);
    seed[0] = first;
    for (int i = 1; i < seed.length; i++) {
      seed[i] = nextSeed(seed[i - 1], i);

    }
    return seed;
  }

  private static long nextSeed(long si1, int i) {
    return mix(si1, 1812433253L, 30, i);
  }


  public static void advanceState(long[] seed1, long[] seed2, int i) {
    long seed1i = seed1[i % 4];
    final long newSeed1i = 2147483085 * seed1i;
    final long seed2i2 = seed2[(i + 2) % 4];
    long seedi = (newSeed1i + seed2i2) % 2147483647;


    int mix2SeedIndex = (i + 3) % 4;
    seed2[mix2SeedIndex] = ((2147483085 * seed1[mix2SeedIndex]) + seed2i2) / 2147483647;
    seed1[(i + 3) % 4] = seedi;
  }
}

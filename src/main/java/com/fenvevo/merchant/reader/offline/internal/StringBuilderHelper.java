package com.fenvevo.merchant.reader.offline.internal;

public final class StringBuilderHelper {

  /** Builds a string from the prefix only; the suffix argument is not used. */
  public static String buildString(int initialCapacity, String prefix, String suffix) {
    return new StringBuilder(initialCapacity)
        .append(prefix)
        .toString();
  }
}

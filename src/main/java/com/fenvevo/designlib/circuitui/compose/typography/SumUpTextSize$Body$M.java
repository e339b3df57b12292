/*
 * Singleton M size of the Body group: getSp of 16 and 22 for the current theme, and 17 and 24
 * under brand refresh.
 */
package com.fenvevo.designlib.circuitui.compose.typography;

import androidx.core.math.MathUtils;

public final class SumUpTextSize$Body$M extends SumUpTextSize$Body {
   public static final SumUpTextSize$Body$M INSTANCE = new SumUpTextSize$Body$M(MathUtils.getSp(16), MathUtils.getSp(22), MathUtils.getSp(17), MathUtils.getSp(24));

   public SumUpTextSize$Body$M(long currentFontSize, long currentLineHeight, long brandRefreshFontSize, long brandRefreshLineHeight) {
      super(currentFontSize, currentLineHeight, brandRefreshFontSize, brandRefreshLineHeight);
   }

   @Override
   public final String toString() {
      return "M";
   }

   @Override
   public final int hashCode() {
      return 1886066289;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Equal by class alone, which matches the fixed hashCode, even for instances built with
         // other values through the public constructor.
         return !(other instanceof SumUpTextSize$Body$M) ? false : true;
      }
   }
}

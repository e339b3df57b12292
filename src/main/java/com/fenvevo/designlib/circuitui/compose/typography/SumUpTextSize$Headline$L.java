/*
 * Singleton L size of the Headline group: getSp of 32 and 36 for the current theme and 32 and 34
 * under brand refresh, so the line height shrinks by two.
 */
package com.fenvevo.designlib.circuitui.compose.typography;

import androidx.core.math.MathUtils;

public final class SumUpTextSize$Headline$L extends SumUpTextSize$Headline {
   /**
    * Order is current font size, current line height, brand refresh font size, then brand refresh
    * line height.
    */
   public static final SumUpTextSize$Headline$L INSTANCE = new SumUpTextSize$Headline$L(MathUtils.getSp(32), MathUtils.getSp(36), MathUtils.getSp(32), MathUtils.getSp(34));

   public SumUpTextSize$Headline$L(long currentFontSize, long currentLineHeight, long brandRefreshFontSize, long brandRefreshLineHeight) {
      super(currentFontSize, currentLineHeight, brandRefreshFontSize, brandRefreshLineHeight);
   }

   @Override
   public final String toString() {
      return "L";
   }

   @Override
   public final int hashCode() {
      return 1262022178;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof SumUpTextSize$Headline$L) ? false : true;
      }
   }
}

/*
 * Singleton M size of the Headline group: getSp of 22 and 26 for the current theme and 24 and 26
 * under brand refresh, so only the font size changes.
 */
package com.fenvevo.designlib.circuitui.compose.typography;

import androidx.core.math.MathUtils;

public final class SumUpTextSize$Headline$M extends SumUpTextSize$Headline {
   public static final SumUpTextSize$Headline$M INSTANCE = new SumUpTextSize$Headline$M(MathUtils.getSp(22), MathUtils.getSp(26), MathUtils.getSp(24), MathUtils.getSp(26));

   public SumUpTextSize$Headline$M(long currentFontSize, long currentLineHeight, long brandRefreshFontSize, long brandRefreshLineHeight) {
      super(currentFontSize, currentLineHeight, brandRefreshFontSize, brandRefreshLineHeight);
   }

   @Override
   public final String toString() {
      return "M";
   }

   @Override
   public final int hashCode() {
      return 1262022179;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Equality ignores the stored sizes and checks only the class, which fits the constant
         // hashCode.
         return !(other instanceof SumUpTextSize$Headline$M) ? false : true;
      }
   }
}

/*
 * Singleton S size of the Headline group: getSp of 18 and 22 for the current theme, and 19 and 22
 * under brand refresh.
 */
package com.fenvevo.designlib.circuitui.compose.typography;

import androidx.core.math.MathUtils;

public final class SumUpTextSize$Headline$S extends SumUpTextSize$Headline {
   public static final SumUpTextSize$Headline$S INSTANCE = new SumUpTextSize$Headline$S(MathUtils.getSp(18), MathUtils.getSp(22), MathUtils.getSp(19), MathUtils.getSp(22));

   public SumUpTextSize$Headline$S(long currentFontSize, long currentLineHeight, long brandRefreshFontSize, long brandRefreshLineHeight) {
      super(currentFontSize, currentLineHeight, brandRefreshFontSize, brandRefreshLineHeight);
   }

   @Override
   public final String toString() {
      // Gives the bare letter, the same string as the Body, Compact and Display S sizes, so the
      // group is not visible in the text.
      return "S";
   }

   @Override
   public final int hashCode() {
      return 1262022185;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof SumUpTextSize$Headline$S) ? false : true;
      }
   }
}

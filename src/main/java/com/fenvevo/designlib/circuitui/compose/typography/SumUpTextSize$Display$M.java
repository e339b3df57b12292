/*
 * Singleton M size of the Display group: getSp of 48 and 56, identical for the current and brand
 * refresh themes.
 */
package com.fenvevo.designlib.circuitui.compose.typography;

import androidx.core.math.MathUtils;

public final class SumUpTextSize$Display$M extends SumUpTextSize$Display {
   /**
    * Because the pair repeats, getFontSize and getLineHeight give getSp(48) and getSp(56)
    * whichever result the theme check returns.
    */
   public static final SumUpTextSize$Display$M INSTANCE = new SumUpTextSize$Display$M(MathUtils.getSp(48), MathUtils.getSp(56), MathUtils.getSp(48), MathUtils.getSp(56));

   public SumUpTextSize$Display$M(long currentFontSize, long currentLineHeight, long brandRefreshFontSize, long brandRefreshLineHeight) {
      super(currentFontSize, currentLineHeight, brandRefreshFontSize, brandRefreshLineHeight);
   }

   @Override
   public final String toString() {
      return "M";
   }

   @Override
   public final int hashCode() {
      return 79743153;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof SumUpTextSize$Display$M) ? false : true;
      }
   }
}

/*
 * Singleton L size of the Display group, with getSp of 64 and 72 under both themes, the largest
 * values among all the sizes here.
 */
package com.fenvevo.designlib.circuitui.compose.typography;

import androidx.core.math.MathUtils;

public final class SumUpTextSize$Display$L extends SumUpTextSize$Display {
   public static final SumUpTextSize$Display$L INSTANCE = new SumUpTextSize$Display$L(MathUtils.getSp(64), MathUtils.getSp(72), MathUtils.getSp(64), MathUtils.getSp(72));

   public SumUpTextSize$Display$L(long currentFontSize, long currentLineHeight, long brandRefreshFontSize, long brandRefreshLineHeight) {
      super(currentFontSize, currentLineHeight, brandRefreshFontSize, brandRefreshLineHeight);
   }

   @Override
   public final String toString() {
      return "L";
   }

   @Override
   public final int hashCode() {
      return 79743152;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Two objects are equal whenever both are SumUpTextSize$Display$L, whatever their stored
         // values, and hashCode is constant to match.
         return !(other instanceof SumUpTextSize$Display$L) ? false : true;
      }
   }
}

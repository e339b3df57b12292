/*
 * Singleton L size of the Compact group, with getSp of 18 and 24 for both themes, so SumUpTextSize
 * returns the same pair either way.
 */
package com.fenvevo.designlib.circuitui.compose.typography;

import androidx.core.math.MathUtils;

public final class SumUpTextSize$Compact$L extends SumUpTextSize$Compact {
   public static final SumUpTextSize$Compact$L INSTANCE = new SumUpTextSize$Compact$L(MathUtils.getSp(18), MathUtils.getSp(24), MathUtils.getSp(18), MathUtils.getSp(24));

   public SumUpTextSize$Compact$L(long currentFontSize, long currentLineHeight, long brandRefreshFontSize, long brandRefreshLineHeight) {
      super(currentFontSize, currentLineHeight, brandRefreshFontSize, brandRefreshLineHeight);
   }

   @Override
   public final String toString() {
      return "L";
   }

   @Override
   public final int hashCode() {
      return -1581001007;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Equality is decided by class, not by the four stored values, and hashCode is a fixed
         // constant to match.
         return !(other instanceof SumUpTextSize$Compact$L) ? false : true;
      }
   }
}

/*
 * Singleton L size of the Body group: getSp of 20 and 24 for the current theme and 20 and 26 under
 * brand refresh, so only the line height changes.
 */
package com.fenvevo.designlib.circuitui.compose.typography;

import androidx.core.math.MathUtils;

public final class SumUpTextSize$Body$L extends SumUpTextSize$Body {
   public static final SumUpTextSize$Body$L INSTANCE = new SumUpTextSize$Body$L(MathUtils.getSp(20), MathUtils.getSp(24), MathUtils.getSp(20), MathUtils.getSp(26));

   public SumUpTextSize$Body$L(long currentFontSize, long currentLineHeight, long brandRefreshFontSize, long brandRefreshLineHeight) {
      super(currentFontSize, currentLineHeight, brandRefreshFontSize, brandRefreshLineHeight);
   }

   @Override
   public final String toString() {
      // Gives the same text as the L sizes of the other groups, so toString does not tell the
      // groups apart.
      return "L";
   }

   @Override
   public final int hashCode() {
      return 1886066288;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof SumUpTextSize$Body$L) ? false : true;
      }
   }
}

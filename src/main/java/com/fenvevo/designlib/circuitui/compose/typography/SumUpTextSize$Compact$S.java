/*
 * Singleton S size of the Compact group: getSp of 13 and 15 for the current theme, and 14 and 15
 * under brand refresh.
 */
package com.fenvevo.designlib.circuitui.compose.typography;

import androidx.core.math.MathUtils;

public final class SumUpTextSize$Compact$S extends SumUpTextSize$Compact {
   public static final SumUpTextSize$Compact$S INSTANCE = new SumUpTextSize$Compact$S(MathUtils.getSp(13), MathUtils.getSp(15), MathUtils.getSp(14), MathUtils.getSp(15));

   public SumUpTextSize$Compact$S(long currentFontSize, long currentLineHeight, long brandRefreshFontSize, long brandRefreshLineHeight) {
      super(currentFontSize, currentLineHeight, brandRefreshFontSize, brandRefreshLineHeight);
   }

   @Override
   public final String toString() {
      // Returns only the size letter, the same string as the Body, Display and Headline S sizes,
      // so the group is not part of the text.
      return "S";
   }

   @Override
   public final int hashCode() {
      return -1581001000;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof SumUpTextSize$Compact$S) ? false : true;
      }
   }
}

/*
 * Singleton M size of the Compact group: getSp of 15 and 17 for the current theme and 16 and 17
 * under brand refresh, so only the font size grows.
 */
package com.fenvevo.designlib.circuitui.compose.typography;

import androidx.core.math.MathUtils;

public final class SumUpTextSize$Compact$M extends SumUpTextSize$Compact {
   /**
    * Values follow the constructor order: current font, current line, brand refresh font, brand
    * refresh line.
    */
   public static final SumUpTextSize$Compact$M INSTANCE = new SumUpTextSize$Compact$M(MathUtils.getSp(15), MathUtils.getSp(17), MathUtils.getSp(16), MathUtils.getSp(17));

   public SumUpTextSize$Compact$M(long currentFontSize, long currentLineHeight, long brandRefreshFontSize, long brandRefreshLineHeight) {
      super(currentFontSize, currentLineHeight, brandRefreshFontSize, brandRefreshLineHeight);
   }

   @Override
   public final String toString() {
      return "M";
   }

   @Override
   public final int hashCode() {
      return -1581001006;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof SumUpTextSize$Compact$M) ? false : true;
      }
   }
}

/*
 * Singleton S size of the Body group: getSp of 14 and 20 for the current theme and 15 and 20 under
 * brand refresh, so only the font size changes.
 */
package com.fenvevo.designlib.circuitui.compose.typography;

import androidx.core.math.MathUtils;

public final class SumUpTextSize$Body$S extends SumUpTextSize$Body {
   /**
    * Argument order is current font size, current line height, brand refresh font size, then brand
    * refresh line height.
    */
   public static final SumUpTextSize$Body$S INSTANCE = new SumUpTextSize$Body$S(MathUtils.getSp(14), MathUtils.getSp(20), MathUtils.getSp(15), MathUtils.getSp(20));

   public SumUpTextSize$Body$S(long currentFontSize, long currentLineHeight, long brandRefreshFontSize, long brandRefreshLineHeight) {
      super(currentFontSize, currentLineHeight, brandRefreshFontSize, brandRefreshLineHeight);
   }

   @Override
   public final String toString() {
      return "S";
   }

   @Override
   public final int hashCode() {
      return 1886066295;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof SumUpTextSize$Body$S) ? false : true;
      }
   }
}

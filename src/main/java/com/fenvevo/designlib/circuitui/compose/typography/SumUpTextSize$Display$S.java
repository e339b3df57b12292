/*
 * Singleton S size of the Display group: getSp of 40 and 46 for both themes, so the theme never
 * changes its metrics.
 */
package com.fenvevo.designlib.circuitui.compose.typography;

import androidx.core.math.MathUtils;

public final class SumUpTextSize$Display$S extends SumUpTextSize$Display {
   public static final SumUpTextSize$Display$S INSTANCE = new SumUpTextSize$Display$S(MathUtils.getSp(40), MathUtils.getSp(46), MathUtils.getSp(40), MathUtils.getSp(46));

   public SumUpTextSize$Display$S(long currentFontSize, long currentLineHeight, long brandRefreshFontSize, long brandRefreshLineHeight) {
      super(currentFontSize, currentLineHeight, brandRefreshFontSize, brandRefreshLineHeight);
   }

   @Override
   public final String toString() {
      return "S";
   }

   @Override
   public final int hashCode() {
      return 79743159;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Equal to any object of this final class; together with the constant hashCode this keeps
         // hash-based collections consistent.
         return !(other instanceof SumUpTextSize$Display$S) ? false : true;
      }
   }
}

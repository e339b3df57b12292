/*
 * Singleton Plus variant of SumUpTierIndicatorType, with a fixed toString, a constant hashCode and
 * equality decided by class.
 */
package com.fenvevo.designlib.circuitui.components.tier;

public final class SumUpTierIndicatorType$Plus extends SumUpTierIndicatorType {
   public static final SumUpTierIndicatorType$Plus INSTANCE = new SumUpTierIndicatorType$Plus();

   @Override
   public final String toString() {
      return "Plus";
   }

   @Override
   public final int hashCode() {
      return 1611253350;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Any SumUpTierIndicatorType$Plus equals any other, including ones made through the
         // implicit public constructor, which matches the constant hashCode.
         return !(other instanceof SumUpTierIndicatorType$Plus) ? false : true;
      }
   }
}

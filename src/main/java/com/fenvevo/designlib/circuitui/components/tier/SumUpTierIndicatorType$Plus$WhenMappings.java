/*
 * Builds a table from SumUpTierIndicatorSize ordinal to case number: S maps to 1, M to 2, L to 3,
 * and any other constant to 0.
 */
package com.fenvevo.designlib.circuitui.components.tier;

public abstract class SumUpTierIndicatorType$Plus$WhenMappings {
   public static final int[] $EnumSwitchMapping$0;

   static {
      int[] mapping = new int[SumUpTierIndicatorSize.values().length];
      // NoSuchFieldError is swallowed, so a missing constant only leaves its slot at 0.
      try {
         mapping[SumUpTierIndicatorSize.S.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[SumUpTierIndicatorSize.M.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[SumUpTierIndicatorSize.L.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      $EnumSwitchMapping$0 = mapping;
   }
}

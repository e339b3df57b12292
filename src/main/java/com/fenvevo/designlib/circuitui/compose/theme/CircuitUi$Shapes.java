/*
 * Holds five shared RoundedCornerShape values, built once when the class initializes by passing
 * one number to RoundedCornerShapeKt.RoundedCornerShape_0680j_4; small uses 8, while extraSmall,
 * medium, large and extraLarge all use 16.
 */
package com.fenvevo.designlib.circuitui.compose.theme;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

public abstract class CircuitUi$Shapes {
   public static final RoundedCornerShape extraSmall;
   public static final RoundedCornerShape small;
   public static final RoundedCornerShape medium;
   public static final RoundedCornerShape large;
   public static final RoundedCornerShape extraLarge;

   static {
      extraSmall = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(16);
      small = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(8);
      medium = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(16);
      large = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(16);
      extraLarge = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(16);
   }
}

/*
 * Three shared spacing floats, set once when the class loads: byte_ is 8, mega 16 and giga 24.
 */
package com.fenvevo.designlib.circuitui.compose.theme;

public abstract class CircuitUi$Spaces {
  public static final float byte_;
  public static final float mega;
  public static final float giga;

   static {
      byte_ = 8;
      mega = 16;
      giga = 24;
   }
}

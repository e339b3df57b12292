/*
 * Abstract Compact group of SumUpTextSize; it declares nothing of its own and passes the four
 * sizes straight to the parent.
 */
package com.fenvevo.designlib.circuitui.compose.typography;

public abstract class SumUpTextSize$Compact extends SumUpTextSize {
   public SumUpTextSize$Compact(long currentFontSize, long currentLineHeight, long brandRefreshFontSize, long brandRefreshLineHeight) {
      super(currentFontSize, currentLineHeight, brandRefreshFontSize, brandRefreshLineHeight);
   }
}

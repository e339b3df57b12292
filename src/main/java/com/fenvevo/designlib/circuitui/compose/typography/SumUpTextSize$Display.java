/*
 * Abstract Display group of SumUpTextSize; it has no members of its own and hands all four sizes
 * to the parent constructor.
 */
package com.fenvevo.designlib.circuitui.compose.typography;

public abstract class SumUpTextSize$Display extends SumUpTextSize {
   public SumUpTextSize$Display(long currentFontSize, long currentLineHeight, long brandRefreshFontSize, long brandRefreshLineHeight) {
      super(currentFontSize, currentLineHeight, brandRefreshFontSize, brandRefreshLineHeight);
   }
}

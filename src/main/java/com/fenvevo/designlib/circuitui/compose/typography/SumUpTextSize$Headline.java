/*
 * Abstract Headline group of SumUpTextSize; it adds nothing and forwards the four sizes to the
 * parent constructor unchanged.
 */
package com.fenvevo.designlib.circuitui.compose.typography;

public abstract class SumUpTextSize$Headline extends SumUpTextSize {
   public SumUpTextSize$Headline(long currentFontSize, long currentLineHeight, long brandRefreshFontSize, long brandRefreshLineHeight) {
      super(currentFontSize, currentLineHeight, brandRefreshFontSize, brandRefreshLineHeight);
   }
}

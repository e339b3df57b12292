/*
 * Abstract Body group under SumUpTextSize; it adds no members and forwards all four sizes to the
 * parent constructor.
 */
package com.fenvevo.designlib.circuitui.compose.typography;

public abstract class SumUpTextSize$Body extends SumUpTextSize {
   public SumUpTextSize$Body(long currentFontSize, long currentLineHeight, long brandRefreshFontSize, long brandRefreshLineHeight) {
      super(currentFontSize, currentLineHeight, brandRefreshFontSize, brandRefreshLineHeight);
   }
}

/*
 * Stores a font size and a line height for each of two themes and returns the pair for the theme
 * in effect, as Log.isBrandRefreshThemeApplied reports it for the given Composer.
 */
package com.fenvevo.designlib.circuitui.compose.typography;

import androidx.compose.runtime.Composer;

import com.fenvevo.android.logging.Log;

public abstract class SumUpTextSize {
  public final long currentFontSize;
  public final long currentLineHeight;
  public final long brandRefreshFontSize;
  public final long brandRefreshLineHeight;

  public SumUpTextSize(long currentFontSize, long currentLineHeight, long brandRefreshFontSize, long brandRefreshLineHeight) {
      this.currentFontSize = currentFontSize;
      this.currentLineHeight = currentLineHeight;
      this.brandRefreshFontSize = brandRefreshFontSize;
      this.brandRefreshLineHeight = brandRefreshLineHeight;
   }

   /**
    * Returns brandRefreshFontSize when that check is true and currentFontSize otherwise; for Body
    * M that is getSp(17) versus getSp(16).
    */
   public final long getFontSize(Composer composer) {
      long fontSize;
      if (Log.isBrandRefreshThemeApplied(composer)) {
         fontSize = this.brandRefreshFontSize;
      } else {
         fontSize = this.currentFontSize;
      }

      return fontSize;
   }

   /**
    * Makes its own theme check; for Body L it returns getSp(26) with brand refresh and getSp(24)
    * without.
    */
   public final long getLineHeight(Composer composer) {
      long lineHeight;
      if (Log.isBrandRefreshThemeApplied(composer)) {
         lineHeight = this.brandRefreshLineHeight;
      } else {
         lineHeight = this.currentLineHeight;
      }

      return lineHeight;
   }
}

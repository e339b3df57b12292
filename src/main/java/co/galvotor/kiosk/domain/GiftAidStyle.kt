/*
 * Derives the colours and image for the Gift Aid screens from a primary colour string and a button
 * colour string.
 */
package co.galvotor.kiosk.domain

import android.graphics.Color
import androidx.annotation.DrawableRes
import co.galvotor.kiosk.R
import co.galvotor.kiosk.util.isDark
import co.galvotor.kiosk.util.safeParse
import co.galvotor.kiosk.util.setLightness

class GiftAidStyle(primaryColourString: String?, buttonColourString: String?) {
    val primaryColour: Int = safeParse(primaryColourString)
    val buttonColour: Int = safeParse(buttonColourString)
    val buttonTextColour: Int
    val primaryTextColour: Int

    val secondaryButtonColour: Int
    val secondaryButtonTextColour: Int

    @DrawableRes
    val giftAidImage: Int

    /**
     * Text colours are white on dark backgrounds and black otherwise. The secondary button uses
     * the button colour with its lightness set to 0.55, and its text colour is chosen the same
     * way. The white image is picked when the primary colour is dark.
     */
    init {
        buttonTextColour = if (isDark(buttonColour)) Color.WHITE else Color.BLACK
        primaryTextColour = if (isDark(primaryColour)) Color.WHITE else Color.BLACK

        secondaryButtonColour = setLightness(buttonColour, 0.55f)
        secondaryButtonTextColour = if (isDark(secondaryButtonColour)) Color.WHITE else Color.BLACK

        giftAidImage = if (isDark(primaryColour)) R.drawable.giftaid_white else R.drawable.giftaid
    }
}

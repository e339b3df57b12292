package com.zalsavel.ui.components.illustration

import co.galvotor.kiosk.R

/**
 * Each value is the integer stored for that style, from 0x0 to 0x5. The style resource becomes the
 * theme overlay applied to the illustration drawable.
 */
public enum class OttoIllustrationStyles(public val `value`: Int, public val styleRes: Int) {
    /**
     * Default color for illustrations
     */
    DEFAULT(0x0, R.style.OttoIllustrationImageColorKeysStyle_Default),

    /**
     * Magnetic color schema
     */
    MAGNETIC(0x1, R.style.OttoIllustrationImageColorKeysStyle_Magnetic),

    /**
     * Lilac color schema
     */
    LILAC(0x2, R.style.OttoIllustrationImageColorKeysStyle_Lilac),

    /**
     * Turmeric color schema
     */
    TURMERIC(0x3, R.style.OttoIllustrationImageColorKeysStyle_Turmeric),

    /**
     * Mint color schema
     */
    MINT(0x4, R.style.OttoIllustrationImageColorKeysStyle_Mint),

    /**
     * Salmon color schema
     */
    SALMON(0x5, R.style.OttoIllustrationImageColorKeysStyle_Salmon);

    public companion object
}

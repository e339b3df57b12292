/*
 * Maps each button type to the text color and background drawable resources used to style it, so
 * choosing an entry sets both together.
 */
package com.fenvevo.designlib.circuitui.models

import com.fenvevo.designlib.circuitui.R

/**
 * Both values are Android resource IDs taken from the module's R class at build time.
 */
enum class SumUpButtonType(
    val textColorRes: Int,
    val backgroundDrawableRes: Int
) {
    PRIMARY(
        textColorRes = R.color.sumup_button_text_primary,
        backgroundDrawableRes = R.drawable.background_button_primary
    ),
    SECONDARY(
        textColorRes = R.color.sumup_button_text_secondary,
        backgroundDrawableRes = R.drawable.background_button_secondary
    ),
    TERTIARY(
        textColorRes = R.color.sumup_button_text_tertiary,
        backgroundDrawableRes = R.drawable.background_button_tertiary
    ),
    CTA(
        textColorRes = R.color.sumup_button_text_cta,
        backgroundDrawableRes = R.drawable.background_button_cta
    )
}

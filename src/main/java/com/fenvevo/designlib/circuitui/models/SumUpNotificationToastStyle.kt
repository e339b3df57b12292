/*
 * Gives each notification toast style a numeric attribute value, an icon drawable and a theme
 * attribute for its highlight color.
 */
package com.fenvevo.designlib.circuitui.models

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import com.fenvevo.designlib.circuitui.R

/**
 * attributeValue counts 0 to 3 in declaration order, and highlightColorAttrRes is a theme
 * attribute rather than a color, so it has to be resolved against the current theme to get the
 * actual color.
 */
enum class SumUpNotificationToastStyle(
    internal val attributeValue: Int,
    @DrawableRes internal val notificationIcon: Int,
    @AttrRes internal val highlightColorAttrRes: Int,
) {
    Confirm(
        attributeValue = 0,
        notificationIcon = R.drawable.ic_filled_tick,
        highlightColorAttrRes = R.attr.sumup_highlight_primary_blue
    ),
    Neutral(
        attributeValue = 1,
        notificationIcon = R.drawable.ic_secondary_shape,
        highlightColorAttrRes = R.attr.sumup_highlight_primary
    ),
    Notify(
        attributeValue = 2,
        notificationIcon = R.drawable.ic_outlined_speech_rounded,
        highlightColorAttrRes = R.attr.sumup_highlight_secondary_violet
    ),
    Alert(
        attributeValue = 3,
        notificationIcon = R.drawable.ic_alert,
        highlightColorAttrRes = R.attr.sumup_highlight_secondary_red
    )
}

/*
 * Associates each status style with a numeric attribute value, an ID resource and a theme color
 * attribute.
 */
package com.fenvevo.designlib.circuitui.models

import androidx.annotation.AttrRes
import androidx.annotation.IdRes
import com.fenvevo.designlib.circuitui.R

/**
 * attributeValue goes 0 to 5 in declaration order, contentColor holds an ID resource rather than a
 * color, and colorAttributeRes has to be resolved against the theme.
 */
enum class SumUpStatusStyle(
    internal val attributeValue: Int,
    @IdRes internal val contentColor: Int,
    @AttrRes internal val colorAttributeRes: Int
) {
    Confirm(
        attributeValue = 0,
        contentColor = R.id.confirm,
        colorAttributeRes = R.attr.sumup_confirm_default
    ),
    /**
     * Neutral is the only entry whose contentColor is not R.id.confirm.
     */
    Neutral(
        attributeValue = 1,
        contentColor = R.id.confirm_default,
        colorAttributeRes = R.attr.sumup_neutral_light_default
    ),
    Notify(
        attributeValue = 2,
        contentColor = R.id.confirm,
        colorAttributeRes = R.attr.sumup_notify_default
    ),
    Alert(
        attributeValue = 3,
        contentColor = R.id.confirm,
        colorAttributeRes = R.attr.sumup_alert_default
    ),
    Promo(
        attributeValue = 4,
        contentColor = R.id.confirm,
        colorAttributeRes = R.attr.sumup_promo_default
    ),
    Special(
        attributeValue = 5,
        contentColor = R.id.confirm,
        colorAttributeRes = R.attr.sumup_special_default
    )
}

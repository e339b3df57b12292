/*
 * Loads a drawable resource and tints it with the color resolved from a theme attribute of the
 * given context.
 */
package com.fenvevo.base.common.util

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat

fun getColoredDrawable(context: Context, @DrawableRes drawableResId: Int, @AttrRes colorAttributeResId: Int): Drawable {
    // Throws NullPointerException when no drawable is returned for the id.
    val drawable = AppCompatResources.getDrawable(context, drawableResId)!!
    DrawableCompat.setTint(drawable, ThemeUtils.getColorFromThemeAttribute(colorAttributeResId, context))
    return drawable
}

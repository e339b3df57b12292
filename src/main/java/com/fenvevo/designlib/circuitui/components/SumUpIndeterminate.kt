/*
 * Shows an indeterminate indicator as a plain view whose background drawable comes from a style,
 * which is read from XML once in init and can be replaced later through setStyle.
 */
package com.fenvevo.designlib.circuitui.components

import android.content.Context
import android.util.AttributeSet
import android.view.View

import coil.size.Dimension

import com.fenvevo.designlib.circuitui.R
import com.fenvevo.designlib.circuitui.models.SumUpIndeterminateStyle

import kotlin.jvm.JvmOverloads

class SumUpIndeterminate @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : View(context, attrs, 0) {

    private var style: SumUpIndeterminateStyle = SumUpIndeterminateStyle.Neutral

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.SumUpIndeterminate, 0, 0).apply {
            try {
                val value = getInt(R.styleable.SumUpIndeterminate_sumUpIndeterminateStyle, style.attributeValue)
                // An unmatched integer leaves the Neutral default in place instead of failing.
                SumUpIndeterminateStyle.entries.firstOrNull { it.attributeValue == value }?.let {
                    style = it
                }
            } finally {
                // Runs in finally so the TypedArray is returned even if reading the attribute
                // throws.
                recycle()
            }
        }
        // Called after the attribute is read, so the background is set even when the attribute is
        // missing.
        setStyle(style)
    }

    fun setStyle(style: SumUpIndeterminateStyle) {
        val drawable = Dimension.getDrawable(context, style.backgroundDrawableRes)
        background = drawable
    }
}

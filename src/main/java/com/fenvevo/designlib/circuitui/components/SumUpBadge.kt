/*
 * A small text badge built on MaterialTextView. Its style is read from XML attributes, and it
 * applies text appearance, a minimum size, centering, colors from the style and horizontal
 * padding. Text longer than three characters is cut to three at construction.
 */
package com.fenvevo.designlib.circuitui.components

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import coil.size.Dimension
import com.google.android.material.textview.MaterialTextView
import com.fenvevo.android.logging.Log
import com.fenvevo.designlib.circuitui.R
import com.fenvevo.designlib.circuitui.models.SumUpBadgeStyle

class SumUpBadge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialTextView(context, attrs, 0) {

    @JvmField
    var style: SumUpBadgeStyle = SumUpBadgeStyle.Neutral

    init {
        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.SumUpBadge,
            0, 0
        )
        try {
            // Reads index 0 of the styleable as an int. If no enum entry has that attributeValue,
            // style stays Neutral.
            val s = attributes.getInt(0, style.attributeValue)
            val mappedStyle = SumUpBadgeStyle.values().firstOrNull { it.attributeValue == s }
            if (mappedStyle != null) {
                style = mappedStyle
            }
        } finally {
            // The typed array is recycled in finally, so it is returned even if mapping throws.
            attributes.recycle()
        }

        val resources = resources

        setTextAppearance(R.style.SB_SumUpBadgeLabel)
        // Converts 24 density-independent units to pixels, so density 2.0 gives a 48 px minimum
        // height and width.
        minimumHeight = (24f * resources.displayMetrics.density).toInt()
        minimumWidth = (24f * resources.displayMetrics.density).toInt()
        gravity = Gravity.CENTER
        setStyle(this.style)

        setPaddingRelative(
            resources.getDimensionPixelSize(R.dimen.sb_size_2x_small),
            0,
            resources.getDimensionPixelSize(R.dimen.sb_size_2x_small),
            0,
        )

        // This check runs only once, during init, on the text set from XML. For example, "1234" is
        // logged as an error and becomes "123".
        if (text.length > 3) {
            Log.e("Badge text cannot exceed 3 characters")
            text = text.take(3)
        }
    }

    fun setStyle(style: SumUpBadgeStyle) {
        val context = context

        // Applies both the text color and the background from the given style.
        setTextColor(Dimension.getColorFromAttr(style.contentColor, context))
        background = Dimension.getDrawable(context, style.backgroundDrawableRes)
    }
}

/*
 * Draws a full-width line one density-independent pixel tall inside a themed frame and recolours
 * it with the theme's Base3 colour on each theme change.
 */
package com.s.ku

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

internal class DividerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ThemedView(context, attrs) {

    private val divider: View

    init {
        divider = View(context, attrs)
        // At a density of 2.75 this gives 2 pixels, since toInt truncates.
        val height = (resources.displayMetrics.density * 1).toInt()
        divider.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            height
        )
        addView(divider)
    }

    override fun onThemeChanged(theme: Theme) {
        theme.colorOf(ThemeColor.Base3)?.let { color -> divider.setBackgroundColor(color) }
    }
}

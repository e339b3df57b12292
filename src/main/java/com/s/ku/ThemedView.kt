/*
 * Frame layout base for themed views: it reads styled attributes lazily through an
 * AttributeReader, calls onThemeChanged with the theme ThemeProvider finds when attached to a
 * window, and offers property delegates that call it again when a value changes.
 */
package com.s.ku

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import kotlin.properties.Delegates
import kotlin.properties.ReadWriteProperty

abstract class ThemedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), ThemeAware {

    val attributes: AttributeReader by lazy {
        AttributeReader(context, attrs)
    }

    private fun currentTheme(): Theme? {
        return ThemeProvider.themeOf(this)
    }

    // Re-applies the current theme whenever the value actually changes.
    fun <T> observe(initialValue: T): ReadWriteProperty<Any?, T> {
        // Equal reassignments are ignored, and when no theme is found nothing is reapplied.
        return Delegates.observable(initialValue) { _, oldValue, newValue ->
            if (oldValue != newValue) {
                currentTheme()?.let { theme -> onThemeChanged(theme) }
            }
        }
    }

    fun themeColorProperty(styleable: IntArray, attr: Int, default: ThemeColor) =
        observe(attributes.getStyledThemeColorAt(styleable, attr, default))

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        currentTheme()?.let { theme -> onThemeChanged(theme) }
    }
}

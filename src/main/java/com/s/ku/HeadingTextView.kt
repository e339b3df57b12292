/*
 * Themed heading that inflates a layout holding one TextView and sets it up from StripeHeader
 * attributes: text appearance, gravity, auto-sizing, ellipsizing, line limit and break strategy.
 * Its colour comes from a theme colour property and is applied in onThemeChanged, which also keeps
 * the last theme. When ellipsizing is on, onMeasure lowers the line count to what fits the given
 * height, so setting text requests a new layout.
 */
package com.s.ku

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.s.kv.HeaderBinding
import com.stripe.cots.R
import kotlin.properties.Delegates

internal class HeadingTextView(context: Context, attrs: AttributeSet?) :
    ThemedView(context, attrs) {

    private val binding = HeaderBinding.inflate(LayoutInflater.from(context), this)
    private val textView = binding.textView
    /**
     * Theme last passed to onThemeChanged; null until the first one arrives.
     */
    private var lastTheme: Theme? = null

    private val autoSize: Boolean =
        attributes.getStyledBooleanAt(R.styleable.StripeHeader, R.styleable.StripeHeader_autoSize, false)
    private val ellipsize: Boolean =
        attributes.getStyledBooleanAt(R.styleable.StripeHeader, R.styleable.StripeHeader_ellipsize, false)
    private val maxLines: Int = attributes.getStyledIntAt(
        R.styleable.StripeHeader,
        R.styleable.StripeHeader_maxLines,
        Integer.MAX_VALUE
    )

    var text: CharSequence? by Delegates.observable(null) { _, _, sequence ->
        textView.text = sequence
        if (ellipsize) {
            requestLayout() // Because of a measure dependency.
        }
    }

    var textColor: ThemeColor by themeColorProperty(
        R.styleable.StripeHeader,
        R.styleable.StripeHeader_textThemeColor,
        ThemeColor.Base9
    )

    init {
        // Property initializers above have already run, so ellipsize is known when the text
        // observer fires here.
        text = attributes.getStyledText(android.R.attr.text)

        applyHeadingDefaults()
        if (autoSize) {
            textView.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM)
            textView.maxLines = effectiveMaxLines()
        }
        textView.ellipsize = if (ellipsize) TextUtils.TruncateAt.END else null

        attributes.getStyledInt(android.R.attr.breakStrategy, -1).let { breakStrategy ->
            if (breakStrategy != -1) {
                textView.breakStrategy = breakStrategy
            }
        }
    }

    /**
     * An explicit maxLines wins; otherwise auto-size limits to one line and plain text is
     * unlimited, so autoSize true with no maxLines gives 1.
     */
    private fun effectiveMaxLines(): Int =
        if (maxLines != Integer.MAX_VALUE) maxLines else {
            if (autoSize) {
                1
            } else {
                Integer.MAX_VALUE
            }
        }

    private fun applyHeadingDefaults() {
        val defaultTextAppearance = attributes.getStyledResourceIdAt(
            R.styleable.StripeHeader,
            R.styleable.StripeHeader_textAppearance,
            R.style.Stripe_UiComponents_TextAppearance_Heading_Default
        )
        setTextAppearance(defaultTextAppearance)
        attributes.getStyledInt(
            android.R.attr.gravity,
            -1
        ).let { gravity ->
            if (gravity != -1) {
                textView.gravity = gravity
            }
        }
    }

    override fun onThemeChanged(theme: Theme) {
        lastTheme = theme
        textView.setTextColor(theme.getColorStateList(textColor))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Make sure we don't show more lines than fit in the available height.
        if (ellipsize) {
            val maxLines = effectiveMaxLines()
            val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)
            val heightSize = View.MeasureSpec.getSize(heightMeasureSpec)
            // An unspecified height counts as unlimited, which skips the cap below.
            val availableHeight =
                if (heightMode == View.MeasureSpec.EXACTLY || heightMode == View.MeasureSpec.AT_MOST) {
                    heightSize - paddingTop - paddingBottom
                } else {
                    Integer.MAX_VALUE
                }
            if (textView.lineHeight > 0 && availableHeight < Integer.MAX_VALUE) {
                // With 100 px available and 24 px lines this gives 4, then capped by
                // effectiveMaxLines; when no whole line fits, maxLines is left as it was.
                val availableLines = availableHeight / textView.lineHeight
                if (availableLines > 0) {
                    textView.maxLines = minOf(availableLines, maxLines)
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * A text appearance may carry its own text colour, so the theme colour is applied again
     * afterwards, using the remembered theme or else the one ThemeProvider finds.
     */
    fun setTextAppearance(textAppearanceRes: Int) {
        textView.setTextAppearance(textAppearanceRes)
        ((lastTheme ?: ThemeProvider.themeOf(this))
            ?.let { theme -> onThemeChanged(theme) })
    }

    fun setTypeface(fontRes: Int) {
        textView.typeface = ResourcesCompat.getFont(context, fontRes)
    }

    companion object
}

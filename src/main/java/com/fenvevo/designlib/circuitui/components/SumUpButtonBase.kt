/*
 * Abstract MaterialButton base. A ButtonSize supplies text size, padding, icon padding and minimum
 * dimensions. Pressing pushes the content down by a configurable top inset. All plain text is
 * normalized to sentence case, while styled spans pass through untouched.
 */
package com.fenvevo.designlib.circuitui.components

import android.content.Context
import android.text.Spanned
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.math.MathUtils
import coil.size.Dimension
import com.google.android.material.button.MaterialButton
import java.util.Locale

/**
 * Base for buttons with sized text, padding and a pressed inset.
 */
internal abstract class SumUpButtonBase(
    context: Context,
    attrs: AttributeSet?
) : MaterialButton(context, attrs) {

    /**
     * Assigned only by setSize. Reading it before the first setSize call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var size: ButtonSize
        private set

    /**
     * Pixels added to insetTop while pressed. At 0, pressing has no visible shift.
     */
    var topInsetPressedMargin = 0

    fun setContentColor(@ColorRes color: Int) {
        setTextColor(ContextCompat.getColorStateList(context, color))
        iconTint = ContextCompat.getColorStateList(context, color)
    }

    /**
     * Applies the margin to the left and right sides only; top and bottom padding are set to zero.
     */
    fun setPadding(margin: Int) {
        setPadding(margin, 0, margin, 0)
    }

    override fun setPressed(pressed: Boolean) {
        // The inset changes only on a real state transition, judged against isPressed before super
        // updates it. This means repeated setPressed(true) calls do not stack the inset.
        when {
            pressed && !isPressed -> this.insetTop += this.topInsetPressedMargin
            !pressed && isPressed -> this.insetTop -= this.topInsetPressedMargin
        }
        super.setPressed(pressed)
    }

    open fun setSize(size: ButtonSize) {
        this.size = size
        val resources = resources
        val context = context

        val textSizePx = Dimension.obtainDimenAttributeValueInPx(size.textSize, context)
        val fontScale = resources.displayMetrics.scaledDensity
        // Converts the pixel size back to sp for setTextSize, so 28 px at scaledDensity 2.0 gives
        // 14 sp. A zero density falls back to 1 to avoid dividing by zero.
        val textSizeSp = textSizePx / (fontScale.takeIf { it != 0f } ?: 1f)
        this.setTextSize(textSizeSp)

        this.setPadding(MathUtils.getDimensionAsInt(size.margin, context))
        this.iconPadding = MathUtils.getDimensionAsInt(size.iconPadding, context)
        this.minWidth = MathUtils.getDimensionAsInt(size.minWidth, context)
        this.minHeight = Dimension.obtainDimenAttributeValueInPx(size.minHeight, context).toInt()
    }

    /**
     * Marked final, so subclasses cannot bypass the normalization.
     */
    final override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        when {
            text is Spanned -> super.setText(text, type)
            else -> {
                // Text that is entirely uppercase is lowercased, and other text is kept as is.
                // Null becomes an empty string.
                val transformedText = text?.toString().orEmpty()
                    .takeIf { it.uppercase(Locale.getDefault()) != it }
                    ?: text?.toString().orEmpty().lowercase(Locale.getDefault())

                super.setText(
                    transformedText.replaceFirstChar {
                        // Title-cases only a lowercase first character. "PAY NOW" becomes "Pay
                        // now", while "pay Now" becomes "Pay Now".
                        if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                    },
                    type
                )
            }
        }
    }
}

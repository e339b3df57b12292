/*
 * A base for text views drawn with Compose inside a regular View tree. Every display property is
 * held in mutableStateOf, so the View-style setters trigger recomposition in subclasses. Colors
 * are kept as a ColorStateList and resolved to one textColor for the current drawable state,
 * recomputed when that state changes. The companion's format upper-cases text while keeping
 * annotation styles.
 */
package com.fenvevo.designlib.circuitui.components.text

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity.START
import androidx.annotation.ColorInt
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.toUpperCase
import com.fenvevo.designlib.circuitui.components.text.model.SumUpAnnotatedString

internal abstract class SumUpBaseText(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Holds either a plain String or a SumUpAnnotatedString wrapping styled text; format checks
     * for the wrapper to keep spans.
     */
    var text: CharSequence? by mutableStateOf(null)

    var minLines by mutableStateOf(1)

    var maxLines by mutableStateOf(Int.MAX_VALUE)

    var gravity by mutableStateOf(START)

    var allCaps by mutableStateOf(false)

    var ellipsize by mutableStateOf(false)

    var scrollHorizontally by mutableStateOf(false)

    var testTag by mutableStateOf<String?>(null)

    var textColorStateList by mutableStateOf<ColorStateList?>(null)
        private set

    @get:ColorInt
    var textColor by mutableStateOf<Int?>(null)
        private set

    val textColors: ColorStateList?
        get() = textColorStateList

    fun setText(text: String?) {
        this.text = text
    }

    fun setText(resId: Int) {
        this.text = context.resources.getString(resId)
    }

    fun setText(text: AnnotatedString?) {
        this.text = text?.let {
            SumUpAnnotatedString(it)
        }
    }

    fun setTextColor(@ColorInt textColor: Int) {
        // A single color becomes a stateless list, so drawableStateChanged never needs to
        // recompute it.
        textColorStateList = ColorStateList.valueOf(textColor)
        updateTextColors()
    }

    fun setTextColor(colors: ColorStateList?) {
        textColorStateList = colors
        updateTextColors()
    }

    /**
     * Both branches reset minLines to 1, so switching back from single line also undoes any
     * earlier minLines value.
     */
    fun setSingleLine(isSingleLine: Boolean) {
        if (isSingleLine) {
            minLines = 1
            maxLines = 1
        } else {
            minLines = 1
            maxLines = Int.MAX_VALUE
        }
    }

    fun updateTextColors() {
        // Picks the color that matches the current drawable state and falls back to 0 (fully
        // transparent) when nothing matches; with no list set, textColor becomes null.
        textColor = textColorStateList?.getColorForState(drawableState, 0)
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // A stateless list always resolves to the same color, so the work is skipped.
        if (textColorStateList?.isStateful == true) {
            updateTextColors()
        }
    }

    protected companion object {
        @Suppress("NestedBlockDepth")
        fun format(text: CharSequence?, capitalize: Boolean): CharSequence? =
                if (capitalize) {
                    if (text is SumUpAnnotatedString) {
                        // Upper-casing the AnnotatedString keeps its span styles, whereas other
                        // CharSequences go through toString and lose any spans. Example: "pay now"
                        // becomes "PAY NOW".
                        val upperCase = text.annotatedString.toUpperCase()
                        SumUpAnnotatedString(upperCase)
                    } else {
                        text?.toString()?.uppercase()
                    }
                } else {
                    text
                }
    }
}

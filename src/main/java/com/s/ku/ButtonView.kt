/*
 * Base for views that wrap one Button supplied by each subclass through button(): text and enabled
 * state set on this view are forwarded to it, and applyButtonDefaults copies the enabled flag,
 * text and a corner radius from XML attributes onto it when a subclass calls it.
 */
package com.s.ku

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import com.google.android.material.button.MaterialButton
import com.stripe.cots.R

sealed class ButtonView(
    context: Context,
    attrs: AttributeSet?
) : ThemedView(context, attrs) {

    abstract fun button(): Button

    fun setText(text: CharSequence?) {
        button().text = text
    }

    fun setText(text: Int) {
        button().setText(text)
    }

    fun applyButtonDefaults() {
        val enabled = attributes.getStyledBooleanAttr(android.R.attr.enabled, true)
        val text = attributes.getStyledText(android.R.attr.text)
        // The wrapper takes clicks while the inner button is made non-clickable, so touches land
        // on this view.
        isClickable = true
        button().isClickable = false
        isEnabled = enabled
        button().isEnabled = enabled
        // Text from XML is applied only when the button has none yet.
        if (button().text.isNullOrBlank()) {
            setText(text)
        }
        (button() as? MaterialButton)?.let { button ->
            attributes.getStyledDimensionPixelSize(R.attr.cornerRadius, -1).let { cornerRadius ->
                if (cornerRadius != -1) {
                    button.cornerRadius = cornerRadius
                }
            }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        button().setEnabled(enabled)
    }
}

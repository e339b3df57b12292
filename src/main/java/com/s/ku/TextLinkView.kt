/*
 * Themed body text that inflates a layout holding one TextView, sets it up from XML attributes,
 * and turns annotation spans whose value is "link" into clickable, optionally coloured spans that
 * report their index and value to a LinkClickListener. Setting text goes through applyText, which
 * linkifies spanned input and only then enables link movement. onThemeChanged sets text and hint
 * colours, takes the link colour from the theme's Secondary colour and reapplies the text so links
 * pick up that colour.
 */
package com.s.ku

import android.content.Context
import android.text.Annotation
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannedString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import com.sdk.databinding.TextViewBinding
import com.stripe.cots.R

class TextLinkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ThemedView(context, attrs) {

    interface LinkClickListener {
        fun onLinkClicked(index: Int, link: String)
    }

    /**
     * Forwards clicks with the span's position among link annotations; updateDrawState turns off
     * the underline and, by not calling super, also skips the paint's default link colouring.
     */
    inner class LinkSpan(
        private val index: Int,
        private val link: String
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            linkClickListener.onLinkClicked(index, link)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }
    }

    private val binding = TextViewBinding.inflate(LayoutInflater.from(context), this)
    private val textView: TextView = binding.textView

    // Ignores link clicks until a listener is set.
    private var linkClickListener: LinkClickListener = object : LinkClickListener {
        override fun onLinkClicked(index: Int, link: String) {}
    }

    /**
     * Null until the first theme change, so links built before then get no colour span.
     */
    @ColorInt
    private var linkColor: Int? = null

    var text: CharSequence? = null
        set(value) {
            field = value
            applyText(value)
        }

    var textColor: ThemeColor by themeColorProperty(
        R.styleable.StripeBodyView,
        R.styleable.StripeBodyView_textThemeColor,
        ThemeColor.Base7
    )

    var hint: CharSequence? = null
        set(value) {
            field = value
            applyHint(value)
        }

    var hintColor: ThemeColor by themeColorProperty(
        R.styleable.StripeBodyView,
        R.styleable.StripeBodyView_hintThemeColor,
        ThemeColor.Base6
    )

    init {
        text = attributes.getStyledText(android.R.attr.text)
        hint = attributes.getStyledText(android.R.attr.hint)

        attributes.getStyledInt(android.R.attr.gravity, -1).let { gravity ->
            if (gravity != -1) {
                textView.gravity = gravity
            }
        }
        attributes.getStyledDimensionPixelSize(android.R.attr.textSize, -1).let { size ->
            if (size != -1) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())
            }
        }

        // Auto-size defaults to one line, but the maxLines read just below still replaces that
        // when the attribute is given.
        if (attributes.getStyledBooleanAttr(R.attr.autoSize, false)) {
            textView.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM)
            textView.maxLines = attributes.getStyledInt(R.attr.maxLines, 1)
        }
        attributes.getStyledInt(R.attr.maxLines, -1).let { maxLines ->
            if (maxLines != -1) {
                textView.maxLines = maxLines
            }
        }
        textView.ellipsize = if (attributes.getStyledBooleanAttr(R.attr.ellipsize, false)) {
            TextUtils.TruncateAt.END
        } else {
            null
        }

        if (attributes.getStyledBooleanAttr(R.attr.useMediumFont, false)) {
            textView.typeface = resources.getFont(R.font.inter_medium)
        }

        attributes.getStyledInt(android.R.attr.breakStrategy, -1).let { breakStrategy ->
            if (breakStrategy != -1) {
                textView.breakStrategy = breakStrategy
            }
        }
    }

    /**
     * Replaces the no-op default; only one listener is kept.
     */
    fun setLinkClickListener(listener: LinkClickListener) {
        linkClickListener = listener
    }

    private fun applyText(sequence: CharSequence?) {
        when (sequence) {
            is SpannableString -> {
                textView.text = sequence.linkifySpans()
                textView.movementMethod = LinkMovementMethod.getInstance()
            }

            is SpannedString -> {
                // SpannedString cannot take new spans, so it is copied into a SpannableString
                // first.
                textView.text = SpannableString(sequence).linkifySpans()
                textView.movementMethod = LinkMovementMethod.getInstance()
            }

            else -> {
                textView.text = sequence
                // Plain text clears the movement method so the view does not use link-style touch
                // handling.
                textView.movementMethod = null
            }
        }
        textView.requestLayout()
    }

    // Makes every annotation whose value is "link" clickable and, if set, tints it.
    private fun SpannableString.linkifySpans(): SpannableString {
        // apply changes and returns this same string, while spans are read from a SpannedString
        // copy so the spans added during the loop are not part of what is iterated.
        return apply {
            val spanned = SpannedString.valueOf(this)
            // Indices count only link annotations in the order getSpans returns them, so
            // annotations valued link, bold, link give the two links 0 and 1.
            spanned.getSpans(0, spanned.length, Annotation::class.java).orEmpty()
                .filter { it.value == "link" }
                .forEachIndexed { index, span ->
                    setSpan(
                        LinkSpan(index, span.value),
                        spanned.getSpanStart(span),
                        spanned.getSpanEnd(span),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    linkColor?.let { linkColor ->
                        setSpan(
                            ForegroundColorSpan(linkColor),
                            spanned.getSpanStart(span),
                            spanned.getSpanEnd(span),
                            0
                        )
                    }
                }
        }
    }

    private fun applyHint(sequence: CharSequence?) {
        textView.hint = sequence
    }

    override fun onThemeChanged(theme: Theme) {
        theme.colorOf(textColor)?.let { textColor -> textView.setTextColor(textColor) }
        theme.colorOf(hintColor)?.let { hintColor -> textView.setHintTextColor(hintColor) }
        linkColor = theme.colorOf(ThemeColor.Secondary)
        // Text is reapplied after linkColor is updated so the link spans are rebuilt with the new
        // colour.
        applyText(text)
    }

    companion object
}

/*
 * Provides a headline text view for XML layouts: its initializer reads the styled attributes once
 * into state-backed and inherited properties, and Content renders them through a Compose headline
 * composable inside the design theme. Content formats the text, derives horizontal and vertical
 * alignment from gravity, and builds a modifier chain with an optional horizontal scroll and test
 * tag. It then calls the annotated or the plain overload depending on the formatted result. The
 * formatted text and the alignment are remembered once and refreshed by keyed effects when their
 * inputs change.
 */
package com.fenvevo.designlib.circuitui.components.text

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import coil.util.DrawableUtils.toVerticalAlignment
import com.layout.alignment.toTextAlignment
import com.fenvevo.designlib.circuitui.R
import com.fenvevo.designlib.circuitui.compose.theme.OneDesignLanguageTheme
import com.fenvevo.designlib.circuitui.compose.typography.SumUpTextDecoration
import com.fenvevo.designlib.circuitui.compose.typography.SumUpTextSize
import com.fenvevo.designlib.circuitui.components.text.compose.SumUpHeadlineText
import com.fenvevo.designlib.circuitui.components.text.model.SumUpAnnotatedString

/**
 * Custom header text component.
 */
class SumUpHeadlineText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SumUpBaseText(context, attrs) {
    /**
     * Backed by Compose snapshot state, so assigning a new size after inflation makes Content
     * recompose wherever it reads this value.
     */
    var textSize: SumUpTextSize.Headline by mutableStateOf(value = SumUpTextSize.Headline.M)
    var textDecoration: SumUpTextDecoration by mutableStateOf(value = SumUpTextDecoration.None)

    init {
        // Both default style arguments are 0, so values come only from the XML attributes and the
        // theme.
        val attributes = context.theme.obtainStyledAttributes(
            attrs, R.styleable.SumUpHeadlineText, 0, 0
        )

        text = attributes.getText(R.styleable.SumUpHeadlineText_android_text)

        // The enum value is read with -1 as the absent marker: 0 gives S and 2 gives L, while 1,
        // -1 or any other value falls through to M.
        textSize = when (
            attributes
                .getInt(R.styleable.SumUpHeadlineText_text_size, -1)
        ) {
            0 -> SumUpTextSize.Headline.S
            2 -> SumUpTextSize.Headline.L
            else -> SumUpTextSize.Headline.M
        }

        // Same scheme as size: unset (-1) or unknown values map to None, so only 1 and 2 change
        // the decoration.
        textDecoration = when (
            attributes
                .getInt(R.styleable.SumUpHeadlineText_text_decoration_type, -1)
        ) {
            0 -> SumUpTextDecoration.None
            1 -> SumUpTextDecoration.Italic
            2 -> SumUpTextDecoration.StrikeThrough
            else -> SumUpTextDecoration.None
        }

        setTextColor(
            attributes
                .getColorStateList(R.styleable.SumUpHeadlineText_android_textColor)
        )

        // singleLine overrides minLines and maxLines; otherwise each attribute falls back to the
        // value the base class already holds.
        if (
            attributes
                .getBoolean(R.styleable.SumUpHeadlineText_android_singleLine, false)
        ) {
            minLines = 1
            maxLines = 1
        } else {
            minLines = attributes.getInt(R.styleable.SumUpHeadlineText_android_minLines, minLines)
            maxLines = attributes.getInt(R.styleable.SumUpHeadlineText_android_maxLines, maxLines)
        }
        gravity =
            attributes
                .getInt(R.styleable.SumUpHeadlineText_android_gravity, gravity)

        allCaps =
            attributes
                .getBoolean(R.styleable.SumUpHeadlineText_android_textAllCaps, false)

        ellipsize =
            attributes
                .getBoolean(R.styleable.SumUpHeadlineText_ellipsize, false)

        scrollHorizontally =
            attributes
                .getBoolean(
                    R.styleable.SumUpHeadlineText_android_scrollHorizontally,
                    false
                )
        // Null when the attribute is missing; Content treats null and empty alike and then adds no
        // test tag.
        testTag = attributes
            .getString(R.styleable.SumUpHeadlineText_test_tag)

        // Every attribute read must happen before this call, because the array must not be used
        // after it is recycled.
        attributes.recycle()
    }

    @Composable
    override fun Content() {
        OneDesignLanguageTheme {
            // Remembered without keys, so this holds the first formatting until the effect below
            // replaces it when text or allCaps change; one composition can still show the previous
            // formatting before the effect runs.
            val finalText = remember {
                mutableStateOf(
                    SumUpBaseText.format(
                        text,
                        allCaps
                    )
                )
            }
            LaunchedEffect(key1 = text, key2 = allCaps) {
                finalText.value =
                    SumUpBaseText.format(
                        text,
                        allCaps
                    )
            }
            // Same pattern as the text: the initial alignment comes from gravity and is refreshed
            // by the effect keyed on gravity.
            val alignmentText = remember { mutableStateOf(gravity.toTextAlignment()) }
            val alignmentVerticalText = remember {
                mutableStateOf(
                    gravity.toVerticalAlignment()
                )
            }

            LaunchedEffect(key1 = gravity) {
                alignmentText.value =
                    gravity.toTextAlignment()
                alignmentVerticalText.value = gravity.toVerticalAlignment()
            }
            // With scrolling, the content is measured with unbounded width, so a line can extend
            // past the view and be scrolled.
            val modifier = if (scrollHorizontally) {
                Modifier.horizontalScroll(rememberScrollState())
            } else {
                Modifier
            }

            val currentTestTag = testTag
            val modifierTag = if (currentTestTag.isNullOrEmpty()) {
                Modifier
            } else {
                Modifier.testTag(currentTestTag)
            }

            // Vertical alignment comes first so wrapContentHeight positions the text within any
            // extra height; scroll and tag are chained after it.
            val finalModifier =
                Modifier
                    .wrapContentHeight(align = alignmentVerticalText.value)
                    .then(modifier)
                    .then(modifierTag)

            // The annotated overload keeps span styling, while any other formatted value is
            // flattened with toString and loses it. Both calls otherwise pass identical arguments:
            // color falls back to Color.Unspecified when textColor is null, and overflow clips
            // unless ellipsize is set, so a change to one call should be mirrored in the other.
            if (finalText.value is SumUpAnnotatedString) {
                SumUpHeadlineText(
                    text = (finalText.value as SumUpAnnotatedString).annotatedString,
                    modifier = finalModifier,
                    color = textColor?.let { Color(it) } ?: Color.Unspecified,
                    size = textSize,
                    decoration = textDecoration,
                    textAlign = alignmentText.value,
                    overflow = if (!ellipsize) TextOverflow.Clip else TextOverflow.Ellipsis,
                    softWrap = true,
                    maxLines = maxLines,
                    minLines = minLines
                )
            } else {
                SumUpHeadlineText(
                    text = finalText.value.toString(),
                    modifier = finalModifier,
                    color = textColor?.let { Color(it) } ?: Color.Unspecified,
                    size = textSize,
                    decoration = textDecoration,
                    textAlign = alignmentText.value,
                    overflow = if (!ellipsize) TextOverflow.Clip else TextOverflow.Ellipsis,
                    softWrap = true,
                    maxLines = maxLines,
                    minLines = minLines
                )
            }
        }
    }
}

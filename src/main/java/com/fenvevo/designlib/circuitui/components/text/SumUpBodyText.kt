/*
 * Provides a view that can be inflated from XML, reads its body-text styling from layout
 * attributes, and draws it with the Compose SumUpBodyText inside OneDesignLanguageTheme. The init
 * block sets the size, weight and decoration state and the inherited text, color, line, gravity
 * and flag settings from the styled attributes. Content reads all of these on each composition.
 * Formatted text and both alignments are kept in remembered state. They are seeded when first
 * composed and refreshed by LaunchedEffect when their keys change.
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
import coil.util.DrawableUtils
import com.d.c.CoordinateEncoder
import com.fenvevo.designlib.circuitui.R
import com.fenvevo.designlib.circuitui.components.text.compose.SumUpBodyText
import com.fenvevo.designlib.circuitui.components.text.model.SumUpAnnotatedString
import com.fenvevo.designlib.circuitui.compose.theme.OneDesignLanguageTheme
import com.fenvevo.designlib.circuitui.compose.typography.SumUpTextDecoration
import com.fenvevo.designlib.circuitui.compose.typography.SumUpTextSize
import com.fenvevo.designlib.circuitui.compose.typography.SumUpTextWeight

public class SumUpBodyText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SumUpBaseText(context, attrs, 0) {

    /**
     * Held in Compose mutable state, so a change made after inflation is seen by Content when it
     * reads the property. M is used when the layout gives no size.
     */
    var textSize: SumUpTextSize.Body by mutableStateOf(SumUpTextSize.Body.M)

    var textWeight: SumUpTextWeight.Body by mutableStateOf(SumUpTextWeight.Body.Regular)

    var textDecoration: SumUpTextDecoration by mutableStateOf(SumUpTextDecoration.None)

    init {
        // Attributes are read by their index in R.styleable.SumUpBodyText
        context.theme.obtainStyledAttributes(attrs, R.styleable.SumUpBodyText, 0, 0).apply {
            text = getText(6)
            // A missing attribute gives -1. That falls to the else branch and keeps the current M
            // default, while a value of 2, for example, selects L.
            val size = getInt(14, -1)
            textSize = when (size) {
                0 -> SumUpTextSize.Body.S
                1 -> SumUpTextSize.Body.M
                2 -> SumUpTextSize.Body.L
                else -> textSize
            }
            // Works like size: -1 or any unmapped value keeps Regular.
            val weight =
                getInt(15, -1)
            textWeight = when (weight) {
                0 -> SumUpTextWeight.Body.Regular
                1 -> SumUpTextWeight.Body.Semibold
                2 -> SumUpTextWeight.Body.Bold
                else -> textWeight
            }
            // Works like size: -1 or any unmapped value keeps None.
            val decoration =
                getInt(18, -1)
            textDecoration = when (decoration) {
                0 -> SumUpTextDecoration.None
                1 -> SumUpTextDecoration.Italic
                2 -> SumUpTextDecoration.StrikeThrough
                else -> textDecoration
            }
            setTextColor(getColorStateList(0))
            // The single-line flag forces both limits to exactly one and ignores the min and max
            // line attributes. Otherwise each limit keeps its current value when its attribute is
            // absent.
            if (getBoolean(12, false)) {
                minLines = 1
                maxLines = 1
            } else {
                minLines = getInt(9, minLines)
                maxLines = getInt(7, maxLines)
            }
            gravity = getInt(1, gravity)
            allCaps = getBoolean(13, false)
            ellipsize = getBoolean(16, false)
            scrollHorizontally =
                getBoolean(11, false)
            testTag = getString(17)
            // Must come after every attribute read, because the TypedArray cannot be used once
            // recycled.
            recycle()
        }
    }

    @Composable
    override fun Content() {
        OneDesignLanguageTheme {
            // Seeded synchronously so the first frame already shows formatted text instead of
            // waiting for the effect below to run.
            val formattedText = remember { mutableStateOf(format(text, allCaps)) }
            // Re-format whenever the text or the caps setting changes
            LaunchedEffect(key1 = text, key2 = allCaps) {
                formattedText.value = format(text, allCaps)
            }
            // Both alignments are derived from the same gravity value and seeded the same way, so
            // the first frame is aligned before the effect runs.
            val textAlign = remember {
                mutableStateOf(
                    CoordinateEncoder.toTextAlignment(gravity)
                )
            }
            val verticalAlignment =
                remember { mutableStateOf(DrawableUtils.toVerticalAlignment(gravity)) }
            // Keep both alignments in sync with the view's gravity
            LaunchedEffect(key1 = gravity) {
                textAlign.value = CoordinateEncoder.toTextAlignment(gravity)
                verticalAlignment.value = DrawableUtils.toVerticalAlignment(gravity)
            }
            // Scroll is added before the test tag. The combined chain is appended after
            // wrapContentHeight, so vertical alignment applies outside the scrolling content.
            var modifier: Modifier = Modifier
            if (scrollHorizontally) {
                modifier = modifier.horizontalScroll(rememberScrollState())
            }
            val testTagValue = testTag
            // A null or empty tag adds no testTag modifier at all.
            if (testTagValue != null && testTagValue.isNotEmpty()) {
                modifier = modifier.testTag(testTagValue)
            }
            val wrapperModifier = Modifier
                .wrapContentHeight(verticalAlignment.value)
                .then(modifier)
            // A null text color maps to Color.Unspecified instead of a fixed color.
            val color =
                textColor?.let { color -> Color(color) } ?: Color.Unspecified
            // An annotated result is passed as its AnnotatedString so its spans survive. Any other
            // value is passed through toString, which drops styling. The two calls are otherwise
            // identical, so a change to one must be copied to the other.
            if (formattedText.value is SumUpAnnotatedString) {
                val annotatedString =
                    (formattedText.value as SumUpAnnotatedString).annotatedString
                SumUpBodyText(
                    text = annotatedString,
                    modifier = wrapperModifier,
                    color = color,
                    size = textSize,
                    weight = textWeight,
                    decoration = textDecoration,
                    align = textAlign.value,
                    overflow = if (ellipsize) TextOverflow.Ellipsis else TextOverflow.Clip,
                    softWrap = true,
                    maxLines = maxLines,
                    minLines = minLines,
                )
            } else {
                SumUpBodyText(
                    text = formattedText.value.toString(),
                    modifier = wrapperModifier,
                    color = color,
                    size = textSize,
                    weight = textWeight,
                    decoration = textDecoration,
                    align = textAlign.value,
                    overflow = if (ellipsize) TextOverflow.Ellipsis else TextOverflow.Clip,
                    softWrap = true,
                    maxLines = maxLines,
                    minLines = minLines,
                )
            }
        }
    }
}

/*
 * Hosts a compact Compose text inside a view that can be inflated from XML. The init block reads
 * the styled attributes once into base-class properties and three Compose state fields, and
 * Content turns those values into one themed composable call. Text is formatted with the caps flag
 * before display. Gravity is split into a horizontal text alignment and a vertical alignment for
 * wrapContentHeight, while scrolling, ellipsis and test tag become modifiers or parameters.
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
import com.gravity.alignment.toTextAlignment
import com.fenvevo.designlib.circuitui.R
import com.fenvevo.designlib.circuitui.compose.theme.OneDesignLanguageTheme
import com.fenvevo.designlib.circuitui.compose.typography.SumUpTextDecoration
import com.fenvevo.designlib.circuitui.compose.typography.SumUpTextSize
import com.fenvevo.designlib.circuitui.compose.typography.SumUpTextWeight
import com.fenvevo.designlib.circuitui.components.text.compose.SumUpCompactText
import com.fenvevo.designlib.circuitui.components.text.model.SumUpAnnotatedString

class SumUpCompactText @JvmOverloads constructor(context: Context, set: AttributeSet?) :
    SumUpBaseText(context, set, 0) {

    /**
     * These fields are Compose snapshot state, so reading them inside Content ties that
     * composition to later runtime changes of size, weight or decoration.
     */
    var textSize: SumUpTextSize.Compact by mutableStateOf(SumUpTextSize.Compact.M)
    var textWeight: SumUpTextWeight.Compact by mutableStateOf(SumUpTextWeight.Compact.Regular)
    var textDecoration: SumUpTextDecoration by mutableStateOf(SumUpTextDecoration.None)

    init {
        // No default style attribute or resource is passed. Every read below must come before the
        // recycle call at the end of init.
        val attributesStyled =
            context.theme.obtainStyledAttributes(set, R.styleable.SumUpCompactText, 0, 0)
        text = attributesStyled.getText(R.styleable.SumUpCompactText_android_text)
        // The size, weight and decoration attributes hold enum values 0, 1 and 2
        textSize =
            when (
                attributesStyled.getInt(
                    14,
                    -1
                )
            ) {
                // A missing attribute returns -1, and like any value outside 0 to 2 it falls
                // through to M, which matches the field's initial value.
                0 -> SumUpTextSize.Compact.S
                1 -> SumUpTextSize.Compact.M
                2 -> SumUpTextSize.Compact.L
                else -> SumUpTextSize.Compact.M
            }
        // The same fallback scheme applies here: for example 1 gives Semibold, while -1 or 7 gives
        // Regular.
        textWeight =
            when (
                attributesStyled.getInt(
                    15,
                    -1
                )
            ) {
                0 -> SumUpTextWeight.Compact.Regular
                1 -> SumUpTextWeight.Compact.Semibold
                2 -> SumUpTextWeight.Compact.Bold
                else -> SumUpTextWeight.Compact.Regular
            }
        textDecoration =
            when (
                attributesStyled.getInt(
                    18,
                    -1
                )
            ) {
                0 -> SumUpTextDecoration.None
                1 -> SumUpTextDecoration.Italic
                2 -> SumUpTextDecoration.StrikeThrough
                else -> SumUpTextDecoration.None
            }

        // getColorStateList returns null when the attribute is absent, and that null is passed on
        // as is.
        setTextColor(attributesStyled.getColorStateList(R.styleable.SumUpCompactText_android_textColor))

        // singleLine wins over minLines and maxLines: when it is true, both are pinned to 1 and
        // the two line-count attributes are never read.
        if (attributesStyled.getBoolean(R.styleable.SumUpCompactText_android_singleLine, false)) {
            minLines = 1
            maxLines = 1
        } else {
            // The current values serve as defaults, so an absent attribute keeps whatever the base
            // class already holds.
            minLines =
                attributesStyled.getInt(R.styleable.SumUpCompactText_android_minLines, minLines)
            maxLines =
                attributesStyled.getInt(R.styleable.SumUpCompactText_android_maxLines, maxLines)
        }

        // The raw gravity flags are kept here, and Content later splits them into the horizontal
        // and vertical alignments.
        gravity = attributesStyled.getInt(R.styleable.SumUpCompactText_android_gravity, gravity)

        allCaps = attributesStyled.getBoolean(R.styleable.SumUpCompactText_android_textAllCaps, false)
        // Only a true/false flag is stored here, and Content maps it to Ellipsis, or to Clip when
        // false.
        ellipsize = attributesStyled.getBoolean(16, false)

        scrollHorizontally = attributesStyled.getBoolean(R.styleable.SumUpCompactText_android_scrollHorizontally, false)

        // This may be null when unset, and Content skips the tag modifier for both null and empty
        // strings.
        testTag = attributesStyled.getString(17)
        attributesStyled.recycle()
    }

    @Composable
    override fun Content() {
        OneDesignLanguageTheme {
            // Formatting once inside remember means the first frame already shows the formatted
            // text instead of waiting for the effect.
            val formattedText = remember {
                mutableStateOf(format(text, allCaps))
            }

            // This reruns only when text or allCaps differs from the previous composition's
            // values, and it replaces the remembered result.
            LaunchedEffect(text, allCaps) {
                formattedText.value = format(text, allCaps)
            }

            // This follows the same pattern as the text: remembered initial values for the first
            // frame, then refreshed by the effect keyed on gravity.
            val textAlign = remember { mutableStateOf(gravity.toTextAlignment()) }
            val verticalAlignment = remember { mutableStateOf(DrawableUtils.toVerticalAlignment(gravity)) }
            LaunchedEffect(gravity) {
                textAlign.value = gravity.toTextAlignment()
                verticalAlignment.value = DrawableUtils.toVerticalAlignment(gravity)
            }

            // The scroll state is remembered only while scrollHorizontally is true, so toggling
            // the flag starts scrolling from a fresh state.
            val horizontalScrollModifier =
                if (scrollHorizontally) Modifier.horizontalScroll(rememberScrollState()) else Modifier
            val testTagModifier =
                when (val tag = testTag) {
                    null -> Modifier
                    "" -> Modifier
                    else -> Modifier.testTag(tag)
                }
            // Vertical alignment is applied first through wrapContentHeight, then the scroll and
            // the tag are chained after it.
            val modifier =
                Modifier
                    .wrapContentHeight(verticalAlignment.value)
                    .then(horizontalScrollModifier)
                    .then(testTagModifier)

            // An annotated result passes its annotatedString, which keeps its spans, and anything
            // else is flattened with toString. Both branches share every other argument. A null
            // textColor becomes Color.Unspecified, and softWrap is always true.
            when (val text = formattedText.value) {
                is SumUpAnnotatedString ->
                    SumUpCompactText(
                        text = text.annotatedString,
                        modifier = modifier,
                        color = textColor?.let { Color(it) }
                            ?: Color.Unspecified,
                        size = textSize,
                        weight = textWeight,
                        decoration = textDecoration,
                        textAlign = textAlign.value,
                        overflow = if (ellipsize) TextOverflow.Ellipsis else TextOverflow.Clip,
                        softWrap = true,
                        maxLines = maxLines,
                        minLines = minLines
                    )
                else ->
                    SumUpCompactText(
                        text = text.toString(),
                        modifier = modifier,
                        color = textColor?.let { Color(it) } ?: Color.Unspecified,
                        size = textSize,
                        weight = textWeight,
                        decoration = textDecoration,
                        textAlign = textAlign.value,
                        overflow = if (ellipsize) TextOverflow.Ellipsis else TextOverflow.Clip,
                        softWrap = true,
                        maxLines = maxLines,
                        minLines = minLines
                    )
            }
        }
    }
}

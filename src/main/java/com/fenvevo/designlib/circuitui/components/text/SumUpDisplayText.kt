/*
 * A view that reads its XML styled attributes into properties and draws them through the
 * SumUpDisplayText composable. The init block pulls text, size, weight, decoration, color, line
 * limits, gravity and flags from a typed array, then recycles it. Content wraps drawing in
 * OneDesignLanguageTheme, formats the text with allCaps, turns gravity into horizontal and
 * vertical alignment, and builds a modifier chain. It then calls the annotated or the plain-string
 * overload, depending on the type of the formatted value. Size, weight and decoration are Compose
 * state, so assigning them after init recomposes Content, which reads them.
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
import coil.util.toVerticalAlignment
import com.gravity.mapping.toTextAlignment
import com.fenvevo.designlib.circuitui.R
import com.fenvevo.designlib.circuitui.compose.theme.OneDesignLanguageTheme
import com.fenvevo.designlib.circuitui.compose.typography.SumUpTextDecoration
import com.fenvevo.designlib.circuitui.compose.typography.SumUpTextSize
import com.fenvevo.designlib.circuitui.compose.typography.SumUpTextWeight
import com.fenvevo.designlib.circuitui.components.text.compose.SumUpDisplayText
import com.fenvevo.designlib.circuitui.components.text.model.SumUpAnnotatedString

public class SumUpDisplayText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SumUpBaseText(context, attrs, 0) {

    /**
     * Held in mutableStateOf so that reassigning it recomposes Content. It is M until init
     * overrides it.
     */
    var textSize: SumUpTextSize.Display by mutableStateOf(SumUpTextSize.Display.M)
    var textWeight: SumUpTextWeight.Display by mutableStateOf(SumUpTextWeight.Display.Bold)
    var textDecoration: SumUpTextDecoration by mutableStateOf(SumUpTextDecoration.None)

    init {
        val styledAttributes = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.SumUpDisplayText,
            0,
            0,
        )
        with(styledAttributes) {
            text = getText(
                /* index = */ 6,
            )
            // getInt gives -1 when the attribute is absent, which falls to else. So -1 and 1 both
            // give M; only 0 and 2 pick S and L.
            textSize = when (getInt(14, -1)) {
                0 -> SumUpTextSize.Display.S
                2 -> SumUpTextSize.Display.L
                else -> SumUpTextSize.Display.M
            }
            // Any value other than 0 or 1, including a missing -1, gives Bold.
            textWeight = when (getInt(15, -1)) {
                0 -> SumUpTextWeight.Display.Regular
                1 -> SumUpTextWeight.Display.Semibold
                else -> SumUpTextWeight.Display.Bold
            }

            // A value of 0 and a missing attribute both map to None.
            textDecoration = when (
                getInt(
                    /* index = */ 18,
                    /* defValue = */ -1,
                )
            ) {
                1 -> SumUpTextDecoration.Italic
                2 -> SumUpTextDecoration.StrikeThrough
                else -> SumUpTextDecoration.None
            }

            // Passes the color state list read at index 0 to setTextColor; Content later reads the
            // result back as textColor.
            setTextColor(
                getColorStateList(
                    /* index = */ 0,
                )
            )

            // When the boolean at index 12 is set, both line limits are pinned to one and indexes
            // 9 and 7 are ignored. Otherwise each limit keeps its current value when its attribute
            // is absent.
            if (getBoolean(12, false)) {
                minLines = 1
                maxLines = 1
            } else {
                minLines = getInt(
                    /* index = */ 9,
                    /* defValue = */ minLines,
                )
                maxLines = getInt(
                    /* index = */ 7,
                    /* defValue = */ maxLines,
                )
            }

            // Keeps the current gravity when absent. Content maps this one value to both text
            // alignment and vertical alignment.
            gravity = getInt(
                /* index = */ 1,
                /* defValue = */ gravity,
            )
            allCaps = getBoolean(
                /* index = */ 13,
                /* defValue = */ false,
            )
            ellipsize = getBoolean(
                /* index = */ 16,
                /* defValue = */ false,
            )
            scrollHorizontally = getBoolean(
                /* index = */ 11,
                /* defValue = */ false,
            )
            // getString gives null when absent; Content treats null and an empty string alike as
            // no test tag.
            testTag = getString(17)
            // Must come last, because the typed array can't be read after it is recycled.
            recycle()
        }
    }

    @Composable
    override fun Content() {
        OneDesignLanguageTheme {
            // The initial value shows on the first frame. The effect below recomputes it whenever
            // text or allCaps changes, since both are its keys.
            val formattedText = remember { mutableStateOf(format(text, allCaps)) }

            LaunchedEffect(key1 = text, key2 = allCaps) {
                formattedText.value = format(text, allCaps)
            }

            // Both alignments are remembered once and are refreshed only by the gravity-keyed
            // effect below.
            val textAlign = remember {
                mutableStateOf(gravity.toTextAlignment())
            }

            val verticalAlignment = remember {
                mutableStateOf(gravity.toVerticalAlignment())
            }

            LaunchedEffect(gravity) {
                textAlign.value = gravity.toTextAlignment()
                verticalAlignment.value = gravity.toVerticalAlignment()
            }

            // Horizontal scrolling gets its own remembered scroll state; when the flag is off, the
            // plain Modifier adds nothing.
            val scrollableModifier = if (scrollHorizontally) {
                Modifier.horizontalScroll(rememberScrollState())
            } else {
                Modifier
            }

            val testTagModifier = testTag
                ?.takeIf { it.isNotEmpty() }
                ?.let { Modifier.testTag(it) } ?: Modifier

            // The order is vertical-alignment wrapping first, then scrolling, then the test tag.
            val finalModifier = Modifier
                .wrapContentHeight(verticalAlignment.value)
                .then(scrollableModifier)
                .then(testTagModifier)

            // A null textColor passes Color.Unspecified; otherwise the color int is wrapped in
            // Color.
            val color = textColor?.let { Color(it) } ?: Color.Unspecified

            // A SumUpAnnotatedString passes its annotatedString so its styling is kept, while any
            // other value is passed through toString. Both calls share the same arguments:
            // ellipsize picks Ellipsis over Clip, and softWrap is always true.
            when (val it = formattedText.value) {
                is SumUpAnnotatedString -> SumUpDisplayText(
                    text = it.annotatedString,
                    modifier = finalModifier,
                    color = color,
                    size = textSize,
                    weight = textWeight,
                    decoration = textDecoration,
                    textAlign = textAlign.value,
                    overflow = if (!ellipsize) TextOverflow.Clip else TextOverflow.Ellipsis,
                    softWrap = true,
                    maxLines = maxLines,
                    minLines = minLines,
                )

                else -> SumUpDisplayText(
                    text = formattedText.value.toString(),
                    modifier = finalModifier,
                    color = color,
                    size = textSize,
                    weight = textWeight,
                    decoration = textDecoration,
                    textAlign = textAlign.value,
                    overflow = if (!ellipsize) TextOverflow.Clip else TextOverflow.Ellipsis,
                    softWrap = true,
                    maxLines = maxLines,
                    minLines = minLines,
                )
            }


        }
    }
}

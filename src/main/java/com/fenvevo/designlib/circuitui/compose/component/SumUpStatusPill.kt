/*
 * Shows a short text label as a pill: centered semibold text over a background whose corners are
 * rounded at 50 percent, so the ends are fully round. One composable checks
 * Log.isBrandRefreshThemeApplied each time it composes and picks one of two text components. Both
 * branches build the same modifier chain. They differ only in the text component, the size and
 * weight scale, and which pair of SumUpStatusStyle attributes is resolved to colors through
 * MdmLog.colorFromAttr.
 */
package com.fenvevo.designlib.circuitui.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.evnera.MDMService.Log as MdmLog
import com.fenvevo.android.logging.Log
import com.fenvevo.designlib.circuitui.components.text.compose.SumUpBodyText
import com.fenvevo.designlib.circuitui.components.text.compose.SumUpCompactText
import com.fenvevo.designlib.circuitui.compose.theme.CircuitUi
import com.fenvevo.designlib.circuitui.compose.typography.SumUpTextSize
import com.fenvevo.designlib.circuitui.compose.typography.SumUpTextWeight
import com.fenvevo.designlib.circuitui.models.SumUpStatusStyle

/**
 * The caller's modifier comes first, so its size or padding sits outside the pill. The horizontal
 * padding comes after the background, so the color fills the padded area too.
 */
@Composable
fun SumUpStatusPill(
    text: String,
    modifier: Modifier = Modifier,
    style: SumUpStatusStyle = SumUpStatusStyle.Neutral,
) = if (Log.isBrandRefreshThemeApplied) {
    // With the brand-refresh flag set, the Compact S scale and the brandRefresh color pair are
    // used.
    SumUpCompactText(
        text = text,
        modifier = modifier
            .background(
                color = MdmLog.colorFromAttr(style.brandRefreshPillBackgroundColor),
                shape = RoundedCornerShape(percent = 50),
            )
            .defaultMinSize()
            .wrapContentHeight(Alignment.CenterVertically)
            .padding(
                horizontal = CircuitUi.Spaces.byte,
            ),
        color = MdmLog.colorFromAttr(style.brandRefreshPillContentColor),
        textSize = SumUpTextSize.Compact.S,
        textWeight = SumUpTextWeight.Compact.Semibold,
        textAlign = TextAlign.Center,
    )
} else {
    // Without the flag, the Body S scale and the plain pill colors are used. Keep the modifier
    // chain matched with the branch above when changing either one.
    SumUpBodyText(
        text = text,
        modifier = modifier
            .background(
                color = MdmLog.colorFromAttr(style.pillBackgroundColor),
                shape = RoundedCornerShape(percent = 50),
            )
            .defaultMinSize()
            .wrapContentHeight(Alignment.CenterVertically)
            .padding(
                horizontal = CircuitUi.Spaces.byte,
            ),
        color = MdmLog.colorFromAttr(style.pillContentColor),
        textSize = SumUpTextSize.Body.S,
        textWeight = SumUpTextWeight.Body.Semibold,
        textAlign = TextAlign.Center,
    )
}

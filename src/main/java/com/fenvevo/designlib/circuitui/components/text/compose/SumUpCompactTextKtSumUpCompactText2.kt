/*
 * Captures every argument of one SumUpCompactText_9zChkvs call, with String text and Compact size
 * and weight, and repeats that call with whichever Composer it is handed. Stored values reach the
 * callee in the same order. Only the two changed words are first passed through
 * AnchoredGroupPath.updateChangedFlags.
 */
package com.fenvevo.designlib.circuitui.components.text.compose

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import com.fenvevo.designlib.circuitui.compose.typography.SumUpTextDecoration
import com.fenvevo.designlib.circuitui.compose.typography.SumUpTextSize
import com.fenvevo.designlib.circuitui.compose.typography.SumUpTextWeight

// Re-runs the composable with the captured arguments when it is recomposed.
internal class SumUpCompactTextKtSumUpCompactText2(
    private val text: String,
    private val modifier: Modifier,
    private val color: Long,
    private val size: SumUpTextSize.Compact,
    private val weight: SumUpTextWeight.Compact,
    private val decoration: SumUpTextDecoration,
    private val textAlign: TextAlign?,
    private val overflow: Int,
    private val softWrap: Boolean,
    private val maxLines: Int,
    private val minLines: Int,
    private val onTextLayout: (TextLayoutResult) -> Unit,
    private val changed: Int,
    private val changed1: Int,
    private val default: Int,
) : Function2<Composer?, Int, Unit> {
    /**
     * Only composer comes from the caller; every other argument is a field fixed at construction.
     */
    override fun invoke(composer: Composer?, flags: Int) {
        // Only changed has its lowest bit forced on, so 4 becomes 5 and 5 stays 5, while changed1
        // keeps its own bits and default is passed exactly as stored.
        SumUpBodyTextKt.SumUpCompactText_9zChkvs(
            text,
            modifier,
            color,
            size,
            weight,
            decoration,
            textAlign,
            overflow,
            softWrap,
            maxLines,
            minLines,
            onTextLayout,
            composer,
            AnchoredGroupPath.updateChangedFlags(changed or 1),
            AnchoredGroupPath.updateChangedFlags(changed1),
            default
        )
    }
}

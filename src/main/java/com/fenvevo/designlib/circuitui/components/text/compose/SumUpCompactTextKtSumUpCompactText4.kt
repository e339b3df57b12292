/*
 * Stores the full argument list for one SumUpCompactText_CPy76bI call, where text is an
 * AnnotatedString and size and weight are the Compact variants, and replays that call against the
 * Composer passed in. Every field goes through unchanged and in order. The two changed words are
 * the only exception: they are run through AnchoredGroupPath.updateChangedFlags first.
 */
package com.fenvevo.designlib.circuitui.components.text.compose

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import com.fenvevo.designlib.circuitui.compose.typography.SumUpTextDecoration
import com.fenvevo.designlib.circuitui.compose.typography.SumUpTextSize
import com.fenvevo.designlib.circuitui.compose.typography.SumUpTextWeight

// Re-runs the composable with the captured arguments when it is recomposed.
internal class SumUpCompactTextKtSumUpCompactText4(
    private val text: AnnotatedString,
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
     * The replay reuses the captured values, so each run passes the same text, styling and
     * onTextLayout callback.
     */
    override fun invoke(composer: Composer?, flags: Int) {
        // changed is ORed with 1 before the update, turning 8 into 9 and leaving 9 as 9, while
        // changed1 is updated without that bit and default is forwarded as captured.
        SumUpBodyTextKt.SumUpCompactText_CPy76bI(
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

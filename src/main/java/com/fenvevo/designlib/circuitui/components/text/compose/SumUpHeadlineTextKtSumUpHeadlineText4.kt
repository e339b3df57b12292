/*
 * Stores the arguments of one SumUpHeadlineText_KFBB9vg call, with AnnotatedString text and a
 * Headline size but no weight, and replays that call against the Composer passed in. Fields reach
 * the callee unchanged and in the same order. The two changed words are the exception, being run
 * through AnchoredGroupPath.updateChangedFlags first.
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

// Re-runs the composable with the captured arguments when it is recomposed.
internal class SumUpHeadlineTextKtSumUpHeadlineText4(
    private val text: AnnotatedString,
    private val modifier: Modifier,
    private val color: Long,
    private val size: SumUpTextSize.Headline,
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
     * The replay depends only on the captured fields and composer, so each run passes the same
     * text, styling and onTextLayout callback.
     */
    override fun invoke(composer: Composer?, flags: Int) {
        // changed is ORed with 1 before the update, so 14 becomes 15 and 15 stays 15; changed1 is
        // updated without that bit, and default goes through as captured.
        SumUpBodyTextKt.SumUpHeadlineText_KFBB9vg(
            text,
            modifier,
            color,
            size,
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

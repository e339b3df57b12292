/*
 * Applies a fixed set of metric-affecting spans over one index range of a SpannableString, each
 * exclusive at both ends, so text inserted at either edge stays unstyled.
 */
package com.zalsavel.ui.text

import android.text.SpannableString
import android.text.Spanned
import android.text.style.MetricAffectingSpan

private class SpanApplier(
    private val spans: Array<out MetricAffectingSpan>,
    private val indexes: Pair<Int, Int>
) : (SpannableString) -> Unit {
    override fun invoke(spannable: SpannableString) {
        val (startIndex, endIndex) = indexes
        spans.forEach {
            spannable.setSpan(it, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

}

/*
 * A stateless singleton callback that takes a TextLayoutResult and does nothing.
 */
package com.fenvevo.designlib.circuitui.components.text.compose

import androidx.compose.ui.text.TextLayoutResult

internal object SumUpCompactTextKtSumUpCompactText1 : (TextLayoutResult) -> Unit {
    override fun invoke(layoutResult: TextLayoutResult) {
    }
}

/*
 * A stateless singleton whose invoke receives a TextLayoutResult and returns without acting.
 */
package com.fenvevo.designlib.circuitui.components.text.compose

import androidx.compose.ui.text.TextLayoutResult

internal object SumUpDisplayTextKtSumUpDisplayText3 : (TextLayoutResult) -> Unit {
    override fun invoke(layoutResult: TextLayoutResult) {
    }
}

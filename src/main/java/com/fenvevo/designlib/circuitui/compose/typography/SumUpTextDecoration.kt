/*
 * Pairs a font style with a text decoration in three fixed options, so callers read both from one
 * chosen object.
 */
package com.fenvevo.designlib.circuitui.compose.typography

import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextDecoration

sealed class SumUpTextDecoration(
    val fontStyle: FontStyle,
    val textDecoration: TextDecoration
) {

    data object None : SumUpTextDecoration(
        fontStyle = FontStyle.Normal,
        textDecoration = TextDecoration.None
    )

    data object StrikeThrough : SumUpTextDecoration(
        fontStyle = FontStyle.Normal,
        textDecoration = TextDecoration.LineThrough
    )

    /**
     * Italic changes only the font style, and StrikeThrough changes only the decoration.
     */
    data object Italic : SumUpTextDecoration(
        fontStyle = FontStyle.Italic,
        textDecoration = TextDecoration.None
    )
}

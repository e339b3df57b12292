/*
 * Wraps the given content in M2Theme and adds nothing else.
 */
package com.fenvevo.designlib.circuitui.compose.theme

import androidx.compose.runtime.Composable

@Composable
fun OneDesignLanguageTheme(content: @Composable () -> Unit) {
    M2Theme(content)
}

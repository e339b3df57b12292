/*
 * Captures a modifier, a toast state and a duration as a composable lambda that renders
 * SumUpAnimatedNotificationToast with them.
 */
package com.fenvevo.designlib.circuitui.compose.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class AnimatedToastCall(
    val modifier: Modifier,
    val state: SumUpNotificationToastState,
    val durationMillis: Long,
) : @Composable() (() -> Unit) {
    @Composable
    override fun invoke() {
        SumUpAnimatedNotificationToast(modifier, state, durationMillis)
    }
}

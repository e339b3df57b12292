/*
 * Captures a modifier, a host state, a per-toast renderer and the screen content as a composable
 * lambda. The lambda passes them by name to SumUpNotificationToastHost, so the host fits anywhere
 * a plain composable block is expected.
 */
package com.fenvevo.designlib.circuitui.compose.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class NotificationToastHostCall(
    val modifier: Modifier,
    val state: SumUpNotificationToastState,
    val notificationToast: @Composable (SumUpNotificationToastState) -> Unit,
    val content: @Composable () -> Unit,
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        SumUpNotificationToastHost(
            modifier = modifier,
            state = state,
            notificationToast = notificationToast,
            content = content,
        )
    }
}

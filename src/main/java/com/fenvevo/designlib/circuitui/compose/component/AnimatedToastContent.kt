/*
 * Fits SumUpNotificationToast to the AnimatedVisibilityScope content-lambda shape. The scope
 * passed in goes unused; only the modifier and state reach the toast.
 */
package com.fenvevo.designlib.circuitui.compose.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class AnimatedToastContent(
    val modifier: Modifier,
    val state: SumUpNotificationToastState,
) : @Composable (AnimatedVisibilityScope.() -> Unit) {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        SumUpNotificationToast(modifier, state)
    }
}

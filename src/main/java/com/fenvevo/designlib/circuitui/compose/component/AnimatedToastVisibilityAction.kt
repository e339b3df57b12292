/*
 * Moves a shared animation state forward by one step per call. IDLE becomes VISIBLE at once,
 * VISIBLE becomes HIDDEN after durationMillis, and any other value stays unchanged.
 */
package com.fenvevo.designlib.circuitui.compose.component

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private class AnimatedToastVisibilityAction(
    val durationMillis: Long,
    val isVisible: MutableState<AnimationState>,
) {
    suspend operator fun invoke() {
        when (isVisible.value) {
            AnimationState.IDLE -> isVisible.value = AnimationState.VISIBLE
            AnimationState.VISIBLE -> {
                delay(durationMillis)
                isVisible.value =
                    AnimationState.HIDDEN
            }
            else -> {
            }
        }
    }
}

package com.fenvevo.merchant.reader.hybridFwUpdate.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.fenvevo.designlib.circuitui.compose.component.SumUpAnimatedNotificationToast
import com.fenvevo.designlib.circuitui.compose.component.SumUpNotificationToastState
import com.fenvevo.designlib.circuitui.compose.theme.CircuitUi

/**
 * Shared toast renderer, offset from the top by the design system's byte spacing.
 */
internal val notificationToast: @Composable (SumUpNotificationToastState) -> Unit = { state ->
    SumUpAnimatedNotificationToast(
        modifier = Modifier.padding(top = CircuitUi.Spaces.byte),
        state = state,
    )
}

/**
 * No-op composable for slots that should render nothing.
 */
internal val emptyContent: @Composable () -> Unit = {}

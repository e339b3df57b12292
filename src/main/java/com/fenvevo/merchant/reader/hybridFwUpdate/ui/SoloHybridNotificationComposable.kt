/*
 * Renders toasts for Solo hybrid firmware update events inside a ComposeView and passes dialog and
 * fallback events to caller callbacks. setUpSoloHybridNotificationComposable installs the
 * composable. The composable collects the event flow while the lifecycle is started and maps each
 * event to either a string resource or a callback. It stores the resulting toast state, which the
 * host at the end draws. Only DOWNLOAD_STARTED and REBOOTING_CARD_READER produce a toast.
 */
package com.fenvevo.merchant.reader.hybridFwUpdate.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.fenvevo.android.logging.Log
import com.fenvevo.designlib.circuitui.compose.component.SumUpAnimatedNotificationToast
import com.fenvevo.designlib.circuitui.compose.component.SumUpNotificationToastHost
import com.fenvevo.designlib.circuitui.compose.component.SumUpNotificationToastState
import com.fenvevo.designlib.circuitui.compose.theme.CircuitUi
import com.fenvevo.designlib.circuitui.models.SumUpNotificationToastStyle
import com.fenvevo.merchant.reader.R
import com.fenvevo.merchant.reader.hybridFwUpdate.model.SoloHybridEvent
import kotlinx.coroutines.flow.Flow

/**
 * Toast renderer that draws the animated toast with a top padding of the CircuitUi byte spacing.
 */
internal val notificationToast: @Composable (SumUpNotificationToastState) -> Unit = { state ->
    SumUpAnimatedNotificationToast(
        modifier = Modifier.padding(top = CircuitUi.Spaces.byte),
        state = state,
    )
}

internal val emptyContent: @Composable () -> Unit = {}

@Composable
fun SoloHybridNotificationComposable(
    eventsFlow: Flow<SoloHybridEvent>,
    onFallback: () -> Unit,
    onShowInstallDialog: () -> Unit,
    onShowLowBatteryDialog: () -> Unit,
) {
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current
    // Starts as null and is replaced on every collected event; each write recomposes the host at
    // the bottom.
    var notificationToastState: SumUpNotificationToastState? by remember {
        mutableStateOf(null)
    }

    // Keyed on Unit, so collection starts once when the composable enters composition. It keeps
    // the eventsFlow and callbacks from that first composition, even if later recompositions pass
    // new values.
    LaunchedEffect(Unit) {
        eventsFlow
            .flowWithLifecycle(lifecycle.lifecycle, minActiveState = Lifecycle.State.STARTED)
            .collect { event ->
                Log.v("Collecting event: $event")
                // The when is exhaustive over the enum, so a new SoloHybridEvent constant will not
                // compile until it is mapped here.
                val toastMessage: Int? = when (event) {
                    SoloHybridEvent.IDLE -> null
                    SoloHybridEvent.DOWNLOADING -> null
                    SoloHybridEvent.DOWNLOAD_STARTED -> R.string.sumup_update_solo_hybrid_updating
                    SoloHybridEvent.REBOOTING_CARD_READER -> R.string.sumup_update_solo_hybrid_card_reader_restarting_message
                    // Callback events run their side effect and yield null, so READY_TO_INSTALL,
                    // for example, also clears a toast left by DOWNLOAD_STARTED.
                    SoloHybridEvent.FALL_BACK_TO_LEGACY_UPDATE_FLOW -> {
                        onFallback()
                        null
                    }

                    SoloHybridEvent.READY_TO_INSTALL -> {
                        onShowInstallDialog()
                        null
                    }

                    SoloHybridEvent.BATTERY_LEVEL_TOO_LOW_TO_INSTALL -> {
                        onShowLowBatteryDialog()
                        null
                    }
                }
                // Events without a message clear the current toast
                notificationToastState = toastMessage?.let {
                    SumUpNotificationToastState(
                        style = SumUpNotificationToastStyle.Neutral,
                        toastText = context.getString(it)
                    )
                }
            }
    }

    SumUpNotificationToastHost(toastState = notificationToastState)
}

fun setUpSoloHybridNotificationComposable(
    notificationView: ComposeView,
    soloHybridUpdateEvents: Flow<SoloHybridEvent>,
    onFallback: () -> Unit,
    onShowInstallDialog: () -> Unit,
    onShowLowBatteryDialog: () -> Unit,
) {
    notificationView.setContent {
        SoloHybridNotificationComposable(
            eventsFlow = soloHybridUpdateEvents,
            onFallback = onFallback,
            onShowInstallDialog = onShowInstallDialog,
            onShowLowBatteryDialog = onShowLowBatteryDialog
        )
    }
}

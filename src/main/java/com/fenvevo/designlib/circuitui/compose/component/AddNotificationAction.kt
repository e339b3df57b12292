/*
 * Adds a copy of the given toast state to a shared snapshot list. The copy's dismiss callback
 * first removes the copy from that same list and then runs the original callback.
 */
package com.fenvevo.designlib.circuitui.compose.component

import androidx.compose.runtime.snapshots.SnapshotStateList

private class AddNotificationAction(
    val state: SumUpNotificationToastState?,
    val notifications: SnapshotStateList<SumUpNotificationToastState>,
) {
    suspend operator fun invoke() {
        // a null state adds nothing
        state?.let {
            // The copy keeps every field except the dismiss callback. Adding it to the snapshot
            // list lets the composables that read the list recompose and show the toast.
            notifications.add(
                SumUpNotificationToastState(
                    id = it.id,
                    style = it.style,
                    title = it.title,
                    description = it.description,
                    actionText = it.actionText,
                    dismissIconVisibility = it.dismissIconVisibility,
                    onDismissClicked = {
                        // find and remove current notification from the list
                        notifications.indexOfFirst { notification -> notification.id == it.id }
                            .takeIf { it >= 0 }
                            ?.also {
                                // Only the first entry with a matching id is removed. If none is
                                // found, nothing is removed, but the original callback still runs.
                                notifications.removeAt(it)
                            }

                        it.onDismissClicked()
                    },
                    onActionTextClicked = it.onActionTextClicked,
                ),
            )
        }
    }
}

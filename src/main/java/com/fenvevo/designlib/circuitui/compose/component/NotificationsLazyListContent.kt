/*
 * Emits one lazy list item per notification and renders each with the supplied toast composable.
 */
package com.fenvevo.designlib.circuitui.compose.component

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList

private class NotificationsLazyListContent(
    val notifications: SnapshotStateList<SumUpNotificationToastState>,
    val notificationToast: @Composable (SumUpNotificationToastState) -> Unit,
) :
    (LazyListScope.() -> Unit) {
    override fun invoke(scope: LazyListScope) {
        scope.items(
            count = notifications.size,
            contentType = { null },
            key = { idx -> notifications[idx].id },
        ) {
            notificationToast(notifications[it])
        }
    }
}

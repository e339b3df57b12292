/*
 * Maps the manager's current state to its next state, using the items of the update state holder.
 * While the holder is updating, one item is chosen and turned into a notification by the manager's
 * factory. Progress and pending items give a Selected state. A done item posts its own success
 * notification and returns Idle.
 */
package com.zalsavel.payments.android.readers.update

import android.app.NotificationManager

import readerupdate.NotificationFactory
import readerupdate.UpdateItem
import readerupdate.UpdateNotificationManager
import readerupdate.UpdateNotificationManagerImpl
import readerupdate.UpdateStateHolder

class OnNextHandler(
    private val manager: UpdateNotificationManagerImpl,
    private val holder: UpdateStateHolder
) : (UpdateNotificationManager.State) -> UpdateNotificationManager.State {

    override fun invoke(action: UpdateNotificationManager.State): UpdateNotificationManager.State =
        if (holder !is UpdateStateHolder.UpdatingState) {
            UpdateNotificationManager.State.Idle
        } else {
            // A Selected state keeps its item while that id is still present. Otherwise, or from
            // Idle, the first item is used, and first() throws if the list is empty.
            val currentItem = when (action) {
                is UpdateNotificationManager.State.Selected -> {
                    holder.items.firstOrNull { it.id == action.id }
                }
                is UpdateNotificationManager.State.Idle -> {
                    null
                }
            } ?: holder.items.first()

            when (currentItem) {
                is UpdateItem.ProgressItem -> {
                    val kind =
                            NotificationFactory.NotificationKind.Progress(
                                currentItem.progress
                            )
                    UpdateNotificationManager.State.Selected(
                        currentItem.id,
                        manager.factory.create(kind)
                    )
                }
                is UpdateItem.PendingItem -> UpdateNotificationManager.State.Selected(
                    currentItem.id,
                    manager.factory.create(
                        NotificationFactory.NotificationKind.Reboot
                    )
                )
                is UpdateItem.DoneItem -> {
                    // Done items yield no Selected state: the success notification goes straight
                    // to the system manager under a fixed id, and Idle is returned.
                    val kind = NotificationFactory.NotificationKind.Success
                    val result = manager.factory.create(kind)
                    val notificationManager: NotificationManager =
                            (manager.managerWrapper as NotificationManagerWrapperImpl).managerLazy.value
                    notificationManager.notify(-14125123, result.notification)
                    UpdateNotificationManager.State.Idle
                }
                is UpdateItem.ErrorItem -> {
                    // Error items produce no state and end the call with an AssertionError.
                    throw AssertionError()
                }
            }
        }
}

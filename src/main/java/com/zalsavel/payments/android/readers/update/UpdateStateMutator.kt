/*
 * Turns changes in the manager's state into linker messages for the notification service: a new
 * selected notification is shown, and going idle stops it.
 */
package com.zalsavel.payments.android.readers.update

import readerupdate.UpdateNotificationManager
import readerupdate.UpdateNotificationManagerImpl
import readerupdate.UpdateNotificationServiceLinker

class UpdateStateMutator(
    private val receiver: UpdateNotificationManagerImpl
) : (UpdateNotificationManager.State, UpdateNotificationManager.State) -> Unit {

    override fun invoke(previous: UpdateNotificationManager.State, current: UpdateNotificationManager.State) {
        val linker = receiver.serviceLinker
        when (current) {
            is UpdateNotificationManager.State.Selected -> {
                // This is a reference comparison, so a new result object is sent even if it is
                // equal, while the same object again is skipped.
                if (previous !is UpdateNotificationManager.State.Selected ||
                    current.result !== previous.result
                ) {
                    linker.send(
                        UpdateNotificationServiceLinker.LinkerAction.ShowNotification(
                            current.result
                        )
                    )
                }
            }
            is UpdateNotificationManager.State.Idle -> {
                // Stop is sent only on the first step into Idle, not on repeats.
                if (previous !is UpdateNotificationManager.State.Idle) {
                    linker.send(UpdateNotificationServiceLinker.LinkerAction.Stop)
                }
            }
        }
    }
}

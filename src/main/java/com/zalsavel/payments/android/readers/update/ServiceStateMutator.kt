/*
 * Reacts to each state change of UpdateNotificationService with side effects on the service:
 * scheduling a reset, entering the foreground and quitting the events loop task. A show that
 * arrives while already in the foreground replaces the notification without a new timer. So with A
 * shown at 0 s and B at 1 s, the reset at 2 s shows B.
 */
package com.zalsavel.payments.android.readers.update

import java.util.concurrent.TimeUnit

class ServiceStateMutator(
    private val receiver: UpdateNotificationService
) : (UpdateNotificationService.State, UpdateNotificationService.State) -> Unit {

    override fun invoke(
        previous: UpdateNotificationService.State,
        current: UpdateNotificationService.State
    ) {
        // Only the step from a non-foreground state starts the timer.
        val foregrounding =
                previous !is UpdateNotificationService.State.ForegroundState &&
                        current is UpdateNotificationService.State.ForegroundState
        val foregrounded =
                previous is UpdateNotificationService.State.ForegroundState &&
                        current is UpdateNotificationService.State.IdleState

        // Resets to idle after two seconds; leaving the foreground state then shows the latest notification
        if (foregrounding) {
            receiver.eventsLoop.postDelayed(
                "UpdateNotificationService-task",
                2L,
                TimeUnit.SECONDS
            ) {
                receiver.mutate(UpdateNotificationService.ServiceAction.ResetAction)
            }
        }
        if (foregrounded) {
            val notification =
                    (previous as UpdateNotificationService.State.ForegroundState).notification
            // The notification comes from the previous state, since the idle state carries none.
            receiver.startForeground(-1231646415, notification)
        }
        if (previous !is UpdateNotificationService.State.StoppedState &&
            current is UpdateNotificationService.State.StoppedState) {
            receiver.eventsLoop.quit("UpdateNotificationService-task")
        }
    }
}

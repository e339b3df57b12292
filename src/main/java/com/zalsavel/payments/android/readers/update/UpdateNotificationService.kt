/*
 * Runs a bound service whose state moves between idle, foreground with a notification, and
 * stopped, driven by the actions given to mutate. Clients bind and pass notification sources,
 * which are posted onto the main events loop and become show actions. onDestroy sends a stop. The
 * side effects of each change are left to ServiceStateMutator, which is given to the state at
 * creation.
 */
package com.zalsavel.payments.android.readers.update

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.IBinder

import com.zalsavel.android.commons.state.MutableState
import com.zalsavel.android.commons.thread.EventsLoop

import readerupdate.NotificationBinding
import readerupdate.NotificationBuilderSource
import readerupdate.NotificationFactoryImpl

class UpdateNotificationService : Service(), NotificationBinding {

    companion object {

        const val DEFAULT_CODE: Int = 0
    }

    /**
     * Stopped is final: mutate returns it unchanged for every action.
     */
    sealed class State {

        object IdleState : State()

        class ForegroundState(
            val notification: Notification
        ) : State()

        object StoppedState : State()
    }

    sealed class ServiceAction {

        object StopAction : ServiceAction()

        object ResetAction : ServiceAction()

        class ShowNotificationAction(
            val notification: Notification
        ) : ServiceAction()
    }

    /**
     * Shared with ServiceStateMutator, which schedules and quits tasks on it.
     */
    val eventsLoop = EventsLoop.main

    val binder = ServiceBinder(this)

    val state = MutableState.create<State>(
        State.IdleState,
        ServiceStateMutator(this)
    )

    /**
     * A pure transition: Idle plus show gives Foreground, Foreground plus reset gives Idle, stop
     * from either gives Stopped, and Idle ignores reset.
     */
    fun mutate(action: ServiceAction) {
        state.update {
            when (it) {
                is State.IdleState -> when (action) {
                    is ServiceAction.ResetAction -> it
                    is ServiceAction.ShowNotificationAction -> {
                        State.ForegroundState(
                            action.notification
                        )
                    }
                    is ServiceAction.StopAction -> {
                        State.StoppedState
                    }
                }
                is State.ForegroundState -> when (action) {
                    is ServiceAction.ResetAction -> {
                        State.IdleState
                    }
                    is ServiceAction.ShowNotificationAction -> {
                        // A later show replaces the notification while staying in the foreground,
                        // which starts no further reset timer.
                        State.ForegroundState(
                            action.notification
                        )
                    }
                    is ServiceAction.StopAction -> State.StoppedState
                }
                is State.StoppedState -> it
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? = binder

    override fun onDestroy() {
        mutate(ServiceAction.StopAction)
        super.onDestroy()
    }

    override fun bindNotification(builder: NotificationBuilderSource) {
        // Moves onto the events loop before mutating; the source must be a NotificationResult, or
        // the cast throws.
        eventsLoop.post {
            val notificationAction = ServiceAction.ShowNotificationAction(
                (builder as NotificationFactoryImpl.NotificationResult).notification
            )
            mutate(notificationAction)
        }
    }
}

package com.zalsavel.payments.android.readers.update

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.annotation.VisibleForTesting
import com.zalsavel.android.commons.state.MutableState
import com.zalsavel.android.commons.thread.EventsLoop
import x5.NotificationBinding
import x5.NotificationBuilderSource
import x5.ServiceHost
import x5.UpdateNotificationServiceLinker
import x5.UpdateNotificationServiceLinker.LinkerAction

/**
 * This class implements [UpdateNotificationServiceLinker] and is responsible
 * for bind/unbind of [UpdateNotificationService].
 *
 * It uses internal state to not bind/unbind twice and hands the notification target
 * to [UpdateNotificationService] when connected.
 * Internal [state] is changed only via [dispatch]; [mutate] reacts to every change,
 * so the service is bound only when [State.Binding] is entered and unbound only
 * when [State.Idle] is entered.
 *
 * A service connection while already connected is not expected and raises an [AssertionError].
 */

@VisibleForTesting
internal class UpdateNotificationServiceLinkerImpl(private val serviceHost: ServiceHost, private val eventsLoop: EventsLoop) : UpdateNotificationServiceLinker, ServiceConnection {

    internal sealed class State {
        object Idle: State()
        class Binding(val target: NotificationBuilderSource) : State()
        class Connected(val target: NotificationBuilderSource, val service: NotificationBinding) : State()
    }

    /**
     * Every update calls mutate with the old and new state, which performs all bind and unbind
     * side effects.
     */
    private val state = MutableState.create<State>(State.Idle, ::mutate)

    /**
     * A connection that arrives after Unbind finds Idle and is ignored. A system disconnect also
     * returns to Idle, so it unbinds as well.
     */
    override fun dispatch(action: LinkerAction) {
        // Bind while Binding only swaps the target, so bindService is not called twice. Bind while
        // Connected keeps the service and hands over the new target.
        state.update { prevState ->
            when (action) {
                is LinkerAction.Bind -> when (prevState) {
                    is State.Idle -> State.Binding(action.target)
                    is State.Binding -> State.Binding(action.target)
                    is State.Connected -> State.Connected(action.target, prevState.service)

                }
                is LinkerAction.ServiceConnected -> when (prevState) {
                    is State.Connected -> throw AssertionError()
                    is State.Binding -> State.Connected(prevState.target, action.service)
                    is State.Idle -> prevState
                }
                is LinkerAction.Unbind -> when (prevState) {
                    is State.Idle -> prevState
                    else -> State.Idle
                }
                is LinkerAction.ServiceDisconnected -> when (prevState) {
                    is State.Idle -> prevState
                    else -> State.Idle
                }
            }
        }
    }

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        // Posted so that every dispatch runs on eventsLoop, not on the callback's thread.
        eventsLoop.post {
            dispatch(LinkerAction.ServiceConnected(binder as NotificationBinding))
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        eventsLoop.post {
            dispatch(LinkerAction.ServiceDisconnected)
        }
    }

    internal fun mutate(old: State, new:  State){
        with (serviceHost.context) {
            // Only entering Binding binds. Connected never returns to Binding, so each bindService
            // is followed by at most one unbindService.
            if (old !is State.Binding && new is State.Binding) {
                bindService(
                    Intent(this, UpdateNotificationService::class.java),
                    this@UpdateNotificationServiceLinkerImpl,
                    Context.BIND_AUTO_CREATE
                )
            }

            if (old !is State.Idle && new is State.Idle) {
               unbindService(this@UpdateNotificationServiceLinkerImpl)
            }

            // This also runs when a Bind in Connected only replaced the target.
            if (new is State.Connected) {
                new.service.bindNotification(new.target)
            }
        }
    }
}

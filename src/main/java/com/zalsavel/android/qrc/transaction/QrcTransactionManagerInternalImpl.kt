/*
 * Runs a QR transaction state machine on one events loop. dispatch queues each action onto the
 * loop and turns the current state and that action into a new state. onMutation reacts to each
 * state change with the side effects. User config is observed whenever the state is not Idle.
 * Entering Running subscribes to the engine's state and sends it Start, and leaving Running
 * unsubscribes and cancels the engine unless the new state is Prepared. Engines come only from
 * requestFactory, which is called on a Submit made in Prepared.
 */
package com.zalsavel.android.qrc.transaction

import com.zalsavel.android.commons.auth.MutableUserConfigState
import com.zalsavel.android.commons.state.MutableState
import com.zalsavel.android.commons.thread.EventsLoop
import com.zalsavel.android.commons.util.Log
import config.UserConfig
import qrc.ManagerState
import qrc.QrcTransactionInfo
import qrc.QrcTransactionInfoImpl
import qrc.StateListener
import qrc.TransactionEngine
import qrc.TransactionManager
import qrc.UserConfigListener
import state.ObservableState
import state.StateObservable

internal class QrcTransactionManagerInternalImpl(
        requestFactory: (QrcTransactionInfo) -> TransactionEngine,
        userConfigState: MutableUserConfigState,
        val eventsLoop: EventsLoop,
        log: Log
) : ManagerState {

    val requestFactory = requestFactory
    val userConfigState: StateObservable<UserConfig> = userConfigState
    val log = log.get("QrcTransactionManager")

    val userConfigListener = UserConfigListener(this)
    val stateListener = StateListener(this)

    /**
     * Starts in Idle, with onMutation passed as the change callback; the reducer in dispatch only
     * computes states and leaves all engine and listener work to onMutation.
     */
    val state: ObservableState<ManagerState.State> = MutableState.create(ManagerState.State.Idle, this::onMutation)
    val eventDispatcher = TransactionManager(this, eventsLoop)

    /**
     * Posts the reaction instead of running it inline, so side effects run on a later loop turn,
     * after the state update has finished.
     */
    private fun onMutation(old: ManagerState.State, new: ManagerState.State) = eventsLoop.post {

        // User config is observed while the state is anything other than Idle; for example, Idle
        // plus Close gives Closed, and this branch attaches the listener.
        if (old is ManagerState.State.Idle && new !is ManagerState.State.Idle) {
            userConfigState.addObserverOn(userConfigListener, eventsLoop)
        }

        if (old !is ManagerState.State.Idle && new is ManagerState.State.Idle) {
            userConfigState.removeObserver(userConfigListener)
        }

        // Example: Prepared(p) plus Submit gives Running(p, engine), so this branch subscribes
        // stateListener and sends Start. Running plus Start builds a new Running with the same
        // engine; neither Running branch fires, so the engine is not restarted.
        if (old !is ManagerState.State.Running && new is ManagerState.State.Running) {
            new.engine.state.addObserverOn(stateListener, eventsLoop)
            new.engine.send(TransactionEngine.Command.Start)
        }

        if (old is ManagerState.State.Running && new !is ManagerState.State.Running) {
            old.engine.state.removeObserver(stateListener)
            // Running to Cancelled sends Cancel, while Running to Prepared, which follows
            // Complete, skips it.
            if (new !is ManagerState.State.Prepared) {
                old.engine.send(TransactionEngine.Command.Cancel)
            }
        }

    }

    override fun dispatch(action: ManagerState.Action) {
        // Queuing on the loop serialises actions, so each one works on the state left by the one
        // before.
        eventsLoop.post {

            state.update { current ->

                val new: ManagerState.State = when (current) {
                    is ManagerState.State.Idle -> when (action) {
                        is ManagerState.Action.Start -> current
                        is ManagerState.Action.Close -> ManagerState.State.Closed
                        is ManagerState.Action.Cancel -> current
                        is ManagerState.Action.Submit -> current
                        is ManagerState.Action.Complete -> current
                    }
                    is ManagerState.State.Closed -> when (action) {
                        is ManagerState.Action.Start -> ManagerState.State.Prepared(action.params)
                        is ManagerState.Action.Close -> current
                        is ManagerState.Action.Cancel -> ManagerState.State.Cancelled
                        is ManagerState.Action.Submit -> current
                        is ManagerState.Action.Complete -> current
                    }
                    is ManagerState.State.Prepared -> when (action) {
                        is ManagerState.Action.Start -> ManagerState.State.Prepared(action.params)
                        is ManagerState.Action.Close -> current
                        is ManagerState.Action.Cancel -> ManagerState.State.Cancelled
                        is ManagerState.Action.Submit -> {
                            val params: ManagerState.QrcTransactionParams = current.params

                            // Only currency comes from the prepared params; the id, checkout
                            // params and text come from the Submit action.
                            val info = QrcTransactionInfoImpl(
                                    action.id,
                                    params.currency,
                                    action.checkoutParams,
                                    action.text
                            )
                            val engine = requestFactory(info)
                            ManagerState.State.Running(params, engine)
                        }
                        is ManagerState.Action.Complete -> current
                    }
                    is ManagerState.State.Cancelled -> when (action) {
                        is ManagerState.Action.Start -> ManagerState.State.Prepared(action.params)
                        is ManagerState.Action.Close -> current
                        is ManagerState.Action.Cancel -> current
                        is ManagerState.Action.Submit -> current
                        is ManagerState.Action.Complete -> current
                    }
                    is ManagerState.State.Running -> when (action) {
                        is ManagerState.Action.Start -> ManagerState.State.Running(action.params, current.engine)
                        is ManagerState.Action.Close -> current
                        is ManagerState.Action.Cancel -> ManagerState.State.Cancelled
                        is ManagerState.Action.Submit -> current
                        // Going back to Prepared keeps the engine running (no Cancel command is sent)
                        is ManagerState.Action.Complete -> ManagerState.State.Prepared(current.params)
                    }
                }
                // Logged for every action, including ones that leave the state unchanged.
                log.debug("State: $current -> $new Action: $action", null)

                // This value becomes the new state; returning current means the action is ignored
                // in that state.
                new

            }
        }
    }
}

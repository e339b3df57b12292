/*
 * Runs the activation flow as a state machine on an events loop. dispatch posts each action to the
 * loop, where the current state picks the next one and the transition is logged. The state object
 * is built with onMutate as its change callback, and onMutate carries out the side effects. It
 * registers the config observer when the machine leaves Inactive and removes it when it returns.
 * It sends an activation request on entering Activating, and a check request whenever Polling is
 * entered or its attempt count rises. The network results come back as further dispatched actions,
 * so request callbacks go through the same transition table.
 */
package com.zalsavel.android.qrc.activation

import com.zalsavel.android.commons.thread.EventsLoop
import com.zalsavel.android.commons.util.Log
import com.zalsavel.android.core.data.result.Failure
import com.zalsavel.android.core.data.result.Success
import d3.Device
import d3.UserConfig
import g4.ReadersManager
import a5.LocationInfoModel
import q3.ObservableState
import q3.StateObservable
import u3.ActivationError
import u3.CheckTimer
import u3.ConfigObserver
import u3.QrcActivationManagerInternal
import u3.QrcActivationManagerInternal.Action
import u3.QrcActivationManagerInternal.State
import w3.ActivationRequest
import x3.ActivationResponse
import x3.CheckResult
import x3.RefundOperation
import java.util.UUID

/**
 * @suppress
 */
internal class QrcActivationManagerInternalImpl(
    private val sessionFactory: (UUID, Long?) -> RefundOperation,
    private val validator: ReadersManager,
    private val configProvider: LocationInfoModel,
    private val listenerRegistry: StateObservable<UserConfig>,
    private val enabledFilter: (Device) -> Boolean,
    private val disabledFilter: (Device) -> Boolean,
    private val stateName: String,
    private val eventsLoop: EventsLoop,
    log: Log,
    stateFactory: ((State, State) -> Unit) -> ObservableState<State>) :
    QrcActivationManagerInternal {

    private val logger = log["QrcActivationManager"]
    /**
     * onMutate is passed in here, so each transition made by state.update in dispatch is reported
     * to it with the old and new state.
     */
    private val state = stateFactory(::onMutate)
    private val checkTimer = CheckTimer(this, eventsLoop)
    /**
     * Registered with listenerRegistry only while the state is something other than Inactive.
     */
    private val observer = ConfigObserver(this)

    /**
     * Posting means callers may dispatch from any thread, and transitions run one at a time on the
     * loop. An action with no branch for the current state leaves that state as it is. For
     * example, Start while Inactive does nothing, because only Reset leaves Inactive.
     */
    override fun dispatch(action: QrcActivationManagerInternal.Action) {
        eventsLoop.post {
            state.update {
                val newState = when (this) {
                    is State.Inactive -> when (action) {
                        is Action.Reset -> State.Idle
                        else -> this
                    }

                    is State.Idle -> when (action) {
                        is Action.Cancel -> State.Stopped
                        is Action.Start -> State.Loading()
                        is Action.Enter -> State.Entering(action.code)
                        is Action.Check -> action.verify(validator)
                        else -> this
                    }

                    is State.Stopped -> when (action) {
                        is Action.Start -> State.Loading()
                        is Action.Enter -> State.Entering(action.code)
                        is Action.Check -> action.verify(validator)
                        else -> this
                    }

                    is State.Loading -> when (action) {
                        is Action.Cancel -> State.Stopped
                        is Action.Enter -> State.Entering(action.code)
                        is Action.Check -> action.verify(validator)
                        else -> this
                    }

                    is State.Entering -> when (action) {
                        is Action.Cancel -> State.Stopped
                        is Action.Start -> State.Loading()
                        is Action.Check -> action.verify(validator)
                        is Action.Activate -> State.Activating(code, action.uuid)
                        else -> this
                    }

                    is State.Activating -> when (action) {
                        is Action.Cancel -> State.Stopped
                        is Action.Start -> State.Loading()
                        is Action.Check -> action.verify(validator)
                        is Action.ActivateFinished.ActivateFailed -> State.Failed(code, ActivationError.Timeout)
                        is Action.ActivateFinished.ActivateCancelled -> State.Failed(code, ActivationError.Expired)
                        is Action.ActivateFinished.ActivateSucceeded -> when (val response = action.response) {
                            is ActivationResponse.Token -> State.Polling(code, response.token, uuid, 0)

                            is ActivationResponse.Rejected -> State.Failed(code, ActivationError.Rejected)

                            is ActivationResponse.Blocked,
                            is ActivationResponse.Denied -> State.Failed(code, ActivationError.Unauthorized)

                            is ActivationResponse.Other -> State.Failed(code, ActivationError.Unknown)
                        }

                        else -> this
                    }

                    is State.Failed -> when (action) {
                        is Action.Cancel -> State.Stopped
                        is Action.Start -> State.Loading()
                        is Action.Check -> action.verify(validator)
                        is Action.Activate -> State.Activating(code, action.uuid)
                        else -> this
                    }

                    is State.Polling -> when (action) {
                        is Action.Cancel -> State.Stopped
                        is Action.Start -> State.Loading()
                        is Action.Check -> action.verify(validator)
                        is Action.CheckFinished.CheckFailed -> State.Failed(code, ActivationError.Timeout)
                        is Action.CheckFinished.CheckResult -> when (val result = action.result) {
                            is CheckResult.Valid -> State.Checked(code, enabled = validator.isEnabled(code))
                            is CheckResult.Rejected -> State.Failed(code, ActivationError.Rejected)
                            // Give up polling after 20 pending answers and go back to code entry
                            is CheckResult.Pending -> if (attempts > 20) {
                                // Polling starts at attempts 0 from the token answer, and each
                                // Pending answer adds one. The first Pending answer seen with
                                // attempts above 20 is therefore the 22nd, and it sends the flow
                                // back to Entering with the same code.
                                State.Entering(code)
                            } else {
                                // Raising attempts is what makes onMutate send the next check
                                // request, since it only polls again when attempts increase.
                                State.Polling(code, token, uuid, attempts.inc())
                            }

                            is CheckResult.Denied -> State.Failed(code, ActivationError.Unauthorized)
                            is CheckResult.Blocked -> State.Failed(code, ActivationError.Unauthorized)
                            is CheckResult.Other -> State.Failed(code, ActivationError.Unknown)
                        }

                        else -> this
                    }

                    is State.Checked -> when (action) {
                        is Action.Cancel -> State.Stopped
                        is Action.Start -> State.Loading()
                        is Action.Enter -> State.Entering(action.code)
                        is Action.SaveEnabled -> {
                            // The flag is saved through ReadersManager before the new Checked
                            // state is returned, so later Check actions, which read isEnabled, see
                            // the same value.
                            validator.saveIsEnabled(code, action.enabled)
                            State.Checked(code, action.enabled)
                        }

                        else -> this
                    }
                }

                // Here this is still the old state, so the log shows each transition together with
                // the action that caused it.
                logger.d("State: $this -> $newState Action: $action", null)

                newState
            }
        }
    }

    /**
     * Each branch compares the old and new state, so a side effect fires only on a specific
     * transition and not on every update.
     */
    private fun onMutate(oldState: State, newState: State) {
        if (oldState is State.Inactive && newState !is State.Inactive) {
            // The events loop is passed along with the observer, the same loop that dispatch posts
            // transitions to.
            listenerRegistry.addObserverOn(observer, eventsLoop)
        }

        // Returning to Inactive removes the config observer.
        if (oldState !is State.Inactive && newState is State.Inactive) {
            listenerRegistry.removeObserver(observer)
        }

        // Requests are sent only on entry into Activating, which happens from Entering or Failed
        // via Activate, so one request is sent per entry.
        if (oldState !is State.Activating && newState is State.Activating) {
            val uuid = newState.uuid
            val config = configProvider.current()

            if (config == null) {
                // Without a current config no request is made, and the state becomes Failed with
                // ActivationError.Expired.
                dispatch(Action.ActivateFinished.ActivateCancelled)
            } else {
                val request = ActivationRequest(config.address, config.device)

                // The result comes back through dispatch, so it is handled after this callback
                // returns. If the state has already left Activating, for example through Cancel,
                // the ActivateFinished action hits the else branch and is ignored.
                sessionFactory(uuid, null).activate(request) {
                    if (it is Success) {
                        dispatch(Action.ActivateFinished.ActivateSucceeded(it.value))
                    }

                    if (it is Failure) {
                        dispatch(Action.ActivateFinished.ActivateFailed)
                    }
                }
            }
        }

        // This fires when Activating turns into Polling with attempts 0, and on each Pending
        // increment, such as 3 to 4. Leaving Polling sends nothing.
        if (newState is State.Polling && (oldState !is State.Polling || oldState.attempts < newState.attempts)) {
            // The check uses the uuid and token carried in the Polling state, so every poll in one
            // session reuses the token from the activation answer.
            sessionFactory(newState.uuid, 90L).checkActivation(newState.token) {
                if (it is Success) {
                    dispatch(Action.CheckFinished.CheckResult(it.value))
                }

                if (it is Failure) {
                    // A failed check request ends polling as Failed with ActivationError.Timeout,
                    // the same error a failed activation request gives.
                    dispatch(Action.CheckFinished.CheckFailed)
                }
            }
        }
    }

    /**
     * Check is answered at once from the stored enabled flag with no network call, and it replaces
     * whatever code the current state held with the action's code.
     */
    private fun Action.Check.verify(validator: ReadersManager): State {
        return State.Checked(code, enabled = validator.isEnabled(code))
    }
}

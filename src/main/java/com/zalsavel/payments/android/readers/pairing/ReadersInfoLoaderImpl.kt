/*
 * Runs the reader-list loading flow as a state machine: callers dispatch LoaderAction values,
 * which are posted to the events loop and folded into the current State by applyAction. On each
 * transition the state callback attaches or detaches the requirements and reader-manager
 * observers, so those sources report only while a state needs them. Both observers are handed this
 * loader. Moving from a readers list into a forgetting state asks the reader manager to remove
 * that reader. FailedState accepts every action and stays as it is, while any other state raises
 * IllegalTransitionException for an action it does not list.
 */
package com.zalsavel.payments.android.readers.pairing

import androidx.annotation.VisibleForTesting
import com.zalsavel.android.commons.state.StateImpl
import com.zalsavel.android.commons.thread.EventsLoop
import com.zalsavel.payments.android.readers.manager.ReaderManager
import com.zalsavel.payments.android.readers.pairing.ReadersInfoLoader.Error
import com.zalsavel.payments.android.readers.pairing.ReadersInfoLoader.LoaderAction
import com.zalsavel.payments.android.readers.pairing.ReadersInfoLoader.LoaderState as State
import observers.ReaderManagerStateObserver
import observers.RequirementsStateObserver
import requirements.RequirementsModel

@VisibleForTesting
internal class ReadersInfoLoaderImpl(
    private val eventsLoop: EventsLoop,
    private val connectionState: RequirementsModel,
    private val readersManager: ReaderManager
) : ReadersInfoLoader {

    /**
     * Both observers receive this loader and are registered on the events loop only by the state
     * callback below, never at construction.
     */
    private val managerListener = ReaderManagerStateObserver(this)
    private val connectionListener = RequirementsStateObserver(this)

    // Observers are only attached while the current state needs their updates
    override val state =
        StateImpl<State>(State.InitialState) { oldState, newState ->
            if (!oldState.isInProgress && newState.isInProgress) {
                // Entering Loading, Empty, Readers or Forgetting from a state outside that group
                // subscribes to the reader manager; moving within the group, e.g. Loading to
                // Readers, keeps the one subscription.
                readersManager.state.addObserverOn(managerListener, eventsLoop)
            }
            if (oldState.isInProgress && !newState.isInProgress) {
                readersManager.state.removeObserver(managerListener)
            }
            // The requirements observer covers a wider group: it is added on StartAction (Initial
            // to CheckingRequirements) and removed only on reaching FailedState, so denied
            // requirements keep being watched while the reader manager is not.
            if (!oldState.isAwaitingResult && newState.isAwaitingResult) {
                connectionState.state.addObserverOn(connectionListener, eventsLoop)
            }
            if (oldState.isAwaitingResult && !newState.isAwaitingResult) {
                connectionState.state.removeObserver(connectionListener)
            }

            when {
                // Removal is sent on the Readers to Forgetting edge. ForgettingState accepts no
                // ForgetAction, so a second forget before a new readers list arrives throws
                // instead.
                oldState is State.ReadersState && newState is State.ForgettingState ->
                    readersManager.dispatch(ReaderManager.Action.RemoveReader(newState.name))
                else -> Unit
            }
        }

    /**
     * Posting keeps every transition, and the observer changes made by the state callback, on the
     * events loop, which is also the loop the observers are registered on.
     */
    override fun dispatch(action: LoaderAction) {
        eventsLoop.post {
            state.update { state -> applyAction(state, action) }
        }
    }

    /**
     * True for the states that need reader-manager updates; requirement-checking, initial and
     * failed states are false.
     */
    private val State.isInProgress: Boolean
        get() = when (this) {
            State.InitialState, State.CheckingRequirementsState,
            is State.RequirementsDeniedState, is State.FailedState -> false
            State.LoadingState, State.EmptyState,
            is State.ReadersState, is State.ForgettingState -> true
        }

    /**
     * Wider than isInProgress: it is also true while requirements are checked or denied, and false
     * only before start and after failure.
     */
    private val State.isAwaitingResult: Boolean
        get() = when (this) {
            State.InitialState -> false
            State.CheckingRequirementsState, is State.RequirementsDeniedState,
            State.LoadingState, State.EmptyState,
            is State.ReadersState, is State.ForgettingState -> true
            is State.FailedState -> false
        }

    /**
     * Thrown from applyAction inside the posted update for any action a non-failed state does not
     * handle, e.g. ForgetAction while in LoadingState.
     */
    class IllegalTransitionException(state: State, action: LoaderAction) :
        AssertionError("Invalid action $action in state $state")

    /**
     * Transition table: returns the next State, or the same instance when the action changes
     * nothing, e.g. LoadingReadersState in LoadingState, or RequirementsGrantedState once loading
     * has begun.
     */
    private fun applyAction(state: State, action: LoaderAction) =
        when (state) {
            /**
             * Before StartAction only StopAction is accepted, and it fails with Cancelled without
             * ever checking requirements.
             */
            State.InitialState -> when (action) {
                is LoaderAction.StartAction -> State.CheckingRequirementsState
                is LoaderAction.StopAction -> State.FailedState(Error.Cancelled)
                else -> throw IllegalTransitionException(state, action)
            }
            State.CheckingRequirementsState -> when (action) {
                is LoaderAction.StopAction -> State.FailedState(Error.Cancelled)
                is LoaderAction.ActionState.RequirementsGrantedState -> State.LoadingState
                is LoaderAction.ActionState.RequirementsDeniedActionState ->
                    State.RequirementsDeniedState(action.requirements)
                else -> throw IllegalTransitionException(state, action)
            }
            is State.RequirementsDeniedState -> when (action) {
                is LoaderAction.StopAction -> State.FailedState(Error.Cancelled)
                is LoaderAction.ActionState.RequirementsGrantedState -> State.LoadingState
                is LoaderAction.ActionState.RequirementsDeniedActionState ->
                    State.RequirementsDeniedState(action.requirements)
                else -> throw IllegalTransitionException(state, action)
            }
            is State.LoadingState -> when (action) {
                is LoaderAction.StopAction -> State.FailedState(Error.Cancelled)
                is LoaderAction.ActionState.EmptyReadersState -> State.EmptyState
                is LoaderAction.ActionState.NoUserConfigState -> State.FailedState(Error.NotAuthenticated)
                is LoaderAction.ActionState.LoadingReadersState -> state
                is LoaderAction.ActionState.ReadersFoundState -> State.ReadersState(action.readers)
                is LoaderAction.ActionState.RequirementsGrantedState -> state
                is LoaderAction.ActionState.RequirementsDeniedActionState ->
                    State.RequirementsDeniedState(action.requirements)
                else -> throw IllegalTransitionException(state, action)
            }
            is State.EmptyState -> when (action) {
                is LoaderAction.StopAction -> State.FailedState(Error.Cancelled)
                is LoaderAction.ActionState.EmptyReadersState -> state
                is LoaderAction.ActionState.NoUserConfigState -> State.FailedState(Error.NotAuthenticated)
                is LoaderAction.ActionState.LoadingReadersState -> State.LoadingState
                is LoaderAction.ActionState.ReadersFoundState -> State.ReadersState(action.readers)
                is LoaderAction.ActionState.RequirementsGrantedState -> state
                is LoaderAction.ActionState.RequirementsDeniedActionState ->
                    State.RequirementsDeniedState(action.requirements)
                else -> throw IllegalTransitionException(state, action)
            }
            is State.ReadersState -> when (action) {
                is LoaderAction.StopAction -> State.FailedState(Error.Cancelled)
                is LoaderAction.ForgetAction -> when {
                    // Only a name matching some reader's address starts forgetting. For example,
                    // with readers at addresses A and B, forgetting B gives ForgettingState(B,
                    // both readers), while forgetting C keeps the current state and sends no
                    // removal.
                    state.readers.any { it.address == action.readerName } ->
                        State.ForgettingState(action.readerName, state.readers)
                    else -> state
                }
                is LoaderAction.ActionState.EmptyReadersState -> State.EmptyState
                is LoaderAction.ActionState.NoUserConfigState -> State.FailedState(Error.NotAuthenticated)
                is LoaderAction.ActionState.LoadingReadersState -> State.LoadingState
                is LoaderAction.ActionState.ReadersFoundState -> State.ReadersState(action.readers)
                is LoaderAction.ActionState.RequirementsGrantedState -> state
                is LoaderAction.ActionState.RequirementsDeniedActionState ->
                    State.RequirementsDeniedState(action.requirements)
                else -> throw IllegalTransitionException(state, action)
            }
            is State.ForgettingState -> when (action) {
                is LoaderAction.StopAction -> State.FailedState(Error.Cancelled)
                is LoaderAction.ActionState.EmptyReadersState -> State.EmptyState
                is LoaderAction.ActionState.NoUserConfigState -> State.FailedState(Error.NotAuthenticated)
                is LoaderAction.ActionState.LoadingReadersState -> State.LoadingState
                is LoaderAction.ActionState.ReadersFoundState -> State.ReadersState(action.readers)
                is LoaderAction.ActionState.RequirementsGrantedState -> state
                is LoaderAction.ActionState.RequirementsDeniedActionState ->
                    State.RequirementsDeniedState(action.requirements)
                else -> throw IllegalTransitionException(state, action)
            }
            is State.FailedState -> state
        }.apply {
            // Runs for every result, including unchanged states, so each action that does not
            // throw is logged with the state before and after.
            logger.debug("State: $state -> $this. Action: $action", null)
        }
}

/*
 * Runs a small state machine that follows a transaction manager and then one of its transactions,
 * driven by actions that callers pass to dispatch. Each transition is computed inside a task
 * posted to the main events loop, and the resulting change goes to onMutate. onMutate adds or
 * removes observers on the manager's and the transaction's state, cancels an unfinished
 * transaction when the machine is stopped, and forwards new states to the two abstract callbacks.
 * The expected order is Start, then a manager state, then SubscribeToTransaction, then transaction
 * states; Stop ends the machine from any earlier state.
 */
package com.zalsavel.android.qrc.ui.observer

import com.zalsavel.android.commons.state.MutableState
import com.zalsavel.android.commons.thread.EventsLoop
import com.zalsavel.android.commons.util.Log
import com.zalsavel.android.qrc.transaction.QrcTransactionImpl
import h4.QrcTransaction
import h4.QrcTransaction.TransactionUIState
import h4.QrcTransactionState
import j4.TransactionListener
import j4.TransactionManagerListener
import q3.ObservableState

/**
 * Responsible for observing when a transaction is starting and when it should
 * finish.
 *
 * Actions are processed on the [EventsLoop]; state changes are reported through
 * [onTransactionManagerStateChanged] and [onTransactionStateChanged].
 */
abstract class QrcTransactionObserver constructor(
    val transactionManager: QrcTransactionState,
    log: Log
) {
    private val eventsLoop = EventsLoop.getMain()
    /**
     * Created only on the first debug log; the hash code in the name tells apart the logs of
     * several observers.
     */
    private val logger = lazy { log.get("QrcTransactionObserver-${hashCode()}") }
    /**
     * Starts in Initial, and onMutate is handed over as the hook that receives the old and the new
     * state.
     */
    private val state: ObservableState<State> = MutableState.create<State>(State.Initial, ::onMutate)

    /**
     * Kept as fields so that the same listener instance given to addObserverOn is later given to
     * removeObserver.
     */
    private val transactionManagerListener = TransactionManagerListener(this)
    private val transactionListener = TransactionListener(this)

    /**
     * Nothing changes on the calling thread; the transition runs later in the posted task, so
     * state reads made right after dispatch may still see the old state.
     */
    fun dispatch(action: Action) {
        eventsLoop.post {
            // The lambda gets the current state and returns the next one; returning the same
            // instance means the action is ignored, and the identity check below then skips the
            // debug log.
            state.update {
                when (it) {
                    is State.Initial -> {
                        // Only Start and Stop move the machine out of Initial; Stop here goes to
                        // Invalid without any observer or transaction to release.
                        when (action) {
                            is Action.Start -> State.ConnectingToTransactionManager(transactionManager)
                            is Action.Stop -> State.Invalid
                            else -> it
                        }
                    }
                    is State.ConnectingToTransactionManager -> {
                        // The first manager state carries over the manager held by this state into
                        // the connected state.
                        when (action) {
                            is Action.TransactionManagerState -> State.ConnectedToTransactionManager(it.transactionManager, action.transactionManager)
                            is Action.Stop -> State.Invalid
                            else -> it
                        }
                    }
                    is State.ConnectedToTransactionManager -> {
                        // Each new manager state builds a fresh instance, so the callback also
                        // fires for repeated values; SubscribeToTransaction leaves the manager
                        // states, so onMutate then removes the manager observer.
                        when (action) {
                            is Action.TransactionManagerState -> State.ConnectedToTransactionManager(it.transactionManager, action.transactionManager)
                            is Action.SubscribeToTransaction -> State.ConnectingToTransaction(action.transaction)
                            is Action.Stop -> State.Invalid
                            else -> it
                        }
                    }
                    is State.ConnectingToTransaction -> {
                        // Only a transaction state or Stop leaves this state; further manager
                        // states are ignored.
                        when (action) {
                            is Action.TransactionState -> State.ConnectedToTransaction(it.transaction, action.transactionState)
                            is Action.Stop -> State.Invalid
                            else -> it
                        }
                    }
                    is State.ConnectedToTransaction -> {
                        when (action) {
                            is Action.TransactionState -> State.ConnectedToTransaction(it.transaction, action.transactionState)
                            is Action.Stop -> State.Invalid
                            else -> it
                        }
                    }
                    is State.Invalid -> it
                }.let { newState ->
                    if (newState !== it) logger.value.debug("State: $it -> $newState Action: $action", null)
                    newState
                }
            }
        }
    }

    private fun onMutate(oldState: State, newState: State) {
        // Subscribe and unsubscribe to the transaction manager listener
        if (oldState !is State.HasTransactionManager && newState is State.HasTransactionManager) {
            // The transaction's state is reached through a cast, so the transaction passed in
            // SubscribeToTransaction must be a QrcTransactionImpl.
            transactionManager.state.addObserverOn(transactionManagerListener, eventsLoop)
        }

        if (oldState is State.HasTransactionManager && newState !is State.HasTransactionManager) {
            transactionManager.state.removeObserver(transactionManagerListener)
        }

        // Subscribe and unsubscribe to the transaction listener
        if (oldState !is State.HasTransaction && newState is State.HasTransaction) {
            (newState.transaction as QrcTransactionImpl).state.addObserverOn(transactionListener, eventsLoop)
        }

        // Uses the old state's transaction, because the new state no longer holds one.
        if (oldState is State.HasTransaction && newState !is State.HasTransaction) {
            (oldState.transaction as QrcTransactionImpl).state.removeObserver(transactionListener)
        }

        // If the final state is invalid then cancel the transaction if the final
        // transaction ui state is not completed or aborted
        if (newState is State.Invalid && oldState is State.HasTransaction) {
            // A transaction still connecting has no UI state yet, so it is always cancelled.
            when (oldState) {
                is State.ConnectedToTransaction -> {
                    when (oldState.transactionState) {
                        is TransactionUIState.Completed,
                        is TransactionUIState.Aborted -> {
                            // Do nothing
                        }
                        else -> oldState.transaction.cancel()
                    }
                }
                else -> oldState.transaction.cancel()
            }
        }

        // Runs after the observer changes above, so the subclass sees the new state with its
        // subscriptions already in place.
        if (newState is State.ConnectedToTransactionManager) {
            onTransactionManagerStateChanged(newState.transactionManager, newState.managerState)
        }

        if (newState is State.ConnectedToTransaction) {
            onTransactionStateChanged(newState.transaction, newState.transactionState)
        }
    }

    abstract fun onTransactionManagerStateChanged(transactionManager: QrcTransactionState, state: QrcTransactionState.State)
    abstract fun onTransactionStateChanged(transaction: QrcTransaction, transactionState: TransactionUIState)

    /**
     * Action is abstract rather than sealed, so every when over it in dispatch needs an else
     * branch.
     */
    abstract class Action(private val description: String) {
        final override fun toString() = description

        object Start : Action("Start")
        object Stop : Action("Stop")
        class TransactionManagerState(val transactionManager: QrcTransactionState.State) : Action("TransactionManagerState($transactionManager)")
        class TransactionState(val transactionState: TransactionUIState) : Action("TransactionState($transactionState)")
        // The description leaves out the transaction, so logs show only the action name.
        class SubscribeToTransaction(val transaction: QrcTransaction) : Action("SubscribeToTransaction")
    }

    sealed class State(private val description: String) {
        final override fun toString() = description

        object Initial : State("Initial")

        class ConnectingToTransactionManager(
            val transactionManager: QrcTransactionState
        ) : State("ConnectingToTransactionManager"), HasTransactionManager

        class ConnectedToTransactionManager(
            val transactionManager: QrcTransactionState,
            val managerState: QrcTransactionState.State
        ) : State("ConnectedToTransactionManager"), HasTransactionManager

        class ConnectingToTransaction(
            override val transaction: QrcTransaction
        ) : State("ConnectingToTransaction"), HasTransaction

        class ConnectedToTransaction(
            override val transaction: QrcTransaction,
            val transactionState: TransactionUIState
        ) : State("ConnectedToTransaction"), HasTransaction

        /**
         * Terminal: dispatch returns it unchanged for every action.
         */
        object Invalid : State("Invalid")

        /**
         * onMutate tests this interface to decide when to add or remove the transaction observer
         * and whether a stop must cancel.
         */
        interface HasTransaction {
            val transaction: QrcTransaction
        }

        /**
         * A marker with no members; onMutate checks it on the old and new states to attach or
         * detach the manager listener once per span of manager states.
         */
        interface HasTransactionManager
    }
}

/*
 * Computes the transactions manager's next state from its current state and one action. Create
 * asks the manager to build and initialise a new transaction. From Idle, Create starts an Active
 * state with that one transaction and an empty history, and Finish is rejected. In Active, Create
 * appends to the open transactions. Finish moves the matching transaction into the history and
 * detaches the manager's listener from its state. Every transition is logged at debug level with
 * the old state, the new state and the action.
 */
package com.zalsavel.payments.android.payment

import transaction.TransactionModel

import kotlin.math.max

internal class TransactionsManagerActionReducer constructor(
    private val impl: TransactionsManagerImpl,
    private val action: TransactionsManager.Action
) : Function1<TransactionsManager.State, TransactionsManager.State> {
    override fun invoke(currentState: TransactionsManager.State): TransactionsManager.State {
        val newState = when (currentState) {
            is TransactionsManager.State.Idle -> when (action) {
                is TransactionsManager.Action.Create ->
                    TransactionsManager.State.Active(
                        listOf(
                            impl.createTransaction(
                                action.amount,
                                action.config,
                                action.flags
                            )
                        ),
                        emptyList()
                    )
                is TransactionsManager.Action.Finish -> throw TransactionsManagerImpl.IllegalTransitionException(
                    currentState,
                    action
                )
            }
            is TransactionsManager.State.Active -> when (action) {
                is TransactionsManager.Action.Create -> {
                    // The existing history is carried over unchanged; only the open list grows.
                    TransactionsManager.State.Active(
                        currentState.transactions + impl.createTransaction(
                            action.amount,
                            action.config,
                            action.flags
                        ),
                        currentState.history
                    )
                }
                is TransactionsManager.Action.Finish -> {
                    // Transactions are matched by id, not by reference.
                    val transaction = currentState.transactions.find { it.id == action.id }
                    if (transaction == null) {
                        // An unknown id, or one already moved to history, leaves the state
                        // unchanged rather than failing.
                        currentState
                    } else {
                        transaction.state.removeObserver(impl.transactionStateListener)
                        // The finished transaction moves to the history, which keeps at most maxQueueSize entries
                        with(currentState.history) {
                            TransactionsManager.State.Active(
                                currentState.transactions - transaction,
                                mutableListOf<TransactionModel>().also {
                                    // Drops the oldest entries so that room is left for one more.
                                    // With maxQueueSize 1 and a history of 1, this is drop(max(0,
                                    // 1 - 1 + 1)) = drop(1), which keeps nothing. With an empty
                                    // history it is drop(max(0, 0)) = drop(0).
                                    it.addAll(
                                        asSequence().drop(
                                            max(0, size - impl.maxQueueSize + 1)
                                        )
                                    )
                                    // The finished transaction is appended last, so the history
                                    // runs from oldest to newest.
                                    it.add(transaction)
                                }
                            )
                        }
                    }
                }
            }
        }
        transactionsManagerLog.debug("State $currentState -> $newState. Action: $action", null)
        return newState
    }
}

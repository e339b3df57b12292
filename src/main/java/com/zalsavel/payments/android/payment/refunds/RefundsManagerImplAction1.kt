/*
 * Reduces the refunds manager state for one action. Adding to an empty manager creates, starts and
 * loads a single refund. Finishing by id moves a refund from in-progress to completed and keeps
 * only the most recent completed one. Adding a payment whose id is already listed changes nothing.
 * Every transition is logged.
 */
package com.zalsavel.payments.android.payment.refunds

import com.zalsavel.android.commons.util.Log
import com.zalsavel.payments.android.payment.refunds.Refund
import i5.RefundsManager
import i5.RefundsManagerImpl

class RefundsManagerImplAction1(
    private val impl: RefundsManagerImpl,
    private val action: RefundsManager.Action,
) : (RefundsManager.State) -> RefundsManager.State {
    override fun invoke(state: RefundsManager.State): RefundsManager.State {
        return when(state) {
            is RefundsManager.State.Empty ->
                when(action) {
                    is RefundsManager.Action.Finish.ById -> state
                    is RefundsManager.Action.Add -> {
                        // The Start action is posted to the refund's own events loop, so the
                        // refund's own state changes after this reducer returns.
                        val refund = impl.refundFactory(action.payment)
                        refund.action(Refund.Action.Start)
                        RefundsManager.State.Loaded(listOf(refund), emptyList())
                    }
                }
            is RefundsManager.State.Loaded -> {
                val inProgress = state.inProgress
                val completed = state.completed
                when (action) {
                    is RefundsManager.Action.Finish.ById -> {
                        // An id that is not in progress, including one already completed, leaves
                        // the state unchanged.
                        val refund = inProgress.firstOrNull { refund ->
                            refund.id == action.id
                        }
                        when(refund) {
                            null -> state
                            else -> {
                                // Detached so the finished refund's later state changes no longer
                                // reach the manager.
                                refund.state.removeObserver(impl.stateObserver)
                                // Only the latest finished refund is kept. For example, with
                                // completed [A], finishing B gives [A, B], then [B].
                                val newCompleted = (completed + refund).takeLast(1)
                                val remainingInProgress = inProgress - refund
                                RefundsManager.State.Loaded(remainingInProgress, newCompleted)
                            }
                        }
                    }
                    is RefundsManager.Action.Add -> {
                        val id = action.payment.id
                        // Because completed keeps only one refund, an id finished before the
                        // latest one is no longer found. For example, after finishing A then B,
                        // adding A again creates a new refund.
                        val isAlreadyActiveRefund = inProgress.any { it.id == id } || completed.any { it.id == id }
                        when (isAlreadyActiveRefund) {
                            true -> state
                            false -> {
                                val refund = impl.refundFactory(action.payment)
                                refund.action(Refund.Action.Start)
                                RefundsManager.State.Loaded(inProgress + refund, completed)
                            }
                        }
                    }
                }
            }
        }.also { newState ->
            Log.RefundsManager.debug("State $state -> $newState. Action: $action", null)
        }
    }
}

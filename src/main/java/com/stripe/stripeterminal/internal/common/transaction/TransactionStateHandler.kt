package com.stripe.stripeterminal.internal.common.transaction

import com.stripe.core.readerconnection.ConnectionState
import com.stripe.core.readerupdate.UpdateState
import com.stripe.core.statemachine.StateMachine
import com.stripe.jvmcore.logging.terminal.log.Log
import com.stripe.stripeterminal.internal.common.transaction.TransactionState.CANCELLED

/**
 * Base for transaction steps; onUpdate is final so the cancel guard below always runs before any
 * step logic.
 */
internal abstract class TransactionStateHandler(state: TransactionState) :
    StateMachine.StateHandler<TransactionState, ApplicationData>(state) {

    // We override in order to enforce that all state handlers remain inert when
    // top-level / non-transaction states are missing on the application data (summary, connection, update).
    // A top-level application state is considered inert if it does not trigger a change to the progress of the transaction
    // or does not abort the transaction. These states are only informative with respect to the ability to proceed. This is
    // a safeguard mechanism to make sure that, if a state machine is stuck at a state, it does not go into an unknown state.
    // We will still trickle down the state updates in order for the state handlers to update their handler state given the
    // new updates.
    final override fun onUpdate(data: ApplicationData, old: ApplicationData?) {
        // Cancel when summary type, connection and update states are all missing.
        if (this !is EmptyHandler && this !is RemoveHandler) {
            // All three missing means nothing is in progress, so the transaction is cancelled.
            // EmptyHandler and RemoveHandler are exempt since they are expected to see this state.
            if (data.summary?.type == null &&
                data.connectionSummary?.state == ConnectionState.NONE &&
                data.updateSummary?.state == UpdateState.NONE
            ) {
                transitionTo(CANCELLED)
                // Returning here keeps the subclass from reacting to data after a cancel was
                // requested.
                return
            }
        }

        this.onApplicationDataUpdate(data, old)
    }

    /**
     * Step hook for data changes; the default ignores updates.
     */
    open fun onApplicationDataUpdate(data: ApplicationData, old: ApplicationData?) {}

    companion object {
        internal val LOGGER = Log.getLogger(TransactionStateHandler::class.java)
    }
}

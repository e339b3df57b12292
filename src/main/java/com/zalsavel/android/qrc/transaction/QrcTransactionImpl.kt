/*
 * Presents a transaction engine as a QrcTransaction. On construction it reads the engine's details
 * and subscribes to the engine's events on the given events loop. Each event is turned into a
 * TransactionUiState and stored in this object's own state. Cancel is the only action and is sent
 * straight to the engine as a Cancel command.
 */
package com.zalsavel.android.qrc.transaction

import com.zalsavel.android.commons.state.MutableState
import com.zalsavel.android.commons.thread.EventsLoop
import observable.StateListener
import transactions.QrcTransaction
import transactions.QrcTransaction.TransactionUiState
import transactions.TransactionDetails
import transactions.TransactionEngine
import transactions.TransactionEngine.TransactionEngineEvent

class QrcTransactionImpl(
        private val engine: TransactionEngine,
        eventsLoop: EventsLoop
) : QrcTransaction {

    /**
     * Fetched once at construction, not on each access.
     */
    val details: TransactionDetails = engine.getDetails()

    /**
     * Starts at Idle and changes only through the engine observer below. It is declared before the
     * init block so that it is initialized before that observer is registered.
     */
    val state = MutableState.create<TransactionUiState>(TransactionUiState.Idle)

    fun cancel() {
        when (QrcTransaction.Action.Cancel) {
            QrcTransaction.Action.Cancel -> engine.execute(TransactionEngine.Command.Cancel)
        }::class //Exhaustive.
    }

    init {
        engine.state.addObserverOn(object : StateListener<TransactionEngineEvent> {

            override fun onNext(event: TransactionEngineEvent) {
                // The previous UI state is ignored. Several events map to the same state:
                // Starting, Approved and Refunding all give Busy, and Closed and Aborted both give
                // Closed. Completed carries its result details into Ready.
                state.update { _ ->
                    when (event) {
                        is TransactionEngineEvent.Reset -> TransactionUiState.Idle
                        is TransactionEngineEvent.Starting,
                        is TransactionEngineEvent.Payment.Approved,
                        is TransactionEngineEvent.Payment.Refunding -> TransactionUiState.Busy
                        is TransactionEngineEvent.Payment.Completed -> TransactionUiState.Ready(event.result.details)
                        is TransactionEngineEvent.Payment.Cancelled -> TransactionUiState.Cancelled
                        is TransactionEngineEvent.Payment.Closed,
                        is TransactionEngineEvent.Aborted -> TransactionUiState.Closed
                        is TransactionEngineEvent.Failed -> TransactionUiState.Failed(
                                event.error
                        )
                        is TransactionEngineEvent.Rejected -> TransactionUiState.Declined(
                                event.reason)
                    }
                }
            }
        }, eventsLoop)
    }
}

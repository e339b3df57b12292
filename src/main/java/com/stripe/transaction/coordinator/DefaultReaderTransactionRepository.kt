/*
 * Keeps a simple reader transaction state (Idle, Cancelled or Timeout) in a state flow and moves
 * it when a cancel or timeout callback arrives. Each change is logged and then written through
 * setState. A feature flag decides whether a timeout is recorded or the state drops back to Idle.
 */
package com.stripe.transaction.coordinator

import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.transaction.ReaderTransactionRepositoryFeatureFlagDelegator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class DefaultReaderTransactionRepository(
    private val featureFlagDelegator: ReaderTransactionRepositoryFeatureFlagDelegator,
    private val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
) : ReaderTransactionRepository {

    private val _simpleTransactionStateFlow: MutableStateFlow<SimpleTransactionState> =
        MutableStateFlow(SimpleTransactionState.Idle)

    private val stateFlow: Flow<SimpleTransactionState> =
        _simpleTransactionStateFlow.asStateFlow()

    private fun setState(state: SimpleTransactionState) {
        logger.i("setState", "state" to state)
        _simpleTransactionStateFlow.value = state
    }

    val state: SimpleTransactionState get() = _simpleTransactionStateFlow.value

    override fun onCancelled() {
        logger.d("onCancelled")
        // Cancelled keeps the transaction type of the current state, so cancelling from Idle gives
        // Cancelled(null).
        setState(SimpleTransactionState.Cancelled(state.type))
    }

    override fun onTimeout() {
        logger.d("onTimeout")

        // When the flag is set, a timeout resets to Idle and the transaction type is dropped.
        if (!featureFlagDelegator.shouldDisableSimpleTransactionStateTimeout) {
            setState(SimpleTransactionState.Timeout(state.type))
        } else {
            setState(SimpleTransactionState.Idle)
        }
    }
}

/*
 * Forwards transaction state summaries to the updateState callback and can hold emissions back for
 * a timed pause. update stores the latest state in stateToEmit and emits it unless the pause flag
 * is set, then it may start a pause. When the pause ends, a coroutine launched on scope clears the
 * flag and emits whatever was stored last. A forced update cancels the pause first, so its state
 * goes out at once. The pause flag, the pending state and the pause job are shared between callers
 * and that coroutine.
 */
package com.stripe.transaction.coordinator

import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.stripeterminal.kotlinx.atomicfu.AtomicBoolean
import com.stripe.stripeterminal.kotlinx.atomicfu.atomic
import com.stripe.transaction.TransactionStateSummary
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class DefaultSummaryStateUpdater(
    private val updateState: (TransactionStateSummary) -> Unit,
    private val scope: CoroutineScope,
    loggerFactory: LoggerFactory,
) : SummaryStateUpdater {

    /**
     * Coroutine that ends the current pause; null once the pause is cancelled.
     */
    private var trackPauseEmitStateJob: Job? = null
    internal val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult> =
        loggerFactory.create(DefaultSummaryStateUpdater::class)
    /**
     * Starts as Empty, so a pause that ends before any update arrives emits Empty.
     */
    internal var stateToEmit: TransactionStateSummary = TransactionStateSummary.Empty
    internal var shouldPauseEmitState: AtomicBoolean = atomic(false)

    private fun cancelPauseEmitState() {
        logger.d("cancelPauseEmitState")
        shouldPauseEmitState.value = false
        trackPauseEmitStateJob?.cancel()
        trackPauseEmitStateJob = null
    }

    internal fun emitState() {
        updateState(stateToEmit)
    }

    private fun pauseEmitState(pauseEmitStateDuration: Duration) {
        logger.d("pauseEmitState")
        shouldPauseEmitState.value = true
        // Any earlier job is cancelled here, so only the latest pause clears the flag and emits.
        trackPauseEmitStateJob?.cancel()
        // For example, update(A, false, 2s) emits A and pauses. A later update(B, false, null)
        // within those 2s only stores B. When the 2s end, B is emitted.
        trackPauseEmitStateJob = scope.launch {
            // Once the pause elapses, emit whatever state was queued meanwhile
            delay(pauseEmitStateDuration)
            shouldPauseEmitState.value = false
            emitState()
        }
    }

    private fun updateStateAndEmit(state: TransactionStateSummary) {
        stateToEmit = state
        if (!shouldPauseEmitState.value) {
            logger.d("Emit state", "state" to stateToEmit::class.simpleName)
            emitState()
        } else {
            logger.d("Skip emit state", "state" to stateToEmit::class.simpleName)
        }
    }

    override fun isPausing(): Boolean {
        return shouldPauseEmitState.value
    }

    /**
     * True when the current pause will end by emitting Empty.
     */
    override fun isPendingTransitionToEmpty(): Boolean {
        return shouldPauseEmitState.value &&
            stateToEmit == TransactionStateSummary.Empty
    }

    override fun update(
        state: TransactionStateSummary,
        force: Boolean,
        pauseEmitStateDuration: Duration?,
    ) {
        logger.d(
            "update",
            "state" to state::class.simpleName,
            "force" to force,
            "pauseEmitStateDuration" to pauseEmitStateDuration,
        )
        // The pause is cancelled before the state is stored, so updateStateAndEmit sees the flag
        // cleared and emits immediately.
        if (force) {
            cancelPauseEmitState()
        }
        updateStateAndEmit(state)
        // The pause starts after the emit attempt, so the state passed with the duration goes out
        // itself and only later states are held. If a pause is already active, this restarts the
        // timer and extends it.
        pauseEmitStateDuration?.let {
            pauseEmitState(it)
        }
    }
}

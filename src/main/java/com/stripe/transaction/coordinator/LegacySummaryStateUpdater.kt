package com.stripe.transaction.coordinator

import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.transaction.TransactionStateSummary
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Base class that pauses changes to transaction state
 */
internal abstract class LegacySummaryStateUpdater(
    private val updateState: (TransactionStateSummary) -> Unit,
    private val scope: CoroutineScope,
    loggerFactory: LoggerFactory
) : SummaryStateUpdater {
    /**
     * Pausing is judged by whether this job is still active, not by a separate flag.
     */
    var statePause: Job? = null
    internal val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult> =
        loggerFactory.create(LegacySummaryStateUpdater::class)
    /**
     * The state to emit once any active state pause finishes.
     *
     * Initialized to [TransactionStateSummary.Empty] in case a state is queued up before anything
     * is actually set. This will ensure that empty is emitted as a default state.
     */
    internal var nextState: TransactionStateSummary = TransactionStateSummary.Empty

    internal fun applyState() {
        updateState(nextState)
    }

    /**
     * Replaces the reference without cancelling a previous job; the old one still applies
     * nextState when it finishes.
     */
    private fun pauseState(delay: Duration) {
        statePause = scope.launch {
            // Apply the queued state once the pause elapses
            kotlinx.coroutines.delay(delay)
            applyState()
        }
    }

    /**
     * While a pause runs the value is only stored, so the pause job applies the last state queued,
     * not each one.
     */
    private fun setNextState(value: TransactionStateSummary) {
        nextState = value
        if (statePause?.isActive == true) {
            logger.d("Skip emit state", "state" to value::class.simpleName)
            return
        }
        logger.d("Emit state", "state" to value::class.simpleName)
        applyState()
    }

    /**
     * Cancels any active state pause.
     */
    abstract fun cancelPause()

    override fun isPausing() = statePause?.isActive ?: false

    /**
     * Null or finished pause counts as not pausing, so a queued Empty is not pending then.
     */
    override fun isPendingTransitionToEmpty(): Boolean {
        return (statePause?.isActive ?: false) &&
            nextState == TransactionStateSummary.Empty
    }

    /**
     * Applies the given state, or queues it while a pause is active, then optionally starts a new pause.
     *
     * @param[state] The state to apply
     * @param[force] If true, any active pause is cancelled first so the state is applied right away.
     * If false, the state is only queued while a pause is active.
     * @param[pauseEmitStateDuration] How long to pause state for. If null, state will not be paused.
     */
    override fun update(
        state: TransactionStateSummary,
        force: Boolean,
        pauseEmitStateDuration: Duration?,
    ) {
        logger.d(
            "update",
            "summary" to state,
            "force" to force,
            "delay" to pauseEmitStateDuration
        )
        // Subclasses decide how the pause is cancelled; this must happen before setNextState or
        // the forced state would be queued instead of applied.
        if (force) {
            cancelPause()
        }
        setNextState(state)
        // The new pause starts after the state was applied or queued, so the state passed here is
        // never held back by its own pause.
        pauseEmitStateDuration?.let { pauseState(it) }
    }
}

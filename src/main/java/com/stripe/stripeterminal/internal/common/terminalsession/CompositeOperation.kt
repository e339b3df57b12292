package com.stripe.stripeterminal.internal.common.terminalsession

import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException

/**
 * Base class for a special type of [Operation] that contains multiple separate [Operation]s that
 * needs to be executed.
 * This can be useful for cases where we want to run multiple operations sequentially and check the
 * state of the last operation executed. The sequence stops as soon as an operation is not
 * completed. Depending on if any of the operations are [TerminalCancelable], this operation may
 * or may not be cancelable.
 *
 * Note: When multiple operations are run, no state is reset in between operations, so a later
 * operation may observe state left behind by an earlier one. Be careful of this state overlap
 * when writing this type of multi-step logic.
 */
internal sealed class CompositeOperation private constructor(
    private val operations: List<Operation>,
    override val name: String
) : TerminalRunnable {

    /**
     * At least two sub-operations are required, so the first and last are always distinct and the
     * previous/next metadata below is always set for at least one side of each operation.
     */
    init {
        require(operations.size > 1) { "CompositeOperation requires at least two operations" }
        operations.forEachIndexed { index, operation ->
            val humanReadableIndex = index + 1
            operation.addMetadata("composite_operation", name)
            // Positions are 1-based for readability, e.g. the second of three operations is tagged
            // "2/3".
            operation.addMetadata("composite_operation_index", "$humanReadableIndex/${operations.size}")
            // For the first operation index - 1 is -1, which getOrNull turns into null, so no
            // previous_operation is recorded; likewise the last operation gets no next_operation.
            operations.getOrNull(index - 1)?.let { operation.addMetadata("previous_operation", it.name) }
            operations.getOrNull(humanReadableIndex)?.let { operation.addMetadata("next_operation", it.name) }
        }
    }

    /**
     * Metadata added to the composite is copied to every sub-operation rather than stored on the
     * composite itself.
     */
    override fun addMetadata(key: String, value: String) {
        operations.forEach { it.addMetadata(key, value) }
    }

    /**
     * Keep track of the active [Operation] so we can pass along signals
     * such as `onSuccess` or `onFailure` as needed.
     */
    private var activeOperationIndex: Int = 0

    fun getActiveOperation(): Operation = operations[activeOperationIndex]

    /**
     * This is considered completed if the final operation in the composite operation
     * claims it has completed. This does not imply that it has been successful.
     */
    override fun isCompleted(): Boolean = operations.last().isCompleted()

    /**
     * Route any failure signals to the current active [Operation].
     */
    override fun onFailure(e: TerminalException) {
        // Only the active operation sees the failure; operations already run or not yet reached
        // are not notified.
        getActiveOperation().onFailure(e)
    }

    /**
     * Same as the [onFailure] method, we should route any success signals to the current active
     * [Operation].
     */
    override fun onSuccess() {
        getActiveOperation().onSuccess()
    }

    /**
     *  Add an [Operation] to a [CompositeOperation]
     */
    operator fun plus(other: Operation): CompositeOperation =
        (operations + other).toCompositeOperation()

    /**
     * Run each operation in turn, stopping once one of them is not completed.
     */
    override fun run() {
        var shouldContinue = true
        var index = 0
        while (index < operations.size && shouldContinue) {
            // Set before run() so any signal routed during the run reaches the operation currently
            // executing.
            activeOperationIndex = index
            operations[index].run()
            // The loop stops after the first operation that is not completed, leaving
            // activeOperationIndex on it so later onSuccess/onFailure signals and cancels reach
            // that operation.
            shouldContinue = getActiveOperation().isCompleted()
            index += 1
        }
    }

    /**
     * A [CompositeOperation] is considered [TerminalCancelable] if any of the sub-operations
     * implement the [TerminalCancelable] interface. Depending on the active operation at the time
     * of calling [startCancel], we will attempt to cancel only the current active [Operation]
     */
    class Cancelable(
        operations: List<Operation>,
        name: String = operations.getName()
    ) : CompositeOperation(operations, name), TerminalCancelable {
        init {
            // A Cancelable composite with no cancelable step could never cancel anything, so
            // construction is rejected.
            require(operations.any { it is TerminalCancelable }) {
                "Cancelable CompositeOperation requires at least one cancelable operation"
            }
        }

        /**
         * Cancellation depends on which step is active when called: a cancelable step is asked to
         * cancel, otherwise the callback fails immediately with CANCEL_FAILED.
         */
        override fun startCancel(callback: Callback) {
            val activeOperation = getActiveOperation()
            if (activeOperation is TerminalCancelable) {
                activeOperation.startCancel(callback)
            } else {
                callback.onFailure(
                    TerminalException(
                        TerminalErrorCode.CANCEL_FAILED,
                        "Operation cannot currently be canceled"
                    )
                )
            }
        }
    }

    /**
     * A [CompositeOperation] that is not cancelable.
     */
    class NonCancelable(
        operations: List<Operation>,
        name: String = operations.getName()
    ) : CompositeOperation(operations, name)
}

package com.stripe.stripeterminal.internal.common.terminalsession.connect

import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.models.DisconnectReason
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.Adapter
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.adapter.connection.DisconnectReasonRepository
import com.stripe.stripeterminal.internal.common.enum_.AdapterType
import com.stripe.stripeterminal.internal.common.enum_.InternalDisconnectReason
import com.stripe.stripeterminal.internal.common.extensions.DeviceTypeExtensions
import com.stripe.stripeterminal.internal.common.log.SdkRequest
import com.stripe.stripeterminal.internal.common.log.SdkResponse
import com.stripe.stripeterminal.internal.common.terminalsession.CancelableOperation
import com.stripe.stripeterminal.internal.common.terminalsession.ReaderSession
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalOperationExceptionHandler
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalSessionRepository
import com.stripe.stripeterminal.internal.common.terminalsession.cancelable
import com.stripe.stripeterminal.kotlinx.atomicfu.atomic
import com.stripe.transaction.CancelableOperationContext
import com.stripe.transaction.TransactionRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking

internal class ReconnectReaderOperation(
    private val reader: Reader,
    internal val disconnectReason: DisconnectReason,
    private val internalDisconnectReason: InternalDisconnectReason?,
    // external callbacks and statuses
    private val statusManager: TerminalStatusManager,
    // device communication
    private val adapter: Adapter,
    private val transactionRepository: TransactionRepository,
    private val readerSession: ReaderSession,
    private val disconnectReasonRepository: DisconnectReasonRepository,
    override val exceptionHandler: TerminalOperationExceptionHandler,
    override val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
    override val repository: TerminalSessionRepository,
    callback: Callback,
) : CancelableOperation<Callback>(callback) {

    private val reconnectionState =
        atomic<ReconnectionAttemptState>(ReconnectionAttemptState.AdapterReconnection)

    companion object {
        // Exclusive upper bound of the 1-based attempt counter, i.e. 3 attempts in total
        private const val maxReconnectionAttempts = 4

        // Short wait (in ms) that lets concurrent disconnect handlers run before the state is checked
        private const val timeoutAfterRebootReconnect = 100L
    }

    sealed interface ReconnectionAttemptState {
        // If a disconnect occurs during AdapterReconnection, it is ignored. Only adapter.reconnectReader can transition from this state.
        object AdapterReconnection : ReconnectionAttemptState

        // If a disconnect occurs during PostReconnectionProcessing, the responsibility to transition out of this state
        // is passed on to the reader disconnect handler.
        object PostReconnectionProcessing : ReconnectionAttemptState

        data class DisconnectedDuringProcessing(val reason: DisconnectReason) :
            ReconnectionAttemptState

        data class Succeeded(val reader: Reader) : ReconnectionAttemptState

        data class Failed(val exception: TerminalException) : ReconnectionAttemptState
    }

    /**
     * Reports that reconnection started, runs the reconnection attempts and reports the final result.
     * If a mid-flow disconnect occurs, it is handled by the [notifyReaderDisconnected] fn
     */
    override fun executeIfNotCanceled() {
        // report reconnection started
        statusManager.reportReaderReconnecting(
            cancelable = cancelable,
            disconnectReason = disconnectReason,
            internalDisconnectReason = internalDisconnectReason,
        )
        // run reconnection attempts in a loop
        val finalState = runBlocking {
            // runBlocking holds the calling thread for all attempts and their waits; the result is
            // either Succeeded or Failed, as every exit of the loop returns one of these.
            attemptReconnectionWithRetries()
        }
        // Handle the final state and notify callbacks
        when (finalState) {
            is ReconnectionAttemptState.Succeeded -> {
                logger.d("Retry loop succeeded, reporting success")
                onSuccess(finalState.reader)
            }
            is ReconnectionAttemptState.Failed -> {
                logger.d("Retry loop failed, cleaning up and reporting failure")
                // Throwing here rather than calling onFailure directly leaves the failure handling
                // to the base operation and its exceptionHandler.
                throw finalState.exception
            }
            // Unexpected terminal states - this should not be possible if the logic is working correctly
            ReconnectionAttemptState.AdapterReconnection,
            is ReconnectionAttemptState.DisconnectedDuringProcessing,
            ReconnectionAttemptState.PostReconnectionProcessing -> {
                // All valid terminal states should have been handled above
                throw TerminalException(
                    TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                    "Unexpected state after retry loop: $finalState",
                )
            }
        }
    }

    /**
     * Performs reconnection with up to three attempts.
     * Returns either Succeeded or Failed.
     */
    private suspend fun attemptReconnectionWithRetries(): ReconnectionAttemptState {
        var currentAttempt = 1

        // The counter is 1-based and the bound exclusive, so attempts run for 1, 2 and 3; reaching
        // the code after the loop needs a non-returning path on attempt 3, which
        // handleDisconnectDuringProcessing prevents.
        while (currentAttempt < maxReconnectionAttempts) {
            logger.d(
                "Attempting reconnection",
                "attempt" to currentAttempt,
                "max_attempts" to maxReconnectionAttempts - 1,
                "disconnect_reason" to disconnectReason,
            )
            // Each attempt starts in AdapterReconnection so that disconnects reported while the
            // adapter is still reconnecting are ignored by notifyReaderDisconnected and cancel is
            // still allowed.
            reconnectionState.value = ReconnectionAttemptState.AdapterReconnection
            val resultReader = try {
                performReconnectionAttempt()
            } catch (e: TerminalException) {
                // If we are not reconnecting after a reboot, fail immediately
                if (isReconnectingAfterReboot()) {
                    // Brief wait before checking state to allow concurrent disconnect handlers to execute.
                    // If a disconnect was detected during reconnect at the same time as this failure, it is treated as a retryable disconnect.
                    delay(timeoutAfterRebootReconnect)
                    // Only a reboot reconnect gets this second look: a disconnect seen within the
                    // wait turns the failure into a retry, while any other reason falls through to
                    // Failed with the original exception.
                    val currentState = reconnectionState.value
                    if (currentState is ReconnectionAttemptState.DisconnectedDuringProcessing) {
                        logger.d(
                            "Post-processing threw after disconnect during reboot reconnect",
                            "attempt" to currentAttempt,
                            "error_code" to e.errorCode,
                            "disconnect_reason" to currentState.reason,
                        )

                        // On the last attempt this returns Failed with NOT_CONNECTED_TO_READER
                        // instead of the caught exception; otherwise the attempt counts as used
                        // and the loop retries.
                        when (val transitionResult =
                            handleDisconnectDuringProcessing(currentAttempt, currentState)) {
                            // Continue to next attempt since we're in disconnected state and haven't reached max attempts
                            null -> {}
                            // Exit because we are in failed state and have reached max attempts
                            else -> return transitionResult
                        }
                        currentAttempt++
                        continue
                    }
                }
                logger.w(
                    "Reconnection attempt failed with exception",
                    "attempt" to currentAttempt,
                )
                // Storing Failed makes isComplete report true and stops notifyReaderDisconnected
                // from changing state, as its compareAndSet only matches
                // PostReconnectionProcessing.
                val failedState = ReconnectionAttemptState.Failed(e)
                reconnectionState.value = failedState
                return failedState
            }
            // Brief wait before checking state to allow concurrent disconnect handlers to execute.
            // If a disconnect was detected during reconnect, it will be transitioned into a terminal state.
            delay(timeoutAfterRebootReconnect)

            // Check state after operation to see if we should continue
            val currentState = reconnectionState.value
            logger.d(
                "Checking state after reconnection attempt",
                "attempt" to currentAttempt,
                "state" to currentState,
            )

            when (currentState) {
                // Disconnected during post-reconnection processing.
                // We do not want to throw an error,
                // but we want to log the disconnection and retry
                is ReconnectionAttemptState.DisconnectedDuringProcessing -> {
                    logger.d(
                        "Disconnect occurred during reconnection attempt",
                        "attempt" to currentAttempt,
                        "disconnect_reason" to currentState.reason,
                    )

                    when (val transitionResult =
                        handleDisconnectDuringProcessing(currentAttempt, currentState)) {
                        // Continue to next attempt since we're in disconnected state and haven't reached max attempts
                        null -> {}
                        // Exit because we are in failed state and have reached max attempts
                        else -> return transitionResult
                    }
                }

                ReconnectionAttemptState.PostReconnectionProcessing -> {
                    // Transition to SUCCEEDED
                    // If the transition succeeds, we return the success state
                    // If we fail to transition, a disconnect happened after the adapter reconnected the reader,
                    // so we go back into the while loop to retry until max attempts have been reached
                    val successState = ReconnectionAttemptState.Succeeded(resultReader)
                    // compareAndSet, not a plain write, because notifyReaderDisconnected may have
                    // moved the state to DisconnectedDuringProcessing after the read above; a
                    // plain write would hide that disconnect and report success for a reader that
                    // has dropped.
                    val transitioned = reconnectionState.compareAndSet(
                        ReconnectionAttemptState.PostReconnectionProcessing,
                        successState
                    )
                    // When the swap loses the race, the loop increments the attempt and starts
                    // over; the next pass resets the state to AdapterReconnection, so the pending
                    // disconnect is not kept and does not by itself count toward the failure
                    // limit.
                    if (transitioned) {
                        logger.d(
                            "Reconnection attempt succeeded, returning success",
                            "attempt" to currentAttempt,
                        )
                        return successState
                    } else {
                        // State changed during transition (disconnect occurred)
                        logger.d(
                            "State changed during success transition, retrying",
                            "attempt" to currentAttempt,
                            "new_state" to reconnectionState.value,
                        )
                    }
                }

                // performReconnectionAttempt sets PostReconnectionProcessing before returning, and
                // notifyReaderDisconnected never moves back to AdapterReconnection, so this state
                // here means the flow was broken and is failed rather than retried.
                ReconnectionAttemptState.AdapterReconnection -> {
                    // performReconnectionAttempt always leaves this state. This is a logic error.
                    val exception = TerminalException(
                        errorCode = TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                        errorMessage = "Unexpected state: AdapterReconnection after performReconnectionAttempt",
                    )
                    val failedState = ReconnectionAttemptState.Failed(exception)
                    reconnectionState.value = failedState
                    return failedState
                }

                is ReconnectionAttemptState.Succeeded, is ReconnectionAttemptState.Failed -> {
                    // Unexpected terminal state - this is an error condition
                    val exception = TerminalException(
                        errorCode = TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                        errorMessage = "Unexpected terminal state during retry loop: $currentState",
                    )
                    val failedState = ReconnectionAttemptState.Failed(exception)
                    reconnectionState.value = failedState
                    return failedState
                }
            }

            currentAttempt++
        }

        // Loop ended without returning - return failure state
        val exception = TerminalException(
            errorCode = TerminalErrorCode.UNEXPECTED_SDK_ERROR,
            errorMessage = "Unexpected: exited retry loop without returning",
        )

        val failedState = ReconnectionAttemptState.Failed(exception)
        reconnectionState.value = failedState
        return failedState
    }

    /**
     * Handles disconnect detected during reconnection processing.
     *
     * @param currentAttempt The current attempt number (1-based)
     * @param disconnectedState The disconnect state with reason
     * @return Failed state if max attempts reached, null if retry should continue
     */
    private fun handleDisconnectDuringProcessing(
        currentAttempt: Int,
        disconnectedState: ReconnectionAttemptState.DisconnectedDuringProcessing,
    ): ReconnectionAttemptState.Failed? {
        // With maxReconnectionAttempts = 4 the limit is 3: attempts 1 and 2 return null and retry,
        // attempt 3 returns Failed and stops the loop.
        if (currentAttempt >= maxReconnectionAttempts - 1) {
            // Return failed state so the loop stops
            logger.w(
                "Max reconnection attempts reached, failing operation",
                "max_attempts" to maxReconnectionAttempts - 1,
                "disconnect_reason" to disconnectedState.reason,
            )
            val exception = TerminalException(
                errorCode = TerminalErrorCode.NOT_CONNECTED_TO_READER,
                errorMessage = "Reader disconnected during reconnection after ${maxReconnectionAttempts - 1} attempts",
            )
            val failedState = ReconnectionAttemptState.Failed(exception)
            reconnectionState.value = failedState
            return failedState
        }
        // Continue to next attempt since we're in disconnected state and haven't reached max attempts
        return null
    }

    /**
     * Performs a single reconnection attempt.
     * @return the reconnected reader
     */
    private fun performReconnectionAttempt(): Reader {
        return adapter.reconnectReader(reader)
            // transition from AdapterReconnection to PostReconnectionProcessing
            .also { reconnectedReader ->
                reconnectionState.value = ReconnectionAttemptState.PostReconnectionProcessing

                with(DeviceTypeExtensions) {
                    // Session start, the update check and the update transfer apply only to mPOS
                    // readers; other readers move straight to the state check in the retry loop.
                    if (reconnectedReader.deviceType.isMposDevice) {
                        // If the reconnected reader is a non-simulated Shopify device, start the session
                        if (reconnectedReader.deviceType.isShopifyDevice &&
                            !reconnectedReader.isSimulated
                        ) {
                            adapter.startSession(reconnectedReader)
                        }

                        if (isReconnectingAfterReboot()) {
                            // If a disconnect was already detected before the update check, fail this attempt
                            val currentState = reconnectionState.value
                            // A disconnect recorded by this point makes the attempt throw; the
                            // catch in the retry loop then sees DisconnectedDuringProcessing after
                            // its wait and retries, as the reason is a reboot.
                            if (currentState is ReconnectionAttemptState.DisconnectedDuringProcessing) {
                                throw TerminalException(
                                    errorCode = adapter.disconnectedDuringReconnectErrorCode(),
                                    errorMessage = "Reader disconnected before post-reconnection update check started"
                                )
                            }

                            // proceed with mpos updates
                            readerSession.handleMposDeviceUpdates(reconnectedReader)
                        } else {
                            // Outside a reboot no update check runs, so the update known on the
                            // reader passed in is copied onto the new object; an absent update
                            // leaves whatever the new reader already has.
                            this@ReconnectReaderOperation.reader.availableUpdate?.let { availableUpdate ->
                                // Transfer the availableUpdate from original reader to reconnected reader
                                reconnectedReader.availableUpdate = availableUpdate
                            }
                        }
                    }
                }
            }
    }

    /**
     * Handles cleanup after reconnection failure.
     * Consumes the disconnect reason, emergency disconnects the reader
     * and then reports the failed reconnection to the status manager.
     */
    override fun onFailure(e: TerminalException) {
        logger.w(
            "ReconnectReaderOperation.onFailure called",
            "error_code" to e.errorCode,
            "error_message" to e.errorMessage,
            "current_state" to reconnectionState.value,
            "original_disconnect_reason" to disconnectReason,
        )

        // The stored disconnect reason is consumed when the emergency disconnect runs, and the
        // reconnect failure is reported to the status manager only from its completion callback,
        // after the reader is disconnected.
        readerSession.emergencyDisconnectReader(disconnectReasonRepository.consumeDisconnectReason()) {
            statusManager.reportReaderReconnectFailed(
                disconnectReason = disconnectReason,
                internalDisconnectReason = internalDisconnectReason,
            )
        }

        // The base onFailure runs after the emergency disconnect is started, so the callback error
        // comes after the disconnect has begun.
        super.onFailure(e)
    }

    /**
     * Reports the successfully reconnected reader to the status manager and the callback
     */
    fun onSuccess(reader: Reader) {
        // The status manager learns of the reconnect before simulated offline mode is synced and
        // before the callback fires, so listeners see the reader as reconnected first.
        statusManager.reportReaderReconnected(
            disconnectReason = disconnectReason,
            internalDisconnectReason = internalDisconnectReason,
        )

        // If simulated offline mode was enabled before reconnect, ensure reader state is synced
        readerSession.synchronizeSimulatedOfflineMode(reader)

        // This calls the base overload taking SdkResponse, not this method; the Reader overload
        // and the SdkResponse overload differ only by argument type.
        onSuccess(SdkResponse.success(reader))

        callback.onSuccess()
    }


    /**
     * Returns the SDK request to log.
     */
    override fun sdkRequest(): SdkRequest = SdkRequest.reconnectReader(reader)

    /**
     * Cancels the reconnection operation.
     * Only succeeds if called during AdapterReconnection state (adapter communication window).
     * If called after adapter responds, it's too late to cancel.
     */
    override fun startCancel(callback: Callback) {
        // The base startCancel runs first in every case; the outcome is then reported through
        // onCancelSuccess or onCancelFailure, never thrown to the caller.
        super.startCancel(callback)
        try {
            val currentState = reconnectionState.value
            // Only the adapter communication window can be cancelled; the state is read once, so a
            // cancel racing with the adapter reply may still call cancelReconnectReader just as
            // the state changes.
            if (currentState == ReconnectionAttemptState.AdapterReconnection) {
                adapter.cancelReconnectReader()
                onCancelSuccess()
            } else {
                // Too late to cancel - adapter has already responded
                throw TerminalException(
                    errorCode = TerminalErrorCode.CANCEL_FAILED,
                    errorMessage = "Too late to cancel reconnection",
                )
            }
        } catch (e: TerminalException) {
            onCancelFailure(e)
        }
    }

    override fun getAdapterType(): AdapterType = adapter.adapterType()

    /**
     * Only Succeeded and Failed count as complete; DisconnectedDuringProcessing is a step toward a
     * retry, not an end state.
     */
    internal fun isComplete(): Boolean {
        val currentState = reconnectionState.value
        return when (currentState) {
            is ReconnectionAttemptState.Succeeded, is ReconnectionAttemptState.Failed -> true
            ReconnectionAttemptState.AdapterReconnection,
            is ReconnectionAttemptState.DisconnectedDuringProcessing,
            ReconnectionAttemptState.PostReconnectionProcessing -> false
        }
    }

    /**
     * REBOOT_REQUESTED and SECURITY_REBOOT are the only reasons that enable the mPOS update check
     * after reconnect and the retry-on-disconnect path when an attempt throws.
     */
    private fun isReconnectingAfterReboot(): Boolean {
        return setOf(
            DisconnectReason.REBOOT_REQUESTED,
            DisconnectReason.SECURITY_REBOOT
        ).contains(disconnectReason)
    }

    /**
     * The repository is queried but its result is dropped, so this operation never supplies a
     * cancelable operation context.
     */
    override fun getCancelableOperationContext(): CancelableOperationContext? {
        transactionRepository.getCancelableOperationContext()
        return null
    }

    /**
     * Only handles disconnect scenarios during reconnection. All other disconnects are ignored:
     * - Disconnect scenarios during reconnection (after adapter responds) are handled by this method
     * - This method only transitions from PostReconnectionProcessing to DisconnectedDuringProcessing
     * - Disconnect during AdapterReconnection is ignored (too early to transition - reconnectReader hasn't responded yet)
     */
    internal fun notifyReaderDisconnected(reason: DisconnectReason) {
        // Transition from post-reconnection processing to disconnected
        val transitioned = reconnectionState.compareAndSet(
            ReconnectionAttemptState.PostReconnectionProcessing,
            ReconnectionAttemptState.DisconnectedDuringProcessing(reason),
        )
        // The compareAndSet succeeds only from PostReconnectionProcessing: disconnects during
        // adapter reconnection or after Succeeded or Failed leave the state unchanged, and only
        // the first disconnect in a window is recorded.
        if (transitioned) {
            logger.d(
                "Reader disconnected during post-reconnection processing",
                "current_disconnect" to reason,
                "original_disconnect" to disconnectReason,
            )
        } else {
            // Not in post-reconnection processing - ignore the disconnect
            logger.d(
                "Ignoring disconnect - adapter reconnection not yet complete",
                "disconnect_reason" to reason,
                "current_state" to reconnectionState.value,
            )
        }
    }
}

/*
 * Runs one gift card operation through reader setup, the swipe wait and execution, and keeps the
 * GiftCardOperationData that all handlers read. Reader and backend callbacks arrive through the
 * notify and on* methods. Most of them ignore calls while the machine is EMPTY or has no data;
 * otherwise they log and write a changed copy of the data with updateData. The registered handlers
 * react to those data changes and to state entries, so most callbacks only change data.
 * startOperation, restartOperation and reset move the state directly.
 */
package com.stripe.giftcards

import com.stripe.currency.Amount
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.statemachine.StateMachine

class DefaultGiftCardOperationStateMachine internal constructor(
    private val emptyHandler: EmptyHandler,
    private val configureReaderHandler: ConfigureReaderHandler,
    private val awaitingCardSwipeHandler: AwaitingCardSwipeHandler,
    private val executingOperationHandler: ExecutingOperationHandler,
    private val finishedHandler: FinishedHandler,
    private val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
) : StateMachine<GiftCardOperationState, GiftCardOperationData>(),
    GiftCardOperationStateMachine {
    /**
     * Handlers are registered before the first transition so that EMPTY already has its handler
     * when it is entered.
     */
    init {
        registerHandlers()
        transitionTo(GiftCardOperationState.EMPTY)
    }

    /**
     * Logs every transition, for example "onStateChanged: CONFIGURE_READER -> AWAITING_CARD_SWIPE:
     * " followed by the reason. On the first transition from is null and is printed as null.
     */
    override fun onStateChanging(
        to: GiftCardOperationState,
        from: GiftCardOperationState?,
        data: GiftCardOperationData?,
        reason: String?,
    ) {
        val msg = "onStateChanged: ${from?.name} -> ${to.name}: $reason"
        logger.i(
            msg,
            GIFT_CARD_LOGGING_TAG,
            "from" to from?.name,
            "to" to to.name,
            "reason" to reason,
            "operationType" to data?.operationType,
        )
    }

    /**
     * Records a Failure result at the current state and ends the card wait. A null state is
     * recorded as EMPTY.
     */
    private fun failAt(reason: GiftCardOperationFailureReason) {
        if (!isActive) return
        val data = this.data ?: return
        val failedAtState = state ?: GiftCardOperationState.EMPTY
        logger.w(
            "Failing gift card operation",
            GIFT_CARD_LOGGING_TAG,
            "reason" to reason,
            "failedAtState" to failedAtState,
            "operationType" to data.operationType,
        )
        updateData(
            data.copy(
                isWaitingForCard = false,
                result = GiftCardOperationResult.Failure(
                    reason = reason,
                    failedAtState = failedAtState,
                    operationType = data.operationType,
                ),
            )
        )
    }

    /**
     * Each handler was built with its own state, so every state this machine moves to has a
     * handler.
     */
    private fun registerHandlers() {
        emptyHandler.register(this)
        configureReaderHandler.register(this)
        awaitingCardSwipeHandler.register(this)
        executingOperationHandler.register(this)
        finishedHandler.register(this)
    }

    /**
     * Runs after a BAD_SWIPE. It clears the swipe and reconfigures the reader. Keeping BAD_SWIPE
     * in swipeError lets AwaitingCardSwipeHandler choose the prompt when the swipe state is
     * entered again.
     */
    private fun restartOperation() {
        if (!isActive) return
        val data = this.data ?: return
        logger.i(
            "Restarting gift card operation after swipe failure",
            GIFT_CARD_LOGGING_TAG,
            "operationType" to data.operationType,
        )
        updateData(
            data.copy(
                isWaitingForCard = false,
                swipeError = GiftCardSwipeError.BAD_SWIPE,
                encryptedTrackData = null,
            )
        )
        transitionTo(GiftCardOperationState.CONFIGURE_READER)
    }

    /**
     * Only EMPTY is excluded, so a null state before init's first transition also counts as
     * active.
     */
    val isActive: Boolean
        get() = state != GiftCardOperationState.EMPTY

    /**
     * Unlike merchant cancel, repeated calls are not filtered: each one writes a new
     * HARDWARE_CANCELLED failure over any earlier result.
     */
    override fun notifyHardwareCancel() {
        if (!isActive) return
        val data = this.data ?: return
        logger.i(
            "Gift card operation hardware cancelled",
            GIFT_CARD_LOGGING_TAG,
            "state" to state?.name,
            "operationType" to data.operationType,
        )
        val result = GiftCardOperationResult.Failure(
            reason = GiftCardOperationFailureReason.HARDWARE_CANCELLED,
            failedAtState = state ?: GiftCardOperationState.EMPTY,
            operationType = data.operationType,
        )
        updateData(data.copy(isWaitingForCard = false, result = result))
    }

    override fun notifyMerchantCancel() {
        if (!isActive) return
        val data = this.data ?: return
        // This check means the flag and the log entry are written once per operation.
        if (data.isMerchantCancelled) return
        logger.i(
            "Gift card operation merchant cancelled",
            GIFT_CARD_LOGGING_TAG,
            "state" to state?.name,
            "operationType" to data.operationType,
        )
        updateData(data.copy(isWaitingForCard = false, isMerchantCancelled = true))
    }

    /**
     * Clearing isWaitingForCard while setting the track data is the pair AwaitingCardSwipeHandler
     * watches for before it moves to EXECUTING_OPERATION. Clearing swipeError drops any earlier
     * prompt state.
     */
    override fun onMagStripeSwipe(encryptedTrackData: GiftCardEncryptedTrackData) {
        if (!isActive) return
        val data = this.data ?: return
        logger.i(
            "Gift card operation received magstripe swipe",
            GIFT_CARD_LOGGING_TAG,
            "operationType" to data.operationType,
        )
        updateData(
            data.copy(
                isWaitingForCard = false,
                swipeError = null,
                encryptedTrackData = encryptedTrackData,
            )
        )
    }

    /**
     * Only stores the result in data; no transition happens here.
     */
    override fun onOperationComplete(result: GiftCardOperationResult) {
        if (!isActive) return
        val data = this.data ?: return
        logger.i(
            "Gift card operation completed",
            GIFT_CARD_LOGGING_TAG,
            "operationType" to data.operationType,
            "result" to result,
        )
        updateData(data.copy(result = result))
    }

    /**
     * BAD_SWIPE restarts from reader setup, TRY_AGAIN keeps the current wait open, and any other
     * error is ignored.
     */
    override fun onSwipeError(error: GiftCardSwipeError) {
        if (!isActive) return
        val data = this.data ?: return
        when (error) {
            GiftCardSwipeError.BAD_SWIPE -> {
                logger.w(
                    "Gift card operation swipe failed",
                    GIFT_CARD_LOGGING_TAG,
                    "state" to state?.name,
                    "operationType" to data.operationType,
                )
                restartOperation()
            }
            GiftCardSwipeError.TRY_AGAIN -> {
                // TRY_AGAIN outside the swipe wait is dropped. Inside it, isWaitingForCard stays
                // true, so AwaitingCardSwipeHandler shows the retry prompt without leaving the
                // state.
                if (state != GiftCardOperationState.AWAITING_CARD_SWIPE) return
                updateData(
                    data.copy(
                        isWaitingForCard = true,
                        swipeError = error,
                        encryptedTrackData = null,
                    )
                )
            }
            else -> Unit
        }
    }

    /**
     * Logs even when idle, when operationType may be null. failAt does the active check.
     */
    override fun onSwipeTimeout() {
        val data = this.data
        logger.w(
            "Gift card operation swipe timed out",
            GIFT_CARD_LOGGING_TAG,
            "state" to state?.name,
            "operationType" to data?.operationType,
        )
        failAt(GiftCardOperationFailureReason.SWIPE_TIMEOUT)
    }

    override fun onWaitingForCardSwipe() {
        if (!isActive) return
        val data = this.data ?: return
        // In CONFIGURE_READER, ConfigureReaderHandler turns this flag into the move to
        // AWAITING_CARD_SWIPE. In any other state the call does nothing.
        if (state == GiftCardOperationState.CONFIGURE_READER) {
            logger.i(
                "Gift card operation waiting for card swipe",
                GIFT_CARD_LOGGING_TAG,
                "operationType" to data.operationType,
            )
            updateData(data.copy(isWaitingForCard = true))
        }
    }

    /**
     * Goes straight to EMPTY, so FinishedHandler's data reset does not run.
     */
    override fun reset() {
        transitionTo(GiftCardOperationState.EMPTY)
    }

    override fun startOperation(
        operationType: GiftCardOperationType,
        brand: GiftCardBrand,
        amount: Amount?,
    ) {
        // Because a start is refused while active, a second start can't overwrite an operation in
        // progress.
        if (isActive) {
            logger.w(
                "Ignoring gift card operation start while state machine is active",
                GIFT_CARD_LOGGING_TAG,
                "state" to state?.name,
                "operationType" to operationType,
            )
            return
        }
        logger.i(
            "Starting gift card operation state machine",
            GIFT_CARD_LOGGING_TAG,
            "operationType" to operationType,
            "hasAmount" to (amount != null),
        )
        // The data is written before the transition, so handlers entered afterwards see the new
        // operation, brand and amount.
        updateData(
            GiftCardOperationData(
                operationType = operationType,
                brand = brand,
                loadAmount = amount,
            )
        )
        transitionTo(GiftCardOperationState.CONFIGURE_READER)
    }
}

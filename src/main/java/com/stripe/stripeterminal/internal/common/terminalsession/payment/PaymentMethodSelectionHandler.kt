package com.stripe.stripeterminal.internal.common.terminalsession.payment

import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.loggingmodels.ComponentHealthLogger
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.componenthealth.ComponentHealthResultCodes
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.componenthealth.Qr
import com.stripe.stripeterminal.external.callable.PaymentMethodSelectionCallback
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.PaymentMethodType
import com.stripe.stripeterminal.external.models.PaymentOption
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.transaction.CollectiblePayment
import com.stripe.transaction.TransactionRepository
import com.stripe.transaction.payment.NonCardPayment
import java.util.concurrent.CancellationException
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Handles custom payment method selection via a callback registered by the merchant.
 *
 * This handler encapsulates the logic for presenting payment method options to the merchant's app
 * representing both card and non-card options, handling the merchant's selection, and storing the selected
 * payment method for later use (e.g., QR code generation).
 */
class PaymentMethodSelectionHandler @JvmOverloads internal constructor(
    private val statusManager: TerminalStatusManager,
    private val transactionRepository: TransactionRepository,
    private val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
    private val componentHealthLogger: ComponentHealthLogger,
    private val selectionTimeoutMs: Long = 30_000L // 30 seconds timeout for user selection
) {

    companion object

    /**
     * Result of payment method selection.
     */
    sealed class PaymentMethodSelectionResult {
        /**
         * Continue with card payment processing using the selected payment methods.
         * @param methods The payment methods to use for card processing (e.g., card present variants)
         */
        data class ContinueWithMethods(val methods: List<PaymentMethodType>) : PaymentMethodSelectionResult()

        /**
         * Terminate the transaction for QR code processing.
         */
        object TerminateForQr : PaymentMethodSelectionResult()
    }

    /**
     * Handles payment method selection if applicable.
     *
     * @param paymentIntent The payment intent to process
     * @param availablePaymentMethods List of available payment methods to choose from
     * @return PaymentMethodSelectionResult indicating how to proceed
     * @throws TerminalException if the selection fails or times out
     */
    @Throws(TerminalException::class)
    fun handlePaymentMethodSelection(
        paymentIntent: PaymentIntent,
        availablePaymentMethods: List<PaymentMethodType>
    ): PaymentMethodSelectionResult {
        // Early returns for common cases
        if (availablePaymentMethods.isEmpty()) {
            logger.d("No payment methods available")
            return PaymentMethodSelectionResult.ContinueWithMethods(availablePaymentMethods)
        }

        if (availablePaymentMethods.size == 1) {
            val singleMethod = availablePaymentMethods[0]
            logger.d(
                "Single payment method available, no selection needed",
                "paymentMethod" to singleMethod.toString()
            )

            // Even for single method, check if it's a QR payment and handle accordingly
            return if (singleMethod.isNonCardPaymentMethod()) {
                // Single payment method available (and it is a QR option) - no selection needed
                logger.i(
                    "qr_flow_payment_method_selected",
                    "payment_method_type" to singleMethod.toString(),
                    "was_auto_selected" to "true"
                )
                // The choice is stored in the repository before TerminateForQr is returned, so
                // later QR handling can read it.
                handleQrPaymentMethodSelected(paymentIntent, singleMethod)
                PaymentMethodSelectionResult.TerminateForQr
            } else {
                PaymentMethodSelectionResult.ContinueWithMethods(listOf(singleMethod))
            }
        }

        // All card-type methods collapse into one CardPayment option, while each non-card method
        // becomes its own option. For example, [CARD_PRESENT, INTERAC_PRESENT] gives one option,
        // so no selection is requested.
        val paymentOptions = convertToPaymentOptions(availablePaymentMethods)
        // One option here means either only card variants or exactly one non-card method among
        // several cards is impossible, so the choice is implied.
        if (paymentOptions.size == 1) {
            return when (val singleOption = paymentOptions.first()) {
                is PaymentOption.CardPayment -> {
                    logger.i("Only card-present variants available, skipping selection")
                    // Return non-QR methods to continue card processing
                    val cardMethods = availablePaymentMethods.filter { !it.isNonCardPaymentMethod() }
                    PaymentMethodSelectionResult.ContinueWithMethods(cardMethods)
                }
                is PaymentOption.NonCardPayment -> {
                    // Only QR payment methods are supported as non-card options
                    if (!singleOption.isQrPaymentMethod()) TODO()
                    logger.i(
                        "qr_flow_payment_method_selected",
                        "payment_method_type" to singleOption.type.toString(),
                        "was_auto_selected" to "true"
                    )
                    handleQrPaymentMethodSelected(paymentIntent, singleOption.type)
                    PaymentMethodSelectionResult.TerminateForQr
                }
            }
        }

        // Without a listener or a selection implementation, the full list, including non-card
        // methods, is passed on unchanged.
        val listener = statusManager.proxyReaderListener
        if (listener == null) {
            logger.w("ProxyReaderListener is null, skipping payment method selection")
            return PaymentMethodSelectionResult.ContinueWithMethods(availablePaymentMethods)
        }

        if (!listener.hasPaymentMethodSelectionListener()) {
            logger.i("No payment method selection implementation found, continuing with all methods")
            return PaymentMethodSelectionResult.ContinueWithMethods(availablePaymentMethods)
        }

        // This counts options, not methods, so several card variants count as one.
        val availableMethodCount = paymentOptions.size
        logger.i(
            "qr_flow_selection_started",
            "available_method_count" to "$availableMethodCount"
        )

        val selectionStartTime = System.currentTimeMillis()

        // Start tracking payment method selection time
        val timer = componentHealthLogger.startTimer(
            Qr::class.java,
            Qr.QR_PAYMENT_METHOD_SELECTION,
            selectionTimeoutMs.toDuration(DurationUnit.MILLISECONDS),
            null
        )

        // The selection result is read from this deferred. The wait below ends only when it is
        // completed or the timeout elapses.
        val completion = CompletableDeferred<PaymentOption>()

        // Call the callback
        listener.onPaymentMethodSelectionRequired(
            paymentIntent,
            paymentOptions,
            object : PaymentMethodSelectionCallback {
            }
        )

        // Blocks the calling thread until an option arrives or selectionTimeoutMs elapses (30000
        // ms by default). A null result from withTimeoutOrNull means the wait timed out and is
        // handled by the run block below.
        return runBlocking {
            // Wait for completion with timeout
            withTimeoutOrNull(selectionTimeoutMs.toDuration(DurationUnit.MILLISECONDS)) {
                try {
                    // Wait for the payment option to be selected
                    val paymentOption = completion.await()
                    logger.i(
                        "User selected payment option",
                        "selectedOption" to paymentOption.toString()
                    )
                    // Every branch ends the health timer before returning, so each selection
                    // records exactly one result.
                    when (paymentOption) {
                        is PaymentOption.CardPayment -> {
                            // End timing with success
                            timer?.end(ComponentHealthResultCodes.COMPONENT_HEALTH_RESULT_SUCCESS)

                            // Return non-QR methods to continue card processing to begin processing the payment
                            val cardMethods = availablePaymentMethods.filter { !it.isNonCardPaymentMethod() }
                            PaymentMethodSelectionResult.ContinueWithMethods(cardMethods)
                        }
                        is PaymentOption.NonCardPayment -> {
                            // Only QR payment methods are supported as non-card options
                            if (!paymentOption.isQrPaymentMethod()) TODO()
                            // End timing with success
                            timer?.end(ComponentHealthResultCodes.COMPONENT_HEALTH_RESULT_SUCCESS)
                            // Wall-clock time since the request. For example, a start of 1000 and
                            // a selection at 4500 logs 3500 ms.
                            val selectionTimeMs = System.currentTimeMillis() - selectionStartTime
                            logger.i(
                                "qr_flow_payment_method_selected",
                                "payment_method_type" to paymentOption.type.toString(),
                                "was_auto_selected" to "false",
                                "selection_duration_ms" to "$selectionTimeMs"
                            )
                            handleQrPaymentMethodSelected(paymentIntent, paymentOption.type)
                            PaymentMethodSelectionResult.TerminateForQr
                        }
                    }
                } catch (error: Exception) {
                    // A timeout is left to withTimeoutOrNull so the run block below handles it
                    if (error is TimeoutCancellationException) throw error
                    // End timing with appropriate result code based on exception type
                    val resultCode = when (error) {
                        is CancellationException -> ComponentHealthResultCodes.COMPONENT_HEALTH_RESULT_CANCELLED
                        else -> ComponentHealthResultCodes.COMPONENT_HEALTH_MERCHANT_INTEGRATION_ERROR
                    }
                    // Cancellation is recorded as CANCELLED and any other exception as a merchant
                    // integration error. The timer may be null, hence the safe call.
                    timer?.end(resultCode)
                    logger.e(
                        "qr_flow_selection_failed",
                        "error" to (error.message ?: "Unknown error")
                    )
                    // Every failure surfaces as a CANCELED TerminalException, with the original
                    // exception kept as the cause.
                    throw TerminalException(
                        cause = error,
                        errorCode = TerminalErrorCode.CANCELED,
                        errorMessage = "Payment option selection failed, cancelling transaction",
                    )
                }
            } ?: run {
                // This is reached only when withTimeoutOrNull returned null, so the timer is ended
                // with TIMEOUT here rather than in the catch block.
                timer?.end(ComponentHealthResultCodes.COMPONENT_HEALTH_RESULT_TIMEOUT)
                logger.e(
                    "qr_flow_selection_timeout",
                    "timeout_ms" to "$selectionTimeoutMs"
                )
                throw TerminalException(
                    errorCode = TerminalErrorCode.CANCELED,
                    errorMessage = "Payment option selection timed out"
                )
            }
        }
    }

    /**
     * Handles the selected non-card present payment option.
     */
    private fun handleQrPaymentMethodSelected(
        paymentIntent: PaymentIntent,
        selectedPaymentMethod: PaymentMethodType
    ) {
        // Store the selected non-card present payment method in TransactionRepository
        transactionRepository.setNonCardPaymentMethodType(selectedPaymentMethod)
        // The selected type is stored both directly and wrapped as the collectible payment.
        transactionRepository.setCollectiblePayment(
            CollectiblePayment(
                NonCardPayment(
                    selectedPaymentMethod,
                )
            )
        )

        logger.i(
            "Stored QR payment method selection",
            "selectedMethod" to selectedPaymentMethod.toString()
        )
    }

    /**
     * Convert payment methods to payment options, if there is one or less option, no need to
     * request payment option selection.
     */
    private fun convertToPaymentOptions(
        paymentMethods: List<PaymentMethodType>
    ): List<PaymentOption> {
        // Any method that is not non-card counts as card-present, whatever its exact type.
        val hasCardPresent = paymentMethods.any { !it.isNonCardPaymentMethod() }
        val nonCardPayments = paymentMethods.filter { it.isNonCardPaymentMethod() }

        return buildList {
            // The card option always comes first, followed by non-card methods in input order. For
            // example, [WECHAT_PAY, CARD_PRESENT, PAYNOW] gives [CardPayment,
            // NonCardPayment(WECHAT_PAY), NonCardPayment(PAYNOW)].
            if (hasCardPresent) add(PaymentOption.CardPayment)
            addAll(nonCardPayments.map { PaymentOption.NonCardPayment(it) })
        }
    }

    /**
     * Determines if the payment method is a QR payment method (as opposed to card present).
     */
    private fun PaymentOption.NonCardPayment.isQrPaymentMethod(): Boolean {
        // This when is an expression with no else branch, so it must cover every
        // PaymentMethodType. Adding an enum constant fails to compile until it is classified here.
        return when (this.type) {
            PaymentMethodType.CARD_PRESENT,
            PaymentMethodType.CARD,
            PaymentMethodType.INTERAC_PRESENT,
            PaymentMethodType.GIFT_CARD -> false

            PaymentMethodType.WECHAT_PAY,
            PaymentMethodType.AFFIRM,
            PaymentMethodType.DEMO_PAY,
            PaymentMethodType.PAYNOW,
            PaymentMethodType.PAYPAY,
            PaymentMethodType.KLARNA -> true
        }
    }
}

/*
 * Shows a cart on the connected reader's display. execute validates the cart, passes it to the
 * adapter and then reports success. The no-argument onSuccess override runs the base handling
 * before the caller's callback, so the callback hears of success only after that step.
 */
package com.stripe.stripeterminal.internal.common.terminalsession.display

import com.stripe.currency.CurrencyCode
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.models.Cart
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.Adapter
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.log.SdkRequest
import com.stripe.stripeterminal.internal.common.log.SdkResponse
import com.stripe.stripeterminal.internal.common.terminalsession.ExternalOperation
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalOperationExceptionHandler
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalSessionRepository
import com.stripe.stripeterminal.internal.common.terminalsession.requireConnectedReader

internal class SetReaderDisplayOperation(
    val cart: Cart,
    callback: Callback,
    private val statusManager: TerminalStatusManager,
    private val adapter: Adapter,
    override val exceptionHandler: TerminalOperationExceptionHandler,
    override val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
    override val repository: TerminalSessionRepository
) : ExternalOperation<Callback>(callback) {
    override fun execute() {
        // Runs before the adapter call, so an exception thrown here ends execute before anything
        // is sent to the reader.
        checkPreconditions()
        adapter.setReaderDisplay(cart)
        // Success is reported as soon as the adapter call returns, with an empty success response.
        onSuccess(SdkResponse.success())
    }

    override fun onSuccess() {
        super.onSuccess()
        callback.onSuccess()
    }

    override fun sdkRequest() = SdkRequest.setReaderDisplay(cart)

    private fun checkPreconditions() {
        // The lookup ignores case, so "usd" and "USD" are treated alike. Because this check comes
        // before the connection check, an unknown code fails with INVALID_REQUIRED_PARAMETER even
        // when no reader is connected.
        if (CurrencyCode.getByCodeIgnoreCase(cart.currency) == null) {
            throw TerminalException(
                errorCode = TerminalErrorCode.INVALID_REQUIRED_PARAMETER,
                errorMessage = "Unsupported currency ${cart.currency}"
            )
        }
        statusManager.requireConnectedReader()
    }
}

/*
 * Sends an email receipt for a payment intent through the resource repository. execute validates
 * the request first and throws on the first broken rule, so a bad request is never sent. The
 * repository's response then goes through the onSuccess overload, which runs the base success
 * handling before passing that response to the callback.
 */
package com.stripe.stripeterminal.internal.common.terminalsession.email

import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.proto.api.sdk.SendEmailReceiptRequest
import com.stripe.proto.api.sdk.SendEmailReceiptResponse
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.log.SdkRequest
import com.stripe.stripeterminal.internal.common.log.SdkResponse
import com.stripe.stripeterminal.internal.common.resourcerepository.ResourceRepository
import com.stripe.stripeterminal.internal.common.terminalsession.ExternalOperation
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalOperationExceptionHandler
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalSessionRepository

internal class SendEmailReceiptOperation(
    private val request: SendEmailReceiptRequest,
    callback: SendEmailReceiptCallback,
    private val resourceRepository: ResourceRepository,
    override val exceptionHandler: TerminalOperationExceptionHandler,
    override val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
    override val repository: TerminalSessionRepository,
) : ExternalOperation<SendEmailReceiptCallback>(callback) {
    override fun execute() {
        validateRequest(request)

        val response = resourceRepository.sendEmailReceipt(request)
        onSuccess(response)
    }

    private fun validateRequest(request: SendEmailReceiptRequest) {
        if (request.payment_intent_id.isBlank()) {
            throw TerminalException(
                errorCode = TerminalErrorCode.INVALID_REQUIRED_PARAMETER,
                errorMessage = "Payment intent ID cannot be empty",
            )
        }

        if (request.email_to.isEmpty()) {
            throw TerminalException(
                errorCode = TerminalErrorCode.INVALID_REQUIRED_PARAMETER,
                errorMessage = "At least one email address is required",
            )
        }

        val invalidEmails = request.email_to.filter { !isValidEmail(it) }
        if (invalidEmails.isNotEmpty()) {
            throw TerminalException(
                errorCode = TerminalErrorCode.INVALID_REQUIRED_PARAMETER,
                errorMessage = "Invalid email format: ${invalidEmails.joinToString()}",
            )
        }
    }

    private fun isValidEmail(email: String): Boolean {
        val atIndex = email.indexOf('@')
        // The index is -1 when there is no '@'. That value, 0 (nothing before '@') or '@' as the
        // last character all reject the address, so "a@" and "@b.c" fail.
        if (atIndex <= 0 || atIndex == email.length - 1) return false

        val local = email.substring(0, atIndex)
        val domain = email.substring(atIndex + 1)

        if (local.isEmpty()) return false
        if (!domain.contains('.')) return false
        return true
    }

    /**
     * The base handling receives only a plain success SdkResponse; the full server response goes
     * to the callback.
     */
    fun onSuccess(response: SendEmailReceiptResponse) {
        super.onSuccess(SdkResponse.success())
        callback.onSuccess(response)
    }

    override fun sdkRequest() = SdkRequest.sendEmailReceipt()
}

/*
 * Models the result of forwarding one request as success, cancellation or failure, and each case
 * keeps the request it answers.
 */
package com.stripe.offlinemode.models

import com.stripe.proto.model.rest.PaymentIntent
import com.stripe.stripeterminal.external.models.TerminalException
import java.util.concurrent.CancellationException

/**
 * Being sealed, a when over this type is exhaustive with just these three cases, and the shared
 * request property is readable without a type check.
 */
sealed class ForwardOfflinePaymentResponse(
    open val request: ForwardOfflinePaymentRequest,
) {

    data class Success(
        val paymentIntent: PaymentIntent,
        override val request: ForwardOfflinePaymentRequest,
    ) : ForwardOfflinePaymentResponse(
        request,
    )

    data class Cancel(
        val exception: CancellationException,
        override val request: ForwardOfflinePaymentRequest,
    ) : ForwardOfflinePaymentResponse(
        request,
    )

    data class Failure(
        val error: TerminalException,
        override val request: ForwardOfflinePaymentRequest,
    ) : ForwardOfflinePaymentResponse(
        request,
    )
}

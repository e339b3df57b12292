/*
 * Contract for forwarding a stored offline payment intent request as a REST call, while also
 * listening for auth token changes.
 */
package com.stripe.offlinemode.forwarding

import com.stripe.jvmcore.loggingmodels.Trace
import com.stripe.jvmcore.restclient.RestResponse
import com.stripe.proto.model.offline_mode.OfflinePaymentIntentRequest
import com.stripe.proto.model.rest.ErrorWrapper
import com.stripe.proto.model.rest.PaymentIntent

interface OfflinePaymentService : AuthTokenListener {
    /**
     * Pairs keep the body's order and allow repeated keys, which a map would not.
     */
    suspend fun forward(
        endpoint: String,
        body: List<Pair<String, String>>,
        headers: Map<String, String>,
        type: OfflinePaymentIntentRequest.PaymentIntentRequestType,
        traceContext: Trace.Context,
    ): RestResponse<PaymentIntent, ErrorWrapper>
}

/*
 * Models the result of a CRPC call as one of three sealed cases. Success holds the typed response.
 * ApplicationError holds an ApplicationEC code and a message from the RPC response schema.
 * RpcError holds a transport-level RpcEC code, with an optional cause, SSL flag and status code.
 * Every case renders through toLogString, and toString reuses it. The companion extensions let
 * callers read the error message, status code, throwable or logging Outcome without matching on
 * the case themselves.
 */
package com.stripe.crpcclient

import com.squareup.wire.Message
import com.stripe.loggingmodels.Outcome
import com.stripe.proto.api.sdk.QueryCollectDataResponse
import com.stripe.proto.api.sdk.QueryPaymentIntentNextActionsResponse
import com.stripe.proto.api.sdk.QueryPaymentMethodResponse
import com.stripe.proto.model.rest.StatusCode
import com.stripe.proto.net.rpc.base.ApplicationEC
import com.stripe.proto.net.rpc.base.RpcEC

/**
 * This class represents the different forms of typed outcomes of a CRPC call.
 *
 * The Type param represents the response type should the overall call succeeded.
 * */
sealed class CrpcResponse<out M : Message<M, *>>(private val durationMillis: Long?) {
    class Success<out M : Message<M, *>>(
        val response: M,
        durationMillis: Long?
    ) : CrpcResponse<M>(durationMillis) {
        /**
         * Success text comes from RedactedCrpcResponse.successResponse instead of the raw message,
         * so printing a success gives that form.
         */
        override fun toLogString(): String {
            return RedactedCrpcResponse.successResponse(response)
        }
    }

    /**
     * Used to represent errors in the rpc response schema.
     * */
    class ApplicationError<out M : Message<M, *>>(
        val code: ApplicationEC,
        val message: String,
        durationMillis: Long?
    ) : CrpcResponse<M>(durationMillis) {
        /**
         * Whether this application error indicates the command was canceled by the shopper.
         */
        val isCancellation: Boolean
            get() = code == ApplicationEC.ILLEGAL_STATE &&
                (
                    message == QueryPaymentMethodResponse.PaymentRequestStatus.PAYMENT_CANCELED.toString() ||
                        message == QueryPaymentIntentNextActionsResponse.ActionStatus.ACTION_CANCELED.toString() ||
                        message == QueryCollectDataResponse.QueryCollectDataStatus.CANCELED.toString() ||
                        message == "Transaction is cancelled by the user."
                    )

        /**
         * For an application error, this gives text such as code=ILLEGAL_STATE followed by the
         * message.
         */
        override fun toLogString(): String {
            return "code=$code message=$message"
        }
    }

    /**
     * Used to represent errors in the rpc delivery mechanisms outside of the applications control
     * */
    class RpcError<out M : Message<M, *>>(
        val code: RpcEC,
        val message: String = "",
        durationMillis: Long? = null,
        val cause: Throwable? = null,
        val isSSLError: Boolean = false,
        val statusCode: StatusCode? = null
    ) : CrpcResponse<M>(durationMillis) {

        /**
         * Only BAD_REQUEST, RPC_ERROR and RPC_EC_INVALID give false; every other code, RPC_OK
         * included, gives true. The when has no else branch, so adding an RpcEC value stops this
         * from compiling until it gets a branch.
         */
        val isRetryable: Boolean
            get() {
                return when (code) {
                    RpcEC.RPC_OK -> true

                    RpcEC.BAD_REQUEST, RpcEC.RPC_ERROR, RpcEC.RPC_EC_INVALID -> false

                    RpcEC.NETWORK_UNAVAILABLE -> true

                    RpcEC.SERVER_UNRESOLVABLE -> true

                    RpcEC.SERVER_UNREACHABLE -> true

                    RpcEC.BAD_RESPONSE -> true

                    RpcEC.TIMEOUT -> true

                    RpcEC.RETRY -> true

                    RpcEC.SERVER_BUSY -> true
                }
            }

        override fun toLogString(): String {
            return "code=$code message=$message"
        }
    }

    abstract fun toLogString(): String

    /**
     * Because toString delegates here, string templates and printing of any response produce its
     * log text.
     */
    override fun toString(): String {
        return toLogString()
    }

    companion object {
        /**
         * Success gives null; both error cases return their message. An RpcError built without a
         * message returns its empty default, not null.
         */
        fun CrpcResponse<*>.getErrorMessage(): String? {
            return when (this) {
                is Success -> null
                is ApplicationError -> message
                is RpcError -> message
            }
        }

        /**
         * Only RpcError can carry a status code; Success and ApplicationError always return null.
         */
        fun CrpcResponse<*>.getStatusCode(): StatusCode? {
            return when (this) {
                is Success -> null
                is ApplicationError -> null
                is RpcError -> statusCode
            }
        }

        /**
         * Success maps to Outcome.Ok; each error case converts its own code through the matching
         * Outcome application or transport helper.
         */
        fun CrpcResponse<*>.toOutcome(): Outcome {
            return when (this) {
                is Success -> Outcome.Ok
                is ApplicationError ->
                    Outcome.RpcApplicationError.toOutcome(code)

                is RpcError ->
                    Outcome.RpcTransportError.toOutcome(code)
            }
        }

        /**
         * Only RpcError exposes an exception, through its optional cause; the other cases return
         * null.
         */
        val CrpcResponse<*>.throwable: Throwable?
            get() =
                when (this) {
                    is Success -> null
                    is ApplicationError -> null
                    is RpcError -> cause
                }
    }
}

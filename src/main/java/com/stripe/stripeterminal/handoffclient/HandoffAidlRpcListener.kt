/*
 * Receives the result of an AIDL RPC as encoded bytes and decodes it into a typed response for the
 * message type of the given protoAdapter. It then routes the response to one of two hooks that
 * subclasses implement. Successful responses go to handleResponseContent. Application errors, RPC
 * errors and exceptions thrown while handling a success become TerminalException values with a
 * matching error code and are passed to handleException. One particular application error is
 * treated as a payment cancellation and is mapped to CANCELED without being logged.
 */
package com.stripe.stripeterminal.handoffclient

import androidx.annotation.VisibleForTesting
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.stripe.core.aidlrpc.AidlRpcListener
import com.stripe.jvmcore.crpcclient.CrpcResponse
import com.stripe.jvmcore.crpcclient.toResponseType
import com.stripe.jvmcore.logging.terminal.log.Log
import com.stripe.proto.api.sdk.QueryPaymentMethodResponse
import com.stripe.proto.net.rpc.base.ApplicationEC
import com.stripe.proto.net.rpc.base.RpcResponse
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.external.models.TerminalException.TerminalErrorCode

internal abstract class HandoffAidlRpcListener<M : Message<M, *>>(
    private val protoAdapter: ProtoAdapter<M>
) : AidlRpcListener.Stub() {

    override fun onComplete(completeBytes: ByteArray) {
        LOGGER.d("onComplete")
        // Decoding and conversion sit outside any try block, so an exception thrown here
        // propagates out of onComplete instead of reaching handleException.
        val response = RpcResponse.ADAPTER.decode(completeBytes).toResponseType(protoAdapter)
        when (response) {
            is CrpcResponse.ApplicationError -> {
                // Cancellation is checked first so it is reported as CANCELED, even though its
                // code, ILLEGAL_STATE, would otherwise fall into the reader communication case.
                val exception = if (
                    isCancelResponse(response.code, response.message)
                ) {
                    TerminalException(
                        TerminalErrorCode.CANCELED,
                        "Payment was canceled"
                    )
                } else {
                    // SERVER_ERROR is reported as a connection problem to Stripe; every other
                    // non-cancel code becomes a reader communication error carrying the code and
                    // message.
                    val error = if (response.code == ApplicationEC.SERVER_ERROR) {
                        TerminalException(
                            TerminalErrorCode.STRIPE_API_CONNECTION_ERROR,
                            "Could not connect to Stripe. Please retry."
                        )
                    } else {
                        TerminalException(
                            TerminalErrorCode.READER_COMMUNICATION_ERROR,
                            "RPC application error ${response.code} with message ${response.message}"
                        )
                    }
                    // Cancellations are expected, so only other application errors are logged.
                    LOGGER.e("onComplete - CrpcResponse.ApplicationError", error)
                    error
                }
                handleException(exception)
            }
            is CrpcResponse.RpcError -> {
                // The underlying cause of the RPC failure is kept on the exception.
                val exception = TerminalException(
                    TerminalErrorCode.READER_COMMUNICATION_ERROR,
                    "RPC error ${response.code} with message ${response.message}",
                    response.cause
                )
                LOGGER.e("onComplete - CrpcResponse.RpcError", exception)
                handleException(exception)
            }
            is CrpcResponse.Success -> {
                // If handleResponseContent throws after partly acting on the response,
                // handleException is still called, so a subclass may see both hooks for one
                // completion.
                try {
                    handleResponseContent(response.response)
                    LOGGER.i("onComplete - CrpcResponse.Success")
                } catch (e: Exception) {
                    LOGGER.e("onComplete - CrpcResponse.Success unexpected exception handling response", e)
                    handleException(
                        TerminalException(
                            TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                            "Unexpected error when handling response",
                            e
                        )
                    )
                }
            }
        }
    }

    /**
     * Called only for CrpcResponse.Success, with the decoded message of type M.
     */
    abstract fun handleResponseContent(result: M)
    abstract fun handleException(e: TerminalException)

    @VisibleForTesting
    fun isCancelResponse(applicationErrorCode: ApplicationEC, error: String): Boolean {
        return applicationErrorCode == ApplicationEC.ILLEGAL_STATE &&
            error == QueryPaymentMethodResponse.PaymentRequestStatus.PAYMENT_CANCELED.toString()
    }

    companion object {
        /**
         * One logger, tagged with this base class, is shared by every subclass instance.
         */
        private val LOGGER = Log.getLogger(HandoffAidlRpcListener::class.java)
    }
}

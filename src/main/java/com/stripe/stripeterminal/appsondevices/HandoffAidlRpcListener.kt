/*
 * Decodes the raw bytes of a completed AIDL RPC into an RpcResponse, converts it into a
 * CrpcResponse with the subclass's proto adapter, and sends it to one of two abstract hooks.
 * Success payloads go to handleResponseContent. Application errors and RPC errors are first mapped
 * to a TerminalException, with the error code chosen partly by whether the caller is the
 * standalone POS package, and then passed to handleException along with the response. If
 * handleResponseContent throws, the failure is wrapped as UNEXPECTED_SDK_ERROR and passed to
 * handleException with a null response.
 */
package com.stripe.stripeterminal.appsondevices

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.stripe.core.aidlrpc.AidlRpcListener
import com.stripe.crpcclient.CrpcResponse
import com.stripe.crpcclient.toResponseType
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.proto.net.rpc.base.ApplicationEC
import com.stripe.proto.net.rpc.base.RpcResponse
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.remotereadercontrollers.ActivateReaderInvalidOfflineConnectionTokenException

/**
 * This class allows translating RPC responses, such as CrpcResponse.ApplicationError,
 * into Terminal Exceptions with Reader Error Codes (e.g. READER_COMMUNICATION_ERROR).
 */
abstract class HandoffAidlRpcListener<M : Message<M, *>>(
    private val protoAdapter: ProtoAdapter<M>,
    loggerFactory: LoggerFactory,
    private val isStandalonePosPackage: Boolean
) : AidlRpcListener.Stub() {

    private val logger = loggerFactory.create(HandoffAidlRpcListener::class)

    /**
     * Returns true only for the standalone package, when READER_IN_USE arrives as the code itself
     * or inside a SERVER_ERROR message, or when an ILLEGAL_STATE message matches the
     * integration-mode text exactly. For example, SERVER_ERROR with a message containing
     * READER_IN_USE gives true, but the same error for a non-standalone package gives false.
     */
    private fun isStandaloneReaderBusy(error: CrpcResponse.ApplicationError<M>): Boolean {
        if (!this.isStandalonePosPackage) {
            return false
        } else {
            return when {
                error.code == ApplicationEC.SERVER_ERROR && error.message.contains("READER_IN_USE") ->
                    true

                error.code == ApplicationEC.READER_IN_USE -> true
                error.code == ApplicationEC.ILLEGAL_STATE && error.message == "Currently processing transaction from different integration mode" ->
                    true

                else -> false
            }
        }
    }

    /**
     * Subclasses receive every error outcome here. response is the decoded error response, or null
     * when the failure came from handling a Success.
     */
    @Throws(TerminalException::class)
    public abstract fun handleException(
        e: TerminalException,
        response: CrpcResponse<M>? = null
    ): Unit

    @Throws(TerminalException::class)
    public abstract fun handleResponseContent(result: M): Unit

    override fun onComplete(completeBytes: ByteArray) {
        logger.d("onComplete")
        var terminalException: TerminalException
        // The decoded envelope is converted with this listener's protoAdapter, so M must match the
        // payload type of the method that was called.
        val response = toResponseType(RpcResponse.ADAPTER.decode(completeBytes), protoAdapter)
        when (response) {
            is CrpcResponse.ApplicationError -> {
                // The branches are checked in order: cancellation comes before busy, and busy
                // before SERVER_ERROR. A standalone SERVER_ERROR whose message contains
                // READER_IN_USE becomes READER_BUSY, while the same error for a non-standalone
                // package becomes STRIPE_API_CONNECTION_ERROR.
                terminalException = if (response.isCancellation) {
                    TerminalException(TerminalErrorCode.CANCELED, "Payment was canceled")
                } else if (isStandaloneReaderBusy(response)) {
                    TerminalException(
                        TerminalErrorCode.READER_BUSY, response.message
                    )
                } else if (response.code == ApplicationEC.SERVER_ERROR) {
                    TerminalException(
                        TerminalErrorCode.STRIPE_API_CONNECTION_ERROR,
                        "Could not connect to Stripe. Please retry."
                    )
                } else if (
                    isStandalonePosPackage and
                    (response.code != ApplicationEC.INVALID_SESSION_TOKEN)
                ) {
                    // Reached for the standalone package with any remaining code other than
                    // INVALID_SESSION_TOKEN. INVALID_SESSION_TOKEN, and every remaining
                    // non-standalone error, fall through to READER_COMMUNICATION_ERROR. In both
                    // cases an invalid offline token cause may be added based on the response.
                    ActivateReaderInvalidOfflineConnectionTokenException.addInvalidOfflineConnectionTokenExceptionCauseIfNeeded(
                        TerminalException(
                            TerminalErrorCode.GENERIC_READER_ERROR,
                            "RPC application error ${response.code} with message ${response.message}"
                        ),
                        response
                    )
                } else {
                    ActivateReaderInvalidOfflineConnectionTokenException.addInvalidOfflineConnectionTokenExceptionCauseIfNeeded(
                        TerminalException(
                            TerminalErrorCode.READER_COMMUNICATION_ERROR,
                            "RPC application error ${response.code} with message ${response.message}"
                        ),
                        response
                    )
                }

                logger.e(
                    "onComplete - CrpcResponse.ApplicationError",
                    terminalException
                )

                handleException(terminalException, response)
            }

            is CrpcResponse.RpcError -> {
                // RPC-level errors keep the response's cause; only the code differs,
                // GENERIC_READER_ERROR for the standalone package and READER_COMMUNICATION_ERROR
                // for others.
                terminalException = if (isStandalonePosPackage) {
                    TerminalException(
                        TerminalErrorCode.GENERIC_READER_ERROR,
                        "RPC error ${response.code} with message ${response.message}",
                        response.cause
                    )
                } else {
                    TerminalException(
                        TerminalErrorCode.READER_COMMUNICATION_ERROR,
                        "RPC error ${response.code} with message ${response.message}",
                        response.cause
                    )
                }

                logger.e(
                    "onComplete - CrpcResponse.RpcError",
                    terminalException
                )

                handleException(terminalException, response)
            }

            is CrpcResponse.Success -> {
                try {
                    // The success log is written only after handleResponseContent returns
                    // normally.
                    handleResponseContent(response.response)
                    logger.i("onComplete - CrpcResponse.Success")
                } catch (e: Exception) {
                    logger.e(
                        "onComplete - CrpcResponse.Success unexpected exception handling response",
                        e
                    )
                    // Any Exception from the subclass, including a TerminalException it throws
                    // itself, is wrapped again as UNEXPECTED_SDK_ERROR with the original kept as
                    // the cause.
                    terminalException = TerminalException(
                        TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                        "Unexpected error when handling response",
                        e
                    )
                    // Passing null marks this as a local handling failure rather than an error
                    // response from the server.
                    handleException(terminalException, null)
                }
            }
        }
    }
}

/*
 * Supplies connection tokens by asking a handoff service over AIDL RPC. fetchConnectionToken binds
 * the RPC client to the reader server, then sends a CREATE_CONNECTION_TOKEN request whose reply
 * goes to a Listener. The Listener hands the token to the caller's callback or reports an error as
 * a ConnectionTokenException. Exceptions thrown while binding or sending are routed through
 * Listener.onFailure, so the callback learns of failure the same way on either path.
 */
package com.stripe.stripeterminal.appsondevices

import com.stripe.core.aidlrpc.AidlRpcException
import com.stripe.core.aidlrpc.AidlServers
import com.stripe.core.aidlrpc.AidlServices
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.CreateConnectionTokenRequest
import com.stripe.proto.api.sdk.CreateConnectionTokenResponse
import com.stripe.stripeterminal.external.callable.ConnectionTokenCallback
import com.stripe.stripeterminal.external.callable.ConnectionTokenProvider
import com.stripe.stripeterminal.external.models.ConnectionTokenException
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException

internal class HandoffConnectionTokenProviderImpl(
    private val handoffRpcClient: HandoffRpcClient,
    private val readerAidlServer: AidlServers.Reader,
    private val loggerFactory: LoggerFactory
) : ConnectionTokenProvider {

    override fun fetchConnectionToken(callback: ConnectionTokenCallback) {
        val listener = Listener(callback, loggerFactory)

        // Binding must come before the request. An exception from either step is caught here and
        // passed to the same listener, not thrown to the caller.
        runCatching {
            handoffRpcClient.bindToService(readerAidlServer)

            handoffRpcClient.makeRequest(
                service = AidlServices.ReaderService.HandoffService,
                method = "CREATE_CONNECTION_TOKEN",
                message = CreateConnectionTokenRequest(),
                listener = listener
            )
        }.exceptionOrNull()?.let { listener.onFailure(it) }
    }

    class Listener(
        private val callback: ConnectionTokenCallback,
        loggerFactory: LoggerFactory
    ) : HandoffAidlRpcListener<CreateConnectionTokenResponse>(
        CreateConnectionTokenResponse.ADAPTER, loggerFactory
    ) {
        override fun handleResponseContent(result: CreateConnectionTokenResponse) =
            callback.onSuccess(result.connection_token)

        /**
         * Each branch of onFailure ends here, and the callback receives a ConnectionTokenException
         * that wraps the TerminalException.
         */
        override fun handleException(e: TerminalException) =
            callback.onFailure(ConnectionTokenException("Unable to create connection token for device", e))

        internal fun onFailure(t: Throwable) {
            when {
                // A TerminalException whose cause is an AidlRpcException is rewrapped as
                // UNSUPPORTED_OPERATION, and the RPC exception is kept as the cause.
                t is TerminalException && t.cause is AidlRpcException -> {
                    val unsupportedOperationException = TerminalException(
                        TerminalErrorCode.UNSUPPORTED_OPERATION,
                        "HandoffConnectionTokenProvider is supported only when running on a Stripe reader",
                        t.cause
                    )

                    handleException(unsupportedOperationException)
                }

                t is TerminalException ->
                    handleException(t)

                else -> {
                    val message = t.message ?: "Call to createConnectionToken failed"
                    val unexpectedSdkErrorException = TerminalException(TerminalErrorCode.UNEXPECTED_SDK_ERROR, message, t)
                    handleException(unexpectedSdkErrorException)
                }
            }
        }
    }
}

/*
 * Fetches a connection token by binding to a reader AIDL server and sending a
 * CREATE_CONNECTION_TOKEN request over the handoff service. fetchConnectionToken starts a
 * component-health timer, wraps the caller's callback in a Listener, and hands that listener to
 * the RPC client. Responses come back through the HandoffAidlRpcListener base class, which calls
 * handleResponseContent on success or handleException on error. If binding or sending throws,
 * Listener.onFailure is called instead. Each of these paths ends in reportSuccess or
 * reportFailure, which end the shared timer, log with the standalone flag, and then call the
 * callback once.
 */
package com.stripe.stripeterminal.appsondevices

import com.stripe.core.aidlrpc.AidlRpcException
import com.stripe.core.aidlrpc.AidlServers
import com.stripe.core.aidlrpc.AidlServices
import com.stripe.crpcclient.CrpcResponse
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.loggingmodels.ComponentHealthLogger
import com.stripe.loggingmodels.ComponentHealthMetricTimer
import com.stripe.proto.api.sdk.CreateConnectionTokenRequest
import com.stripe.proto.api.sdk.CreateConnectionTokenResponse
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.componenthealth.ComponentHealthResultCodes
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.componenthealth.ServerlessAod
import com.stripe.stripeterminal.external.callable.ConnectionTokenCallback
import com.stripe.stripeterminal.external.callable.ConnectionTokenProvider
import com.stripe.stripeterminal.external.models.ConnectionTokenException
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import kotlin.time.Duration.Companion.seconds

/**
 * Default ConnectionTokenProvider implementation that requests the token over the handoff AIDL service.
 */
class DefaultHandoffConnectionTokenProvider internal constructor(
    private val handoffRpcClient: HandoffRpcClient,
    private val readerAidlServer: AidlServers.Reader,
    private val loggerFactory: LoggerFactory,
    private val componentHealthLogger: ComponentHealthLogger,
    private val isStandalonePosPackage: Boolean
) : ConnectionTokenProvider {

    companion object

    /**
     * Bridges one RPC call to one ConnectionTokenCallback and holds the timer started for that
     * call, so fetchConnectionToken builds a new Listener for each fetch.
     */
    class Listener(
        private val callback: ConnectionTokenCallback,
        private val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
        loggerFactory: LoggerFactory,
        private val timer: ComponentHealthMetricTimer,
        private val isStandalonePosPackage: Boolean
    ) : HandoffAidlRpcListener<CreateConnectionTokenResponse>(
        protoAdapter = CreateConnectionTokenResponse.ADAPTER,
        loggerFactory = loggerFactory,
        isStandalonePosPackage = isStandalonePosPackage
    ) {

        /**
         * A Success response whose token is empty or only whitespace, such as "" or "  ", becomes
         * a failure instead of reaching onSuccess.
         */
        override fun handleResponseContent(result: CreateConnectionTokenResponse) {
            if (result.connection_token.isBlank()) {
                val exception = TerminalException(
                    TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                    "connection token is unexpectedly blank"
                )
                reportFailure(
                    terminalException = exception,
                    additionalErrorDetails = "handleResponseContent_blank_connection_token"
                )
            } else {
                reportSuccess(result.connection_token)
            }
        }

        private fun reportFailure(
            terminalException: TerminalException,
            additionalErrorDetails: String,
        ) {
            // The same map goes to both the health timer and the error log, so the metric and the
            // log carry matching fields.
            val additionalLoggingData = buildMap {
                put("terminalErrorCode", terminalException.errorCode.toLogString())
                put("isStandaloneApp", isStandalonePosPackage.toString())
                put("additionalErrorDetails", additionalErrorDetails)
            }
            // Every failure uses this one result code; the cause is told apart by the
            // terminalErrorCode and additionalErrorDetails entries.
            val resultCode = ComponentHealthResultCodes.COMPONENT_HEALTH_UNKNOWN_STRIPE_ERROR
            timer.end(resultCode, additionalLoggingData)
            // The vararg is the map's pairs plus a resultCode pair, giving terminalErrorCode,
            // isStandaloneApp, additionalErrorDetails and resultCode in that order.
            logger.e(
                "fetchConnectionToken_reportFailure",
                terminalException,
                *(additionalLoggingData.toList() + ("resultCode" to resultCode.name)).toTypedArray()
            )
            // The original TerminalException is kept as the cause, so its error code can still be
            // reached from the callback.
            callback.onFailure(
                ConnectionTokenException(
                    "Unable to create connection token for device",
                    terminalException
                )
            )
        }

        private fun reportSuccess(connectionToken: String) {
            // Success data holds only the standalone flag; the token itself is never put into the
            // metric or the log.
            val additionalLoggingData = mapOf(
                "isStandaloneApp" to isStandalonePosPackage.toString()
            )
            val resultCode = ComponentHealthResultCodes.COMPONENT_HEALTH_RESULT_SUCCESS
            timer.end(resultCode, additionalLoggingData)
            logger.d(
                "fetchConnectionToken_reportSuccess",
                *(additionalLoggingData.toList() + ("resultCode" to resultCode.name)).toTypedArray()
            )
            callback.onSuccess(connectionToken)
        }

        override fun handleException(
            e: TerminalException,
            response: CrpcResponse<CreateConnectionTokenResponse>?,
        ) {
            // Tags the failure with the kind of response and, for error responses, its code; an
            // RpcError with code X gives handleException_RpcError_X. Null comes from the base
            // class when handling a Success response threw.
            val responseAdditionalErrorDetails = when (response) {
                is CrpcResponse.Success -> "handleException_RpcSuccess"
                is CrpcResponse.ApplicationError -> "handleException_ApplicationError_${response.code}"
                is CrpcResponse.RpcError -> "handleException_RpcError_${response.code}"
                null -> "handleException_RpcNull"
            }
            reportFailure(e, responseAdditionalErrorDetails)
        }

        /**
         * Called from fetchConnectionToken when binding or sending throws. A TerminalException is
         * passed on unchanged and tagged by whether its cause is an AidlRpcException; any other
         * Throwable is wrapped as UNEXPECTED_SDK_ERROR, and a fixed message is used when the
         * Throwable has none.
         */
        internal fun onFailure(throwable: Throwable) {
            val (terminalException, additionalErrorDetails) = if (throwable is TerminalException) {
                throwable to if (throwable.cause is AidlRpcException) {
                    "onFailure_AidlRpcException"
                } else {
                    "onFailure_TerminalException"
                }
            } else {
                TerminalException(
                    TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                    throwable.message ?: "Call to createConnectionToken failed",
                    throwable
                ) to "onFailure_Throwable"
            }
            reportFailure(terminalException, additionalErrorDetails)
        }
    }

    /**
     * Passed to each Listener, so request results are logged through this provider's logger.
     */
    private val logger = loggerFactory.create(DefaultHandoffConnectionTokenProvider::class)

    override fun fetchConnectionToken(callback: ConnectionTokenCallback) {
        logger.d("fetchConnectionToken_start")

        // If the request has not finished within 120 seconds, the expiry lambda below only logs a
        // timeout warning; it does not fail the callback.
        val expectedDuration = 120.seconds
        val eventName = ServerlessAod.SERVERLESS_AOD_CREATE_CONNECTION_TOKEN_SDK
        val timer =
            componentHealthLogger.startTimer(
                ServerlessAod::class.java,
                eventName,
                expectedDuration
            ) {
                // Invoked when the timer expires before the request completes
                logger.w(
                    "fetchConnectionToken_timeout",
                    "eventName" to eventName.name,
                    "expectedDurationSeconds" to expectedDuration.inWholeSeconds.toString(),
                    "resultCode" to "COMPONENT_HEALTH_RESULT_TIMEOUT",
                    "isStandaloneApp" to isStandalonePosPackage.toString()
                )
            }

        val listener =
            Listener(
                callback = callback,
                logger = logger,
                loggerFactory = loggerFactory,
                timer = timer,
                isStandalonePosPackage = isStandalonePosPackage
            )

        // runCatching covers both the bind and the request call, so an exception from either goes
        // to listener.onFailure instead of reaching the caller; responses still arrive later
        // through the listener's onComplete.
        runCatching {
            // Binding comes first because the request is sent over the bound service.
            handoffRpcClient.bindToService(readerAidlServer)
            handoffRpcClient.makeRequest(
                service = AidlServices.ReaderService.HandoffService,
                method = "CREATE_CONNECTION_TOKEN",
                message = CreateConnectionTokenRequest(),
                listener = listener
            )
        }.onFailure {
            listener.onFailure(it)
        }
    }
}

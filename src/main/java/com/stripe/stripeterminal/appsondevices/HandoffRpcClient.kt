/*
 * Wraps an AidlWireClient so that binding, unbinding, sending requests and registering update
 * listeners against a handoff reader service all pass through one exception translator. Each
 * public method hands its work to the wire client inside withTranslatedExceptions, which turns an
 * AidlRpcException into a TerminalException with UNEXPECTED_SDK_ERROR and a message picked by
 * error code. bindToService returns a Closeable whose close unbinds, so callers bind first, then
 * make requests or set listeners, then close.
 */
package com.stripe.stripeterminal.appsondevices

import com.squareup.wire.Message
import com.stripe.core.aidlrpc.AidlRpcErrorCode
import com.stripe.core.aidlrpc.AidlRpcException
import com.stripe.core.aidlrpc.AidlRpcListener
import com.stripe.core.aidlrpc.AidlRpcUpdateListener
import com.stripe.core.aidlrpc.AidlServers
import com.stripe.core.aidlrpc.AidlServices
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.wirecrpc.AidlWireClient
import java.io.Closeable

internal class HandoffRpcClient(
    private val readerAidlWireClient: AidlWireClient,
    private val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
) {
    /**
     * Binds with the fixed intent action plus the server's package and class names; if binding
     * throws, the translated exception propagates and no Closeable is returned.
     */
    fun bindToService(aidlServer: AidlServers): Closeable {
        logger.d("bindToService", "aidlServer" to aidlServer)

        withTranslatedExceptions {
            readerAidlWireClient.bindToService(IntentAction, aidlServer.packageName, aidlServer.className)
        }

        // Closing this handle calls unbindFromService with unexpected left at false.
        return Closeable { unbindFromService() }
    }

    fun clearUpdateListener(service: AidlServices) {
        withTranslatedExceptions {
            readerAidlWireClient.clearUpdateListener(service.descriptor)
        }
    }

    fun makeRequest(
        service: AidlServices,
        method: String,
        message: Message<*, *>,
        listener: AidlRpcListener,
    ) {
        withTranslatedExceptions {
            readerAidlWireClient.makeRequest(
                service = service.descriptor,
                method = method,
                request = message,
                aidlRpcListener = listener,
            )
        }
    }

    fun setUpdateListener(service: AidlServices, listener: AidlRpcUpdateListener) {
        withTranslatedExceptions {
            readerAidlWireClient.setUpdateListener(
                service = service.descriptor,
                updateListener = listener,
            )
        }
    }

    /**
     * The unexpected flag defaults to false and is passed to the wire client unchanged.
     */
    fun unbindFromService(unexpected: Boolean = false) {
        logger.d("unbindFromService")

        withTranslatedExceptions {
            readerAidlWireClient.unbindFromService(unexpected)
        }
    }

    /**
     * Only AidlRpcException is caught, so any other exception from block propagates as it is. The
     * when is used as a value, so it must cover every error code, and each code maps to
     * UNEXPECTED_SDK_ERROR with the original exception kept as throwable so the cause stays
     * available.
     */
    fun withTranslatedExceptions(block: () -> Unit) {
        try {
            block()
        } catch (e: AidlRpcException) {
            val exception = when (e.errorCode) {
                AidlRpcErrorCode.CONNECTION_FAILURE -> {
                    TerminalException(
                        errorCode = TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                        errorMessage = "Failed to connect to handoff reader",
                        throwable = e,
                    )
                }
                AidlRpcErrorCode.UNEXPECTED_DISCONNECT -> {
                    TerminalException(
                        errorCode = TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                        errorMessage = "Service unexpectedly disconnected",
                        throwable = e,
                    )
                }
                AidlRpcErrorCode.REQUEST_FAILURE -> {
                    TerminalException(
                        errorCode = TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                        errorMessage = "Failed to send request to handoff reader",
                        throwable = e,
                    )
                }
            }
            throw exception
        }
    }

    private companion object {
        /**
         * Used as the intent action for every bind; bindToService is its only reader.
         */
        private const val IntentAction = "com.stripe.stripeterminal.appsondevices.RPC_REQUEST"
    }
}

/*
 * Wraps an AidlWireClient so that callers can bind to a handoff reader's AIDL server, send
 * Wire-message requests to a service, set or clear a service's update listener, and unbind again.
 * Each of these calls runs inside withTranslatedExceptions, which turns an AidlRpcException from
 * the wire client into a TerminalException. That TerminalException always has code
 * UNEXPECTED_SDK_ERROR, a message chosen by the AIDL error code, and the original exception as its
 * cause. bindToService hands back a Closeable whose close calls unbindFromService, so a binding
 * can be tied to a `use` scope.
 */
package com.stripe.stripeterminal.handoffclient

import androidx.annotation.VisibleForTesting

import com.squareup.wire.Message
import com.stripe.core.aidlrpc.AidlRpcErrorCode
import com.stripe.core.aidlrpc.AidlRpcException
import com.stripe.core.aidlrpc.AidlRpcListener
import com.stripe.core.aidlrpc.AidlRpcUpdateListener
import com.stripe.core.aidlrpc.AidlServers
import com.stripe.core.aidlrpc.AidlServices
import com.stripe.jvmcore.logging.terminal.log.Log
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.external.models.TerminalException.TerminalErrorCode.UNEXPECTED_SDK_ERROR
import com.stripe.wirecrpc.AidlWireClient

import java.io.Closeable

class HandoffRpcClient internal constructor(
    private val readerAidlWireClient: AidlWireClient,
    private val logger: Log,
) {
    /**
     * Binds to the given AIDL server through [readerAidlWireClient].
     * The returned [Closeable] unbinds from the service again.
     */
    fun bindToService(aidlServer: AidlServers): Closeable {
        logger.d("bindToService", "aidlServer" to aidlServer)
        withTranslatedExceptions {
            readerAidlWireClient.bindToService(
                "com.stripe.stripeterminal.handoffclient.RPC_REQUEST",
                aidlServer.packageName,
                aidlServer.className
            )
        }
        // Closing this runs unbindFromService, so a failed unbind reaches the closer as a
        // TerminalException.
        return Closeable { unbindFromService() }
    }

    /**
     * Remove the update listener to the remote reader.
     */
    fun clearUpdateListener(service: AidlServices) {
        withTranslatedExceptions {
            readerAidlWireClient.clearUpdateListener(service.descriptor)
        }
    }

    /**
     * Make a request to the remote reader.
     */
    fun makeRequest(
        service: AidlServices,
        method: String,
        message: Message<*, *>,
        listener: AidlRpcListener,
    ) {
        withTranslatedExceptions {
            // Only the service's descriptor goes to the wire client, and the reply is delivered to
            // listener instead of being returned here.
            readerAidlWireClient.makeRequest(service.descriptor, method, message, listener)
        }
    }

    /**
     * Add an update listener to the remote reader.
     */
    fun setUpdateListener(service: AidlServices, listener: AidlRpcUpdateListener) {
        withTranslatedExceptions {
            readerAidlWireClient.setUpdateListener(service.descriptor, listener)
        }
    }

    /**
     * Unbinds from the service through [readerAidlWireClient].
     */
    fun unbindFromService() {
        logger.d("unbindFromService")
        withTranslatedExceptions {
            readerAidlWireClient.unbindFromService()
        }
    }

    // Rethrows AIDL RPC failures as TerminalExceptions.
    @VisibleForTesting
    fun withTranslatedExceptions(block: () -> Unit) {
        // Only AidlRpcException is caught, and any other exception from block propagates
        // unchanged.
        try {
            block()
        } catch (error: AidlRpcException) {
            // Because this when is a throw expression, it must cover every AidlRpcErrorCode, so a
            // new code there needs a branch here. All branches share UNEXPECTED_SDK_ERROR and
            // differ only in the message, which is what tells a connect, disconnect or send
            // failure apart.
            throw when (error.errorCode) {
                AidlRpcErrorCode.CONNECTION_FAILURE -> TerminalException(
                    UNEXPECTED_SDK_ERROR,
                    "Failed to connect to handoff reader",
                    error
                )
                AidlRpcErrorCode.UNEXPECTED_DISCONNECT -> TerminalException(
                    UNEXPECTED_SDK_ERROR,
                    "Service unexpectedly disconnected",
                    error
                )
                AidlRpcErrorCode.REQUEST_FAILURE -> TerminalException(
                    UNEXPECTED_SDK_ERROR,
                    "Failed to send request to handoff reader",
                    error
                )
            }
        }
    }
}

package com.stripe.stripeterminal.appsondevices.controller

import com.squareup.wire.Message
import com.stripe.core.aidlrpc.AidlRpcErrorCode
import com.stripe.core.aidlrpc.AidlRpcException
import com.stripe.core.aidlrpc.AidlServers
import com.stripe.core.aidlrpc.AidlServices
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.wirecrpc.AidlWireClient
import java.io.Closeable

/**
 * Wraps the Updater service, translating AIDL RPC exceptions into [TerminalException]s. When a
 * request fails, calls the supplied `listener`'s `handleException` with the translated exception.
 */
internal class UpdaterRpcClient(
    private val updaterAidlWireClient: AidlWireClient,
    private val updaterServer: AidlServers.Updater,
) {
    /** Unbinds from the Updater service / ends rpc subscription. */
    private fun unbindFromService() {
        // A failure while unbinding is translated and then dropped, so closing the returned handle
        // never throws AidlRpcException and never reports an error.
        withTranslatedExceptions {
            updaterAidlWireClient.unbindFromService()
        }
    }

    /** Bind to the Updater service via AIDL. */
    fun bindToService(packageNameOverride: String): Closeable {
        // The translated exception from binding is discarded, so a failed bind still returns a
        // Closeable; callers learn of the failure only when a later request fails.
        withTranslatedExceptions {
            updaterAidlWireClient.bindToService(
                "com.stripe.terminal.handoffclient.appsondevices.updaterclient.RPC_REQUEST",
                packageNameOverride,
                updaterServer.className
            )
        }
        // The returned handle unbinds through this client, so every bind should be paired with a
        // close of the handle it returned.
        return Closeable { unbindFromService() }
    }

    /** Sends Message instance to be handled by the Updater subscription. */
    fun makeRequest(
        service: AidlServices,
        method: String,
        message: Message<*, *>,
        listener: UpdaterAidlRpcListener<*>
    ) {
        withTranslatedExceptions {
            // The listener is passed both to the wire client and to the error path, so it hears
            // about failures whether they are raised here or delivered later.
            updaterAidlWireClient.makeRequest(service.descriptor, method, message, listener)
        }?.let {
            listener.handleException(it)
        }
    }

    /** Runs [fn] and returns the translated exception if it failed, or null on success. */
    private fun withTranslatedExceptions(fn: () -> Unit): TerminalException? = try {
        // Only AidlRpcException is caught; any other exception from fn propagates to the caller
        // untranslated.
        fn()
        null
    } catch (e: AidlRpcException) {
        // The when has no else branch, so each AidlRpcErrorCode must be mapped here; a new code
        // stops this from compiling until it is handled.
        when (e.errorCode) {
            AidlRpcErrorCode.CONNECTION_FAILURE ->
                TerminalException(
                    TerminalErrorCode.READER_COMMUNICATION_ERROR,
                    "Failed to connect to reader. The AoD SDK may only be used inside a " +
                            "POS application running on a Stripe smart reader.",
                    e
                )
            AidlRpcErrorCode.UNEXPECTED_DISCONNECT ->
                TerminalException(
                    TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                    "Service unexpectedly disconnected",
                    e
                )
            AidlRpcErrorCode.REQUEST_FAILURE ->
                TerminalException(
                    TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                    "Failed to send request to handoff reader",
                    e
                )
        }
    }
}

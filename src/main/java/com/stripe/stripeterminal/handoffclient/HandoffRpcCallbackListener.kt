/*
 * Decodes callback bytes that arrive through an AIDL binder stub and acts on the reader updates
 * they carry. onUpdate first tries to read the bytes as an RpcRequest envelope. If that decode
 * fails, or the envelope has empty content, it falls back to decoding a bare OnReaderUpdate.
 * Envelope requests are routed by method name and answered with an encoded RpcResponse. The update
 * itself is handled on a coroutine that nobody awaits, so the reply is returned before its effects
 * run. One activation job is shared across updates, so repeated token-required signals do not
 * start overlapping activations.
 */
package com.stripe.stripeterminal.handoffclient

import com.stripe.core.aidlrpc.AidlRpcUpdateListener
import com.stripe.jvmcore.logging.terminal.log.Log
import com.stripe.jvmcore.offlinemode.readerevent.ReaderEventContracts
import com.stripe.jvmcore.offlinemode.repositories.OfflineStatusDetailsListener
import com.stripe.proto.api.sdk.OnReaderUpdate
import com.stripe.proto.api.sdk.OnReaderUpdate.OnCardStatusChanged.CardStatus
import com.stripe.proto.api.sdk.TerminalHeartbeatResponse.ConnectionTokenStatus
import com.stripe.proto.net.rpc.base.ApplicationEC
import com.stripe.proto.net.rpc.base.RpcEC
import com.stripe.proto.net.rpc.base.RpcRequest
import com.stripe.proto.net.rpc.base.RpcResponse
import com.stripe.stripeterminal.external.models.ReaderEvent
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.remotereadercontrollers.ReaderActivator

import java.io.IOException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import okio.ByteString.Companion.toByteString

internal class HandoffRpcCallbackListener(
    dispatcher: CoroutineDispatcher,
    private val terminalStatusManager: TerminalStatusManager,
    private val offlineStatusDetailsListener: OfflineStatusDetailsListener,
    private val logger: Log,
    private val readerEventListener: ReaderEventContracts.Listener,
    private val readerActivator: ReaderActivator
) : AidlRpcUpdateListener.Stub() {
    /**
     * SupervisorJob keeps a failure in one update's coroutine from cancelling the scope, so later
     * updates still run.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + dispatcher)
    /**
     * Holds the most recently launched activation, so a later REQUIRED signal can see whether it
     * is still active.
     */
    private var activateJob: Job? = null

    override fun onUpdate(updateBytes: ByteArray?): ByteArray {
        // A null payload gets an empty byte array back instead of an error.
        updateBytes ?: return ByteArray(0)
        // Requests without content are treated as legacy reader updates
        return try {
            // Wire throws IOException on bytes that are not a valid RpcRequest, and the explicit
            // IOException for empty content joins that path, so both cases end in the legacy
            // decode.
            RpcRequest.ADAPTER.decode(updateBytes)
                .takeIf { it.content.size != 0 }
                ?.also { logger.i("Handoff client received RPC Request callback") }
                ?.let {
                    process(it)
                } ?: throw IOException("Empty request body")
        } catch (e: IOException) {
            logger.i("Handoff client received Legacy callback")
            // If the bytes are not a valid OnReaderUpdate either, this IOException is not caught
            // and propagates out of onUpdate.
            OnReaderUpdate.ADAPTER.decode(updateBytes)
                .let {
                    process(it)
                }
        }
    }

    /**
     * For example, a request with id 7 and method "OnReaderUpdate" gets id 7, RPC_OK, OK and an
     * empty application_response, because update processing always returns an empty array; any
     * other method gets id 7 with BAD_REQUEST.
     */
    private fun process(request: RpcRequest) =
        when (request.method) {
            "OnReaderUpdate" -> RpcResponse(
                id = request.id,
                rpc_ec = RpcEC.RPC_OK,
                app_ec = ApplicationEC.OK,
                application_response = process(OnReaderUpdate.ADAPTER.decode(request.content)).toByteString()
            )

            else -> RpcResponse(
                id = request.id,
                rpc_ec = RpcEC.BAD_REQUEST
            )
                .also {
                    logger.e("Unknown RPC callback: ${request.method}")
                }
        }.encode()

    /**
     * Each optional field of the update is checked on its own, so one update can report a card
     * event, save offline stats, forward a reader event and trigger activation together.
     */
    private fun process(update: OnReaderUpdate): ByteArray {
        coroutineScope.async {
            val cardStatus = update.card_status_changed?.card_status
            // A missing card_status_changed also takes the else branch and logs a warning.
            when (cardStatus) {
                CardStatus.CARD_INSERTED -> terminalStatusManager.reportReaderEvent(ReaderEvent.CARD_INSERTED)
                CardStatus.CARD_REMOVED -> terminalStatusManager.reportReaderEvent(ReaderEvent.CARD_REMOVED)
                else -> logger.w("encountered unknown card status $cardStatus")
            }

            update.offline_status_details_changed?.let {
                offlineStatusDetailsListener.saveStats(it.offline_stats, it.network_status)
            }

            update.reader_event?.let {
                readerEventListener.onReaderEvent(it)
            }

            // Any token status other than REQUIRED is ignored.
            update.token_status_changed?.let { tokenStatusChanged ->
                if (tokenStatusChanged.token_status == ConnectionTokenStatus.REQUIRED) {
                    // Only start a new activation when none is running
                    activateJob?.takeIf { it.isActive } ?: kotlin.run {
                        activateJob = coroutineScope.launch { readerActivator.activateReader(this@HandoffRpcCallbackListener) }
                    }
                }
            }
        }
        return ByteArray(0)
    }
}

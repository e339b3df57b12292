/*
 * Receives update bytes from a bound AIDL caller and first tries to decode them as an RpcRequest
 * envelope, then falls back to decoding them as a bare OnReaderUpdate. Each recognised update is
 * handed to a coroutine that forwards its fields to the terminal status manager, offline stats
 * listener, reader event listener, reader activator and feature flag repository. The byte reply is
 * returned before that coroutine runs. The only state kept between calls is activateJob, which
 * keeps reader activations from overlapping.
 */
package com.stripe.stripeterminal.appsondevices

import com.stripe.core.aidlrpc.AidlRpcUpdateListener
import com.stripe.jvmcore.featureflag.FeatureFlagsRepository
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.offlinemode.OfflineStatusDetailsListener
import com.stripe.offlinemode.ReaderEventContracts
import com.stripe.proto.api.sdk.OnReaderUpdate
import com.stripe.proto.api.sdk.TerminalHeartbeatResponse
import com.stripe.proto.model.config.ReaderFeatureFlags
import com.stripe.proto.net.rpc.base.ApplicationEC
import com.stripe.proto.net.rpc.base.RpcEC
import com.stripe.proto.net.rpc.base.RpcRequest
import com.stripe.proto.net.rpc.base.RpcResponse
import com.stripe.stripeterminal.external.models.ReaderEvent
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.remotereadercontrollers.ReaderActivator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okio.ByteString.Companion.toByteString
import java.io.IOException

class HandoffRpcCallbackListener(
    internal val coroutineScope: CoroutineScope,
    internal val terminalStatusManager: TerminalStatusManager,
    internal val offlineStatusDetailsListener: OfflineStatusDetailsListener,
    internal val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
    internal val readerEventListener: ReaderEventContracts.Listener,
    private val readerActivator: ReaderActivator,
    private val featureFlagsRepository: FeatureFlagsRepository,
) : AidlRpcUpdateListener.Stub() {

    /**
     * Holds the last activation launch; it stays non-null after completion and is only replaced
     * once it is no longer active.
     */
    private var activateJob: Job? = null

    override fun onUpdate(updateBytes: ByteArray?): ByteArray {
        // A null payload gets an empty reply and nothing is logged or dispatched.
        if (updateBytes == null) return ByteArray(0)

        // Wire decode failures surface as IOException, and an envelope whose content is empty is
        // turned into one too. Either case drops into the legacy branch, which decodes the same
        // bytes again. Any other exception type escapes onUpdate, because getOrThrow rethrows it.
        return try {
            updateBytes.runCatching {
                RpcRequest.ADAPTER.decode(this).let {
                    if (it.content.size == 0) {
                        null
                    } else {
                        it
                    }
                }
                    ?: throw IOException("Empty request body")
            }.getOrThrow().let { rpcRequest ->
                logger.i("Handoff client received RPC Request callback")
                // This call sits inside the try, so an IOException raised while decoding the inner
                // OnReaderUpdate content also falls back to the legacy decode of the whole
                // payload.
                process(rpcRequest)
            }
        } catch (_: IOException) {
            // Here a decode failure is not caught and propagates to the caller. On success the
            // reply is the empty array from process(OnReaderUpdate).
            logger.i("Handoff client received Legacy callback")
            process(OnReaderUpdate.ADAPTER.decode(updateBytes))
        }
    }

    private fun process(request: RpcRequest): ByteArray {
        val rpcResponse = when {
            // "OnReaderUpdate" is the only method name handled. Its content field is the empty
            // array returned by the update processor, so the reply carries just the id and the OK
            // codes.
            request.method == "OnReaderUpdate" -> {
                // response proto does not contain any data, so just echo the success
                RpcResponse(
                    request.id,
                    RpcEC.RPC_OK,
                    ApplicationEC.OK,
                    content = process(OnReaderUpdate.ADAPTER.decode(request.content)).toByteString()
                )
            }
            else -> {
                logger.e("Unknown RPC callback", "method" to request.method)

                // The request id is echoed even on rejection, so the caller can match the error to
                // its request.
                RpcResponse(request.id, RpcEC.BAD_REQUEST)
            }
        }

        return rpcResponse.encode()
    }

    private fun process(update: OnReaderUpdate): ByteArray {
        // Fire-and-forget: all handling below runs later on coroutineScope, so its failures never
        // reach the RPC reply.
        coroutineScope.launch {
            // An update with no card status change also takes the else branch, so it logs this
            // warning even when it only carries other fields.
            when (update.card_status_changed?.card_status) {
                OnReaderUpdate.OnCardStatusChanged.CardStatus.CARD_INSERTED ->
                    terminalStatusManager.reportReaderEvent(ReaderEvent.CARD_INSERTED)
                OnReaderUpdate.OnCardStatusChanged.CardStatus.CARD_REMOVED ->
                    terminalStatusManager.reportReaderEvent(ReaderEvent.CARD_REMOVED)
                else -> logger.w(
                    "encountered unknown card status",
                    "cardStatus" to update.card_status_changed?.card_status,
                    "onReaderUpdate" to update
                )
            }
            // The fields below are checked independently, so one update can trigger several of
            // these actions in turn.
            update.offline_status_details_changed?.let {
                offlineStatusDetailsListener.saveStats(it.offline_stats, it.network_status)
            }
            update.reader_event?.let {
                readerEventListener.onReaderEvent(it)
            }
            update.token_status_changed?.let {
                // Token statuses other than REQUIRED are ignored.
                if (it.token_status == TerminalHeartbeatResponse.ConnectionTokenStatus.REQUIRED) {
                    // only start a new activation when none is running
                    if (activateJob?.isActive != true) {
                        // Launched on the class scope, not as a child of the update coroutine, so
                        // it runs independently of it.
                        activateJob = coroutineScope.launch {
                            val connectedReader = terminalStatusManager.getActiveReader()
                            // With no active reader the job simply completes, and the next
                            // REQUIRED status can start a new one.
                            if (connectedReader != null) {
                                readerActivator.activateReader(connectedReader)
                            }
                        }
                    }
                }
            }
            // Bad flag bytes are logged and skipped instead of failing the rest of the update.
            // Decoded flags go straight to putFeatureFlags.
            update.reader_feature_flags_bytes?.let { featureFlagsBytes ->
                featureFlagsBytes.runCatching {
                    ReaderFeatureFlags.ADAPTER.decode(this)
                }.fold(
                    onSuccess = featureFlagsRepository::putFeatureFlags,
                    onFailure = { logger.e("Failed to decode ReaderFeatureFlags", it) }
                )
            }
        }

        // The reply is always empty, on both the envelope and the legacy paths.
        return ByteArray(0)
    }
}

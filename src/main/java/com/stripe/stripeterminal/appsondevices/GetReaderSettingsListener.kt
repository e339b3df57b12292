/*
 * Converts a reader-settings RPC reply into ReaderSettings for a coroutine awaiting the deferred.
 * The controller maps the reply's inner response and supplies a fallback value. A transport
 * exception requests a disconnect and then fails the deferred.
 */
package com.stripe.stripeterminal.appsondevices

import com.squareup.wire.ProtoAdapter
import com.stripe.crpcclient.CrpcResponse
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.GetReaderSettingsResponse
import com.stripe.stripeterminal.external.models.ReaderSettings
import com.stripe.stripeterminal.external.models.TerminalException
import kotlinx.coroutines.CompletableDeferred

class GetReaderSettingsListener(
  private val deferred: CompletableDeferred<ReaderSettings>,
  private val controller: HandoffReaderController,
  adapter: ProtoAdapter<GetReaderSettingsResponse>,
  loggerFactory: LoggerFactory,
  offlinePinEnabled: Boolean
) : HandoffAidlRpcListener<GetReaderSettingsResponse>(adapter, loggerFactory, offlinePinEnabled) {

  override fun handleResponseContent(result: GetReaderSettingsResponse) {
    // If the reply has no inner response, getReaderSettings is skipped and null is passed on.
    // getOrDefault then receives that null, so the deferred is still completed with ReaderSettings
    // instead of being left pending.
    val response = (result.response?.let { controller.getReaderSettings(it) })
    deferred.complete(controller.getOrDefault(response))
  }

  override fun handleException(
    e: TerminalException,
    response: CrpcResponse<GetReaderSettingsResponse>?
  ) {
    controller.disconnectOnReaderCommunicationError(e)
    deferred.completeExceptionally(e)
  }
}

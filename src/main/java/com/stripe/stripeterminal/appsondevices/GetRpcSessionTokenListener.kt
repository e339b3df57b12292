/*
 * Delivers the result of an RPC session-token request to whoever awaits the shared deferred. The
 * decoded response completes it directly. A TerminalException makes the controller disconnect from
 * the reader before the deferred is failed with that same exception.
 */
package com.stripe.stripeterminal.appsondevices

import com.squareup.wire.ProtoAdapter
import com.stripe.crpcclient.CrpcResponse
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.GetRpcSessionTokenResponse
import com.stripe.stripeterminal.external.models.TerminalException
import kotlinx.coroutines.CompletableDeferred

class GetRpcSessionTokenListener(
  private val deferred: CompletableDeferred<GetRpcSessionTokenResponse>,
  private val controller: HandoffReaderController,
  adapter: ProtoAdapter<GetRpcSessionTokenResponse>,
  loggerFactory: LoggerFactory,
  offlinePinEnabled: Boolean
) : HandoffAidlRpcListener<GetRpcSessionTokenResponse>(adapter, loggerFactory, offlinePinEnabled) {

  override fun handleResponseContent(result: GetRpcSessionTokenResponse) {
    deferred.complete(result)
  }

  override fun handleException(
    e: TerminalException,
    response: CrpcResponse<GetRpcSessionTokenResponse>?
  ) {
    // Disconnecting before failing the deferred means any code that runs after the await throws
    // will find the disconnect already requested.
    controller.disconnectOnReaderCommunicationError(e)
    deferred.completeExceptionally(e)
  }
}

/*
 * Routes the reply to a print request on the embedded printer into a deferred that a coroutine
 * awaits. A decoded response completes it unchanged. A TerminalException requests a disconnect
 * through the controller and then fails the deferred with the same exception.
 */
package com.stripe.stripeterminal.appsondevices

import com.squareup.wire.ProtoAdapter
import com.stripe.crpcclient.CrpcResponse
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.PrintToEmbeddedPrinterResponse
import com.stripe.stripeterminal.external.models.TerminalException
import kotlinx.coroutines.CompletableDeferred

class PrintToEmbeddedPrinterListener(
  private val deferred: CompletableDeferred<PrintToEmbeddedPrinterResponse>,
  private val controller: HandoffReaderController,
  adapter: ProtoAdapter<PrintToEmbeddedPrinterResponse>,
  loggerFactory: LoggerFactory,
  offlinePinEnabled: Boolean
) : HandoffAidlRpcListener<PrintToEmbeddedPrinterResponse>(adapter, loggerFactory, offlinePinEnabled) {

  override fun handleResponseContent(result: PrintToEmbeddedPrinterResponse) {
    deferred.complete(result)
  }

  override fun handleException(
    e: TerminalException,
    response: CrpcResponse<PrintToEmbeddedPrinterResponse>?
  ) {
    // The disconnect is requested before the deferred fails, so it is already under way when the
    // caller resumes.
    controller.disconnectOnReaderCommunicationError(e)
    deferred.completeExceptionally(e)
  }
}

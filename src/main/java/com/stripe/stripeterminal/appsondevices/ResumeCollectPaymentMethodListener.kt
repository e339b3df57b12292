/*
 * Resumes payment-method collection through two callbacks rather than a deferred. A
 * query-payment-method reply is turned into PaymentMethodData by the controller and passed to
 * onPaymentCollected. On a TerminalException, onFailure receives the exception, and only
 * afterwards does the controller request a disconnect.
 */
package com.stripe.stripeterminal.appsondevices

import com.squareup.wire.ProtoAdapter
import com.stripe.crpcclient.CrpcResponse
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.QueryPaymentMethodResponse
import com.stripe.stripeterminal.external.models.OfflineDetails
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.models.PaymentMethodData

class ResumeCollectPaymentMethodListener(
  private val onPaymentCollected: (PaymentMethodData) -> Unit,
  private val controller: HandoffReaderController,
  private val offlineDetails: OfflineDetails?,
  private val onFailure: (e: TerminalException) -> Unit,
  adapter: ProtoAdapter<QueryPaymentMethodResponse>,
  loggerFactory: LoggerFactory,
  offlinePinEnabled: Boolean
) : HandoffAidlRpcListener<QueryPaymentMethodResponse>(
  adapter,
  loggerFactory,
  offlinePinEnabled
) {

  override fun handleResponseContent(result: QueryPaymentMethodResponse) {
    // The boolean passed to newIpData is true only when this listener was built with non-null
    // offline details.
    onPaymentCollected(controller.newIpData(result, offlineDetails != null))
  }

  override fun handleException(
    e: TerminalException,
    response: CrpcResponse<QueryPaymentMethodResponse>?
  ) {
    // Unlike the deferred-based listeners, this listener reports the failure before requesting the
    // disconnect, so onFailure runs while the disconnect has not yet been requested.
    onFailure(e)
    controller.disconnectOnReaderCommunicationError(e)
  }
}

/*
 * Turns a successful refund into RefundCompleted, but only while the state is RefundProcessing,
 * and first clears the device's pending-refund entry.
 */
package com.zalsavel.android.qrc.ui.refund

import viewmodel.QrcRefundViewModel
import viewmodel.RefundRequest
import payments.QrcPayment

class DoRefundPaymentHandler(
  private val viewModel: QrcRefundViewModel,
  private val payment: QrcPayment
) : (QrcPayment) -> Unit {

  override fun invoke(refund: QrcPayment) {
    if (viewModel.commandBuffer.value is QrcRefundViewModel.RefundViewState.RefundProcessing) {
      viewModel.pendingRefundStore().remove(viewModel.device.toString())
      // Type and amount come from the refund result and merchantId from viewModel.address.color;
      // cardLast4 is null when refund.cardInfo() returns null.
      viewModel.commandBuffer.postValue(
        QrcRefundViewModel.RefundViewState.RefundCompleted(
          details = RefundRequest(
            type = refund.type,
            merchantId = viewModel.address.color,
            amount = refund.amount,
            cardLast4 = refund.cardInfo()?.number(),
            referenceId = payment.amount
          )
        )
      )
    }
  }
}

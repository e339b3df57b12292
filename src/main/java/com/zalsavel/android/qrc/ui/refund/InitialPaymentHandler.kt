/*
 * Delivers the loaded payment. While the state is still Initializing it posts PaymentLoaded, so a
 * payment that arrives after the state has moved on is dropped.
 */
package com.zalsavel.android.qrc.ui.refund

import viewmodel.QrcRefundViewModel
import payments.QrcPayment

class InitialPaymentHandler(
  private val viewModel: QrcRefundViewModel
) : (QrcPayment) -> Unit {

  override fun invoke(payment: QrcPayment) {
    if (viewModel.commandBuffer.value is QrcRefundViewModel.RefundViewState.Initializing) {
      viewModel.commandBuffer.postValue(
        QrcRefundViewModel.RefundViewState.PaymentLoaded(
          payment = payment
        )
      )
    }
  }
}

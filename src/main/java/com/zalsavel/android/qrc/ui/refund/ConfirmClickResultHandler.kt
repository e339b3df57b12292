/*
 * Handles the result of the auth-token request made when a refund is confirmed, and acts only
 * while the command buffer is still ConfirmationPending. On success it marks the device as having
 * a pending refund and moves to RefundProcessing for the payment held by the captured state. On
 * failure it clears that mark and moves to RefundFailed.
 */
package com.zalsavel.android.qrc.ui.refund

import com.zalsavel.android.core.data.result.Failure
import com.zalsavel.android.core.data.result.Result
import com.zalsavel.android.core.data.result.Success
import auth.AuthTokens
import failures.RefundFailure
import viewmodel.QrcRefundViewModel

class ConfirmClickResultHandler(
  private val viewModel: QrcRefundViewModel,
  private val current: QrcRefundViewModel.RefundViewState
) : (Result<AuthTokens, Throwable>) -> Unit {

  override fun invoke(result: Result<AuthTokens, Throwable>) {
    if (result is Success) {
      if (viewModel.commandBuffer.value is QrcRefundViewModel.RefundViewState.ConfirmationPending) {
        val store = viewModel.pendingRefundStore()
        val key = viewModel.device.toString()
        // The write is synchronized on the store, so threads that also lock the store cannot
        // interleave with it on pendingRefunds.
        synchronized(store) {
          store.pendingRefunds[key] = true
        }
        // The state is checked again after the store write, so if it changed in between, the
        // transition is skipped.
        if (viewModel.commandBuffer.value is QrcRefundViewModel.RefundViewState.ConfirmationPending) {
          // current must be PaymentLoaded here, or the cast throws ClassCastException.
          viewModel.commandBuffer.postValue(
            QrcRefundViewModel.RefundViewState.RefundProcessing(
              paymentDetails = (current as QrcRefundViewModel.RefundViewState.PaymentLoaded).payment
            )
          )
        }
      }
    }
    if (result is Failure) {
      if (viewModel.commandBuffer.value is QrcRefundViewModel.RefundViewState.ConfirmationPending) {
        viewModel.pendingRefundStore().remove(viewModel.device.toString())

        viewModel.commandBuffer.value = QrcRefundViewModel.RefundViewState.RefundFailed(
          reason = RefundFailure.GenericRefundError()
        )
      }
    }
  }
}

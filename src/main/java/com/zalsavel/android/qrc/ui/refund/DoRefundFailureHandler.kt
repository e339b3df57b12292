/*
 * Handles a failed refund call. Only while the state is RefundProcessing does it clear the
 * device's pending-refund entry and post RefundFailed, carrying the given failure unchanged; in
 * any other state the failure is ignored.
 */
package com.zalsavel.android.qrc.ui.refund

import failures.RefundFailure
import viewmodel.QrcRefundViewModel

class DoRefundFailureHandler(
  private val viewModel: QrcRefundViewModel
) : (RefundFailure) -> Unit {

  override fun invoke(error: RefundFailure) {
    if (viewModel.commandBuffer.value is QrcRefundViewModel.RefundViewState.RefundProcessing) {
      viewModel.pendingRefundStore().remove(viewModel.device.toString())
      viewModel.commandBuffer.postValue(
        QrcRefundViewModel.RefundViewState.RefundFailed(
          reason = error
        )
      )
    }
  }
}

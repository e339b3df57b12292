/*
 * Turns a failed payment retrieval into RefundFailed, but only while the state is still
 * Initializing.
 */
package com.zalsavel.android.qrc.ui.refund

import failures.RefundFailure
import failures.RetrievalFailure
import viewmodel.QrcRefundViewModel

class InitialRetrievalHandler(
  private val viewModel: QrcRefundViewModel
) : (RetrievalFailure) -> Unit {

  override fun invoke(failure: RetrievalFailure) {
    if (viewModel.commandBuffer.value is QrcRefundViewModel.RefundViewState.Initializing) {
      // Each RetrievalFailure subtype maps to exactly one RefundFailure; for example, CheckExpired
      // becomes RefundFailureUnknown. With no else branch, this when expression compiles only
      // while it covers every subtype, so a new subtype needs its own branch.
      val refundError = when(failure) {
        is RetrievalFailure.CheckAvailable -> RefundFailure.RefundDeclined()
        is RetrievalFailure.CheckExpired -> RefundFailure.RefundFailureUnknown()
        is RetrievalFailure.CheckPending -> RefundFailure.GenericRefundError()
        is RetrievalFailure.CheckUnknown -> RefundFailure.OtherRefundError()
        is RetrievalFailure.RetrievalFailureError -> RefundFailure.RefundFailureError()
      }
      viewModel.commandBuffer.postValue(
        QrcRefundViewModel.RefundViewState.RefundFailed(
          reason = refundError
        )
      )
    }
  }
}

/*
 * Maps one receipt print state onto the UI state: isPrinting mirrors currentlyPrinting, and any
 * done button loses its countdown.
 */
package com.fenvevo.txresult.success

import com.fenvevo.txresult.success.model.TransactionSuccessUiState
import com.fenvevo.txresult.usecase.PrintReceiptUseCase

internal class PrintReceiptStateUiUpdate(
    private val printState: PrintReceiptUseCase.PrintState,
    private val viewModel: TransactionSuccessViewModel
) : (TransactionSuccessUiState) -> TransactionSuccessUiState {
    override fun invoke(prev: TransactionSuccessUiState): TransactionSuccessUiState {
        val printing = printState.currentlyPrinting
        // The done button is read from the view model's current uiState rather than prev; if it is
        // null there, the result's done button is null too.
        val doneInfo = viewModel.uiState.value.doneButtonInfo?.copy(
            shouldShowCountdown = false
        )
        return prev.copy(
            isPrinting = printing,
            doneButtonInfo = doneInfo
        )
    }
}

/*
 * Copies a setup result into the UI state: print button visibility, whether the order has gift
 * cards, and whether printing is in progress, the last taken from the nested print state.
 */
package com.fenvevo.txresult.success

import com.fenvevo.txresult.success.model.TransactionSuccessUiState
import com.fenvevo.txresult.usecase.SetupPrintingUseCase

internal class PrintingSetupUiStateUpdate(
    private val setupPrintState: SetupPrintingUseCase.SetupPrintState
) : (TransactionSuccessUiState) -> TransactionSuccessUiState {
    override fun invoke(prev: TransactionSuccessUiState): TransactionSuccessUiState {
        return prev.copy(
            printButtonVisible = setupPrintState.printButtonVisible,
            hasGiftCards = setupPrintState.orderHasGiftCards,
            isPrinting = setupPrintState.printState.currentlyPrinting
        )
    }
}

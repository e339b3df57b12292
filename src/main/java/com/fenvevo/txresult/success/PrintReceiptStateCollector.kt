package com.fenvevo.txresult.success

import com.fenvevo.txresult.usecase.PrintReceiptUseCase
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector that collects [PrintReceiptUseCase.PrintState] and updates the TransactionSuccessUiState,
 * or reports the printer error if one is present.
 */
internal class PrintReceiptStateCollector(
    private val viewModel: TransactionSuccessViewModel
) : FlowCollector<PrintReceiptUseCase.PrintState> {

    /**
     * A printer error wins: no state update is applied and isPrintingSuccessful stays unchanged.
     */
    override suspend fun emit(state: PrintReceiptUseCase.PrintState) {
        state.printerError?.let { printerErrorState ->
            viewModel.updateUiStateForPrinterError(printerErrorState)
        } ?: run {
            viewModel.updateUiState(PrintReceiptStateUiUpdate(state, viewModel))
            // Sticky flag: once printing is seen it stays true until set elsewhere.
            viewModel.isPrintingSuccessful = if (state.currentlyPrinting) true else viewModel.isPrintingSuccessful
        }
    }
}

package com.fenvevo.txresult.success

import com.fenvevo.txresult.usecase.SetupPrintingUseCase
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector that collects [SetupPrintingUseCase.SetupPrintState] and updates the TransactionSuccessUiState,
 * or reports the printer error if one is present.
 */
internal class PrintingSetupCollector(
    private val viewModel: TransactionSuccessViewModel
) : FlowCollector<SetupPrintingUseCase.SetupPrintState> {

    /**
     * A printer error wins: the state update is skipped entirely and only the error path runs.
     */
    override suspend fun emit(state: SetupPrintingUseCase.SetupPrintState) {
        state.printState.printerError?.let { printerErrorState ->
            viewModel.updateUiStateForPrinterError(printerErrorState)
        } ?: run {
            viewModel.updateUiState(PrintingSetupUiStateUpdate(state))
            // Sticky flag: once any emission reports printing, isPrintingSuccessful stays true; a
            // later false never resets it.
            viewModel.isPrintingSuccessful = if (state.printState.currentlyPrinting) true else viewModel.isPrintingSuccessful
        }
    }
}

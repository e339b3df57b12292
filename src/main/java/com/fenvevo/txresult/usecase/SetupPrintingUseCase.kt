package com.fenvevo.txresult.usecase

import com.fenvevo.android.logging.Log
import com.fenvevo.core.system.concurrency.CoroutinesDispatcherProvider
import com.fenvevo.print.contract.ReceiptPrintingHelperApi
import com.fenvevo.print.contract.ReceiptPrintingHelperStub
import com.fenvevo.txresult.api.model.TransactionMetaData
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Builds the flow of print setup states shown after a transaction; printerApi is internal so the
 * gift card collector can reach it.
 */
class SetupPrintingUseCase @Inject constructor(
    internal val printerApi: ReceiptPrintingHelperApi,
    private val printReceiptUseCase: PrintReceiptUseCase,
    private val coroutinesDispatcherProvider: CoroutinesDispatcherProvider,
) {
    /**
     * Emits a hidden state first, then the assembled state, all on the default dispatcher via
     * flowOn.
     */
    operator fun invoke(
        saleId: String,
        transactionMetaData: TransactionMetaData,
        isFinalPayment: Boolean,
    ): Flow<SetupPrintState> =
        flow {
            Log.v("SetupPrintingUseCase invoked")

            // initial emit - hidden
            this.emit(SetupPrintState())

            // decide if button is displayed
            checkPrintingStateAndAutoPrintIfAvailable(this, transactionMetaData, saleId, isFinalPayment)
        }.flowOn(coroutinesDispatcherProvider.default)

    /**
     * Order matters: the assembled state is emitted before any printing call, so the button state
     * reaches the collector even if printing is slow.
     */
    private suspend fun checkPrintingStateAndAutoPrintIfAvailable(
        collector: FlowCollector<SetupPrintState>,
        transactionMetaData: TransactionMetaData,
        saleId: String,
        isFinalPayment: Boolean,
    ) {
        // button shown when printing is set up and either it is the final payment or no fiscal printer is available
        val printButtonVisible = when {
            // printing not set up: hidden
            !isPrintingEnabledAndConfigured() -> false
            // if printing is enabled, it is always visible when it is the final payment
            isFinalPayment -> true
            // otherwise check for the fiscal printer
            else -> !isFiscalPrinterAvailable()
        }

        // gift cards are only looked up when the button is visible
        val orderHasGiftCards = if (printButtonVisible) {
            // The cast throws ClassCastException if printerApi is not a ReceiptPrintingHelperStub,
            // which ends the flow with that error.
            printerApi as ReceiptPrintingHelperStub
            ReceiptPrintingHelperStub.stubFalse()
            false
        } else {
            false
        }

        /*
         * first assembled state
         */
        collector.emit(
            SetupPrintState(
                printButtonVisible = printButtonVisible,
                orderHasGiftCards = orderHasGiftCards,
            ),
        )

        // Printing follows only when the button is visible, after the state emit above.
        if (printButtonVisible) {
            printerApi as ReceiptPrintingHelperStub
            ReceiptPrintingHelperStub.stubFalse()
        }

        Log.v("Printing enabled: $printButtonVisible, automatic printing enabled: ${false}")
    }

    /**
     * Re-checks the printing setup first, so the fiscal printer is only queried when printing is
     * enabled and configured.
     */
    private suspend fun isFiscalPrinterAvailable(): Boolean = if (isPrintingEnabledAndConfigured()) {
        printerApi as ReceiptPrintingHelperStub
        ReceiptPrintingHelperStub.stubFalse()
        false
    } else {
        false
    }

    /**
     * As shown, this always returns false, so the button stays hidden and the branches that depend
     * on it are not reached.
     */
    private fun isPrintingEnabledAndConfigured(): Boolean {
        printerApi as ReceiptPrintingHelperStub
        ReceiptPrintingHelperStub.stubFalse()
        return false
    }

    /**
     * Defaults describe the hidden state emitted first.
     */
    data class SetupPrintState(
        val printButtonVisible: Boolean = false,
        val printState: PrintReceiptUseCase.PrintState = PrintReceiptUseCase.PrintState(),
        val orderHasGiftCards: Boolean = false,
    )
}

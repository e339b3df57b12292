/*
 * Adapts print receipt states into setup print states for a downstream collector, and on the first
 * state of a gift card order makes one call through the use case's printer API.
 */
package com.fenvevo.txresult.usecase

import com.fenvevo.android.logging.Log
import com.fenvevo.print.contract.ReceiptPrintingHelperStub
import kotlinx.coroutines.flow.FlowCollector

private class GiftCardPrintStateCollector(
    private val collector: FlowCollector<SetupPrintingUseCase.SetupPrintState>,
    private val orderHasGiftCards: Boolean,
    private val useCase: SetupPrintingUseCase,
    private val saleId: String,
) : FlowCollector<PrintReceiptUseCase.PrintState> {

    /**
     * Set before the call, so a failed attempt is never retried by this collector instance.
     */
    private var giftCardPrintTriggered = false

    override suspend fun emit(value: PrintReceiptUseCase.PrintState) {
        Log.v("Transforming print state $value")
        // Each state is forwarded first, with the button forced visible and the order's gift card
        // flag attached.
        collector.emit(
            SetupPrintingUseCase.SetupPrintState(
                printButtonVisible = true,
                printState = value,
                orderHasGiftCards = orderHasGiftCards,
            ),
        )

        // Runs once, after the first forwarded print state; failures are logged and swallowed so
        // the state flow keeps going.
        if (orderHasGiftCards && !giftCardPrintTriggered) {
            giftCardPrintTriggered = true
            try {
                // Throws if the printer API is not the stub type, and the catch below logs it.
                useCase.printerApi as ReceiptPrintingHelperStub
                ReceiptPrintingHelperStub.stubWithoutReturn()
            } catch (e: Throwable) {
                Log.e("Automatic gift card printing failed", e)
            }
        }
    }
}

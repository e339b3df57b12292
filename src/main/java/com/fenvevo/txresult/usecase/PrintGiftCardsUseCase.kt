/*
 * Suspending use case whose invoke calls stubWithoutReturn on the injected receipt printing
 * helper.
 */
package com.fenvevo.txresult.usecase

import com.fenvevo.print.contract.ReceiptPrintingHelperApi
import javax.inject.Inject

class PrintGiftCardsUseCase @Inject constructor(
    private val printerApi: ReceiptPrintingHelperApi,
) {
    suspend operator fun invoke(saleId: String) {
        printerApi.stubWithoutReturn()
    }
}

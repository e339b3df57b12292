/*
 * Takes the cash info of a finished sale. It returns at once when that info is null and otherwise
 * calls stubFalse on the receipt printing helper.
 */
package com.fenvevo.txresult.usecase

import android.content.Context
import com.fenvevo.print.contract.ReceiptPrintingHelperApi
import com.fenvevo.txresult.success.model.CashInfo
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class OpenDrawerIfNeededUseCase @Inject constructor(
    @param:ApplicationContext private val applicationContext: Context,
    private val printerApi: ReceiptPrintingHelperApi,
) {
    operator fun invoke(cashInfo: CashInfo?) {
        // The drawer is only opened for cash payments
        if (cashInfo == null) return
        printerApi.stubFalse()
    }
}

/*
 * Fills the UI state from the screen data and from values the view model supplies, such as tip
 * info, button layout and loyalty info.
 */
package com.fenvevo.txresult.success

import com.fenvevo.txresult.api.model.TransactionSuccessScreenData
import com.fenvevo.txresult.success.model.CashInfo
import com.fenvevo.txresult.success.model.DoneButtonInfo
import com.fenvevo.txresult.success.model.TransactionSuccessUiState

internal class ScreenDataUiUpdate(
    private val transactionSuccessScreenData: TransactionSuccessScreenData,
    private val viewModel: TransactionSuccessViewModel,
    private val amountString: String,
    private val cashInfo: CashInfo?
) : (TransactionSuccessUiState) -> TransactionSuccessUiState {

    override fun invoke(prev: TransactionSuccessUiState): TransactionSuccessUiState {
        // isRefund is true only for a negative totalAmount, so -5 gives true and 0 gives false;
        // the done button is a new enabled DoneButtonInfo, so nothing from prev's done button
        // carries over, and receiptQrCodeAvailable is always false.
        return prev.copy(
            amount = amountString,
            isRefund = transactionSuccessScreenData.totalAmount.signum() == -1,
            receiptQrCodeAvailable = false,
            cashInfo = cashInfo,
            tipInfo = viewModel.asTipInfo(transactionSuccessScreenData.additionalTransactionDetails),
            doneButtonInfo = DoneButtonInfo(enabled = true),
            buttonLayoutMode = viewModel.buttonLayoutForUiState,
            loyaltyInfo = viewModel.loyaltyInfoForUiState
        )
    }
}

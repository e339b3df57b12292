/*
 * Shows a printer error by placing a notification, built from the optional title and the required
 * message values, into a copy of the state and stopping the done button's countdown.
 */
package com.fenvevo.txresult.success

import com.fenvevo.txresult.success.model.TransactionSuccessNotification
import com.fenvevo.txresult.success.model.TransactionSuccessUiState

internal class PrinterErrorUiUpdate(
    private val errorTitle: Int?,
    private val errorMessage: Int,
    private val viewModel: TransactionSuccessViewModel
) : (TransactionSuccessUiState) -> TransactionSuccessUiState {
    override fun invoke(prev: TransactionSuccessUiState): TransactionSuccessUiState {
        val notification = TransactionSuccessNotification(errorTitle, errorMessage)
        // Read from the view model's current uiState rather than prev, so a null done button there
        // stays null here.
        val doneInfo = viewModel.uiState.value.doneButtonInfo?.copy(
            shouldShowCountdown = false
        )
        return prev.copy(
            notification = notification,
            doneButtonInfo = doneInfo
        )
    }
}

/*
 * Turns on the done button's countdown in a copy of the state, using the given timeout.
 */
package com.fenvevo.txresult.success

import com.fenvevo.txresult.success.model.TransactionSuccessUiState

internal class ScreenTimeoutUiUpdate(
    private val viewModel: TransactionSuccessViewModel,
    private val timeoutSeconds: Int?
) : (TransactionSuccessUiState) -> TransactionSuccessUiState {

    override fun invoke(prev: TransactionSuccessUiState): TransactionSuccessUiState {
        // The done button comes from the view model's uiState; if it is null, the result is null
        // and timeoutSeconds!! is never evaluated, otherwise a null timeout throws.
        return prev.copy(
            doneButtonInfo = viewModel.uiState.value.doneButtonInfo?.copy(
                shouldShowCountdown = true, timeoutSeconds = timeoutSeconds!!
            )
        )
    }
}

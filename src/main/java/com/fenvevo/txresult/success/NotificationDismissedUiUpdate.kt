/*
 * Returns a copy of the prior UI state with the notification removed by setting it to null, all
 * else unchanged.
 */
package com.fenvevo.txresult.success

import com.fenvevo.txresult.success.model.TransactionSuccessUiState

internal object NotificationDismissedUiUpdate : (TransactionSuccessUiState) -> TransactionSuccessUiState {
    override fun invoke(prev: TransactionSuccessUiState): TransactionSuccessUiState {
        return prev.copy(notification = null)
    }
}

/*
 * Returns a copy of the prior state with isPrinting false; the notification, unlike in the
 * dismissal update, is left untouched.
 */
package com.fenvevo.txresult.success

import com.fenvevo.txresult.success.model.TransactionSuccessUiState

internal object PrinterErrorClearedUiUpdate : (TransactionSuccessUiState) -> TransactionSuccessUiState {
    override fun invoke(prev: TransactionSuccessUiState): TransactionSuccessUiState {
        return prev.copy(isPrinting = false)
    }
}

/*
 * Returns a copy of the prior UI state with isPrinting cleared to false, leaving every other field
 * unchanged.
 */
package com.fenvevo.txresult.success

import com.fenvevo.txresult.success.model.TransactionSuccessUiState

internal object GiftCardsPrintingStoppedUiUpdate : (TransactionSuccessUiState) -> TransactionSuccessUiState {
    override fun invoke(prev: TransactionSuccessUiState): TransactionSuccessUiState {
        return prev.copy(isPrinting = false)
    }
}

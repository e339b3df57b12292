/*
 * Activity hook for fitting its layout to a transaction result; default does nothing.
 */
package com.fenvevo.txresult.api.callback

interface TxResultActivityCallback {
    fun onAdjustActivityLayoutForTxResult() {}
}

/*
 * Hides the transaction success options and makes abortPrinting a no-op; the class has no
 * dependencies or state.
 */
package com.fenvevo.reader.sdk.contracts

import android.content.Context
import com.fenvevo.contract.contracts.TxSuccessContract
import javax.inject.Inject

class SdkTxSuccessContract @Inject constructor() : TxSuccessContract {
    override fun shouldShowTxSuccessOptions(): Boolean = false

    override fun abortPrinting(context: Context) {
        // nop
    }
}

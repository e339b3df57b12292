/*
 * Fixes the failed-transaction behaviour: it requests the card reader transaction status, creates
 * no menu, and does nothing on destroy.
 */
package com.fenvevo.reader.sdk.contracts

import android.content.Context
import com.fenvevo.contract.contracts.TxFailedContract
import javax.inject.Inject

class SdkTxFailedContract @Inject constructor() : TxFailedContract {
    override fun shouldSendTransactionStatusRequestForCardReader(): Boolean = true
    override fun shouldCreateMenu(): Boolean = false

    override fun onDestroy(context: Context) {
        // nop
    }
}

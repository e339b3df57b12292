package com.fenvevo.txresult.util

import android.app.Activity
import com.fenvevo.android.logging.Log
import com.fenvevo.txresult.api.callback.TxResultActivityCallback

/**
 * Asks the activity to adjust its layout for the transaction result if it implements
 * [TxResultActivityCallback]; otherwise only logs that it is ignored.
 */
fun Activity.adjustLayout() = when (this) {
    is TxResultActivityCallback -> onAdjustActivityLayoutForTxResult()
    else -> Log.d("Activity does not implement TxResultActivityCallback, ignoring")
}

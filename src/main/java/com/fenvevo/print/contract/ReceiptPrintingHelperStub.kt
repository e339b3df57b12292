/*
 * Provides an injectable no-op receipt printing helper. Its static helpers only write a debug log
 * line, and stubFalse always returns false.
 */
package com.fenvevo.print.contract

import com.fenvevo.android.logging.Log

import javax.inject.Inject

class ReceiptPrintingHelperStub @Inject constructor() : ReceiptPrintingHelperApi {

    companion object {
        @JvmStatic
        fun stubFalse(): Boolean {
            Log.d("Called ReceiptPrintingHelperStub")
            return false
        }

        @JvmStatic
        fun stubWithoutReturn() {
            Log.d("Called ReceiptPrintingHelperStub")
        }
    }
}

/*
 * Base class for transaction result screens: it passes its layout resource to Fragment and shares
 * one key for reporting a back press.
 */
package com.fenvevo.txresult.api

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

abstract class TransactionResultFragment(@LayoutRes layoutRes: Int) : Fragment(layoutRes) {
    companion object {
        const val KEY_RESULT_BACK_PRESSED = "key_result_back_pressed"
    }
}

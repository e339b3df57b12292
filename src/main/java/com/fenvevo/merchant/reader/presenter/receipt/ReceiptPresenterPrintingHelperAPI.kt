/*
 * Defines the printing and sharing operations a receipt presenter relies on. Settings queries,
 * progress reporting and tracking are plain calls, while caching, printing, auto-printing and
 * sharing of sale and refund receipts are suspend functions that must run inside a coroutine.
 */
package com.fenvevo.merchant.reader.presenter.receipt

import android.app.Activity
import android.content.Context

interface ReceiptPresenterPrintingHelperAPI {

    fun isReceiptPrintingEnabled(): Boolean

    fun isReceiptAutoPrintingEnabled(): Boolean

    fun setPrintingInProgress(isPrintingInProgress: Boolean, isPrintingSuccessful: Boolean)

    fun trackManualPrintingEvent()

    suspend fun cacheReceipt(activity: Activity)

    suspend fun cacheReceiptForTxFailed(activity: Activity, txCode: String)

    suspend fun printReceipt(activity: Activity)

    suspend fun autoPrintReceipt(activity: Activity)

    suspend fun shareReceipt()

    suspend fun printRefundReceipt(activity: Activity)

    suspend fun shareRefundReceipt()

    fun detachUI()

    fun setupPrinting()

    fun showReceiptUiForSoloPrinter()

    fun abortPrinting(context: Context)
}

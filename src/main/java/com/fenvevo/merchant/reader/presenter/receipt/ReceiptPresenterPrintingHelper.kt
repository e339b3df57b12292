/*
 * Routes receipt printing, caching and sharing for a receipt screen to ReceiptPrintingHelperApi.
 * History mode uses transactionCode, a live transaction uses the receipt URL map, and refunds use
 * refundId. Each print entry point sets the in-progress flag on the main dispatcher before the
 * print request, and abortPrinting checks that flag. The share methods download a file once, keep
 * it in receiptFile and reuse it on later shares. receiptUI can be cleared by detachUI, after
 * which all UI updates become safe-call no-ops.
 */
package com.fenvevo.merchant.reader.presenter.receipt

import android.app.Activity
import android.content.Context
import com.fenvevo.analyticskit.Analytics
import com.fenvevo.android.logging.Log
import com.fenvevo.base.analytics.util.AnalyticsEvent
import com.fenvevo.core.system.concurrency.CoroutinesDispatcherProvider
import com.fenvevo.merchant.reader.print.analytics.ManualPrintAnalyticsEvent
import com.fenvevo.print.contract.ReceiptPrintingHelperApi
import java.io.File
import kotlinx.coroutines.withContext

class ReceiptPresenterPrintingHelper(
    private var receiptUI: ReceiptUI?,
    private val analytics: Analytics,
    private val receiptPrintingHelperApi: ReceiptPrintingHelperApi,
    private val isHistoryReceiptMode: Boolean,
    private val transactionReceiptUrls: Map<String, String>?,
    private val transactionCode: String?,
    private val saleId: String?,
    private val refundTransactionCode: String?,
    private val refundId: String?,
    private val isFinalPaymentOrNoFiscalPrinterInstalled: Boolean,
    private val coroutinesDispatcherProvider: CoroutinesDispatcherProvider
) : ReceiptPresenterPrintingHelperAPI {
    /**
     * Filled only by a successful download in shareReceipt or shareRefundReceipt, and never reset,
     * so both methods reuse whichever file arrived first.
     */
    private var receiptFile: File? = null

    /**
     * Changed only through setPrintingInProgress. The print methods set it to true, and it stays
     * true until something calls setPrintingInProgress(false, ...).
     */
    private var isPrintingInProgress: Boolean = false

    override fun abortPrinting(context: Context) {
        Log.v("abortPrinting() called")
        // If no print was started through this helper, the abort is not forwarded.
        if (isPrintingInProgress) {
            receiptPrintingHelperApi.abort()
        }
    }

    override suspend fun autoPrintReceipt(activity: Activity) {
        Log.v("autoPrintReceipt() called with: activity = [$activity]")
        // With auto printing off, this only caches the receipt and returns, leaving the
        // in-progress flag and UI untouched.
        if (!isReceiptAutoPrintingEnabled()) {
            Log.d("Caching receipt image as printing is enabled...")
            cacheReceipt(activity)
            return
        }
        // The flag and UI switch to main before the print request, so progress is shown before
        // autoPrint runs on the caller's dispatcher.
        withContext(coroutinesDispatcherProvider.main) {
            setPrintingInProgress(true, false)
        }
        receiptPrintingHelperApi.autoPrint(transactionReceiptUrls ?: emptyMap())
    }

    override suspend fun cacheReceipt(activity: Activity) {
        Log.d("Caching receipt image")

        if (isHistoryReceiptMode) {
            receiptPrintingHelperApi.cacheReceiptImageForHistoryTransaction(transactionCode)
        } else {
            receiptPrintingHelperApi.cacheReceipt(transactionReceiptUrls ?: emptyMap())
        }
    }

    override suspend fun cacheReceiptForTxFailed(activity: Activity, txCode: String) {
        Log.d("Caching receipt image for failed transaction")
        receiptPrintingHelperApi.cacheReceiptForTxFailed(txCode)
    }

    /**
     * Later callbacks still update the flag and receiptFile, but they no longer reach any UI.
     */
    override fun detachUI() {
        receiptUI = null
    }

    override fun isReceiptAutoPrintingEnabled(): Boolean {
        return receiptPrintingHelperApi.isReceiptAutoPrintingEnabled()
    }

    override fun isReceiptPrintingEnabled(): Boolean {
        // History mode counts as printable through transactionCode. Otherwise a null URL map makes
        // this false even when the API allows printing.
        return (isHistoryReceiptMode || transactionReceiptUrls != null) &&
            receiptPrintingHelperApi.isReceiptPrintingEnabled()
    }

    override suspend fun printReceipt(activity: Activity) {
        Log.v("printReceipt() called with: activity = [$activity]")

        withContext(coroutinesDispatcherProvider.main) {
            setPrintingInProgress(true, false)
        }
        // Manual prints are tracked in analytics, while autoPrintReceipt sends no event.
        trackManualPrintingEvent()

        if (isHistoryReceiptMode) {
            receiptPrintingHelperApi.printHistoryReceipt(transactionCode)
        } else {
            receiptPrintingHelperApi.printReceipt(transactionReceiptUrls ?: emptyMap())
        }
    }

    override suspend fun printRefundReceipt(activity: Activity) {
        Log.v("printRefund() called with: activity = [$activity]")
        withContext(coroutinesDispatcherProvider.main) {
            setPrintingInProgress(true, false)
        }
        trackManualPrintingEvent()
        // Uses refundId whatever the value of isHistoryReceiptMode.
        receiptPrintingHelperApi.printRefundReceipt(refundId)
    }

    override fun setPrintingInProgress(isPrintingInProgress: Boolean, isPrintingSuccessful: Boolean) {
        Log.v("setPrintingInProgress() called with: isPrintingInProgress = [ $isPrintingInProgress ]")
        // The flag is stored even when the UI is detached.
        this.isPrintingInProgress = isPrintingInProgress
        receiptUI?.setPrintingInProgress(isPrintingInProgress, isPrintingSuccessful)
    }

    override fun setupPrinting() {
        Log.v("setupPrinting() called")
        if (isReceiptPrintingEnabled()) {
            Log.d("Receipt printing enabled and possible")
            receiptUI?.setPrintingUI(true)
            return
        }
        Log.d("Receipt printing not configured")
        receiptUI?.setPrintingUI(false)
    }

    override suspend fun shareReceipt() {
        Log.v("shareReceipt() called")
        // The local copy lets the mutable property be smart-cast to non-null.
        val receiptFile = receiptFile
        if (receiptFile != null) {
            withContext(coroutinesDispatcherProvider.main) {
                receiptUI?.displayShareSheet(receiptFile)
            }
            return
        }

        // The progress dialog appears only when a download is needed, not on the cached path
        // above.
        withContext(coroutinesDispatcherProvider.main) {
            receiptUI?.setProgressDialog(true)
        }

        if (isHistoryReceiptMode) {
            receiptPrintingHelperApi.getHistoryReceiptAsFile(transactionCode)
        } else {
            receiptPrintingHelperApi.getReceiptAsFile(transactionReceiptUrls ?: emptyMap())
        }.onSuccess {
            this.receiptFile = it
            withContext(coroutinesDispatcherProvider.main) {
                receiptUI?.setProgressDialog(false)
                receiptUI?.displayShareSheet(it)
            }
        }.onFailure {
            withContext(coroutinesDispatcherProvider.main) {
                receiptUI?.setProgressDialog(false)
                receiptUI?.showReceiptPDFDownloadError()
                Log.e("Error while downloading the receipt: $it")
            }
        }
    }

    override suspend fun shareRefundReceipt() {
        Log.v("shareRefundReceipt() called")
        val receiptFile = receiptFile
        // This reads the same field as shareReceipt, so a file already cached there is shared here
        // instead of the refund receipt.
        if (receiptFile != null) {
            withContext(coroutinesDispatcherProvider.main) {
                receiptUI?.displayShareSheet(receiptFile)
            }
            return
        }

        withContext(coroutinesDispatcherProvider.main) {
            receiptUI?.setProgressDialog(true)
        }

        receiptPrintingHelperApi.getRefundReceiptAsFile(refundId)
            .onSuccess {
                this.receiptFile = it
                withContext(coroutinesDispatcherProvider.main) {
                    receiptUI?.setProgressDialog(false)
                    receiptUI?.displayShareSheet(it)
                }
            }.onFailure {
                withContext(coroutinesDispatcherProvider.main) {
                    receiptUI?.setProgressDialog(false)
                    receiptUI?.showReceiptPDFDownloadError()
                    Log.e("Error while downloading the receipt: $it")
                }
            }
    }

    override fun showReceiptUiForSoloPrinter() {
        Log.v("showReceiptUiForSoloPrinter() called")
        // Unlike setupPrinting, this turns the printing UI on without checking
        // isReceiptPrintingEnabled.
        receiptUI?.setPrintingUI(true)
    }

    override fun trackManualPrintingEvent() {
        val event: AnalyticsEvent = ManualPrintAnalyticsEvent
        // The event's name and params are passed through unchanged.
        analytics.trackEvent(event.name, event.params)
    }
}

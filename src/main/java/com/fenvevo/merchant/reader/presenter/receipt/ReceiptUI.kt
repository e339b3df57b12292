/*
 * Lists what a receipt screen must render: finishing after success, send-button and progress
 * state, request and download errors, a share sheet for a receipt file, prefilled email and phone,
 * a phone confirmation dialog with country details, and printing state and failures.
 */
package com.fenvevo.merchant.reader.presenter.receipt

import com.fenvevo.print.contract.event.ReceiptPrintingFailedEvent
import java.io.File

interface ReceiptUI {

    fun finishAfterSuccess()

    fun setSendButtonState(isEnabled: Boolean)

    fun setProgressDialog(isInProgress: Boolean)

    fun showRequestError()

    fun showReceiptImageDownloadError()

    fun showReceiptPDFDownloadError()

    fun displayShareSheet(receiptFile: File)

    fun setEmail(email: String)

    fun setPhoneNumber(phoneNumber: String)

    fun showPhoneNumberConfirmationDialog(phoneNumber: String, countryCode: String, countryName: String)

    fun setPrintingInProgress(isInProgress: Boolean, isPrintingSuccessful: Boolean)

    fun setPrintingUI(isPrintingEnabled: Boolean)

    fun showReceiptPrintingError(event: ReceiptPrintingFailedEvent)
}

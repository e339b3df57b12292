/*
 * Turns a print FailureReason into Android string resources for display. The class implements
 * FailureReasonStringMapper by delegating to extension functions on FailureReason, so the mapping
 * works with or without an injected instance. Only Solo printer reasons get a title;
 * getFullMessage resolves the resources through a Context.
 */
package com.fenvevo.merchant.reader.print

import android.content.Context
import com.fenvevo.merchant.reader.R
import com.fenvevo.print.contract.helper.FailureReasonStringMapper
import com.fenvevo.print.contract.model.FailureReason
import javax.inject.Inject

/**
 * Holds no state; its injectable no-argument constructor lets dependency injection supply it
 * wherever a FailureReasonStringMapper is needed.
 */
class PrintFailureReasonMessageMapper @Inject constructor() : FailureReasonStringMapper {

    override fun getTitleForFailureReason(failureReason: FailureReason): Int? =
        failureReason.getTitleForFailureReason()

    override fun getMessageForFailureReason(failureReason: FailureReason): Int =
        failureReason.getMessageForFailureReason()

    fun getFullMessage(context: Context, failureReason: FailureReason): String =
        failureReason.getFullMessage(context)

}

/**
 * The when has no else branch, so a new FailureReason constant fails compilation until it gets an
 * entry here; three offline or connection reasons share the not-found title.
 */
fun FailureReason.getTitleForFailureReason(): Int? =
    when (this) {
        FailureReason.SoloPrinterReceiptDownloadFailed -> R.string.sumup_l10n_solo_printer_print_failed_title
        FailureReason.SoloPrinterOffline -> R.string.sumup_l10n_solo_printer_not_found_title
        FailureReason.SoloPrinterNotConnectedToSolo -> R.string.sumup_l10n_solo_printer_not_found_title
        FailureReason.SoloPrinterCommunicationIssues -> R.string.sumup_l10n_solo_printer_not_found_title
        FailureReason.SoloPrinterFirmwareOutdated -> R.string.sumup_l10n_solo_printer_outdated_firmware_title
        FailureReason.SoloPrinterFailedToPrint -> R.string.sumup_l10n_solo_printer_print_failed_title
        FailureReason.CoverOpen -> null
        FailureReason.Offline -> null
        FailureReason.PaperEmpty -> null
        FailureReason.Unknown -> null
        FailureReason.CashDrawerNotSupported -> null
        FailureReason.BluetoothDisabled -> null
    }

/**
 * Unlike the title, every reason maps to a non-null message resource, so callers can always show
 * at least a message.
 */
fun FailureReason.getMessageForFailureReason(): Int =
    when (this) {
        FailureReason.SoloPrinterReceiptDownloadFailed -> R.string.sumup_l10n_solo_printer_escpos_receipt_download_failed_description
        FailureReason.SoloPrinterOffline -> R.string.sumup_l10n_solo_printer_offline_description
        FailureReason.SoloPrinterNotConnectedToSolo -> R.string.sumup_l10n_solo_printer_not_attached_description
        FailureReason.SoloPrinterCommunicationIssues -> R.string.sumup_l10n_solo_printer_communication_error_description
        FailureReason.SoloPrinterFirmwareOutdated -> R.string.sumup_l10n_solo_printer_outdated_firmware_description
        FailureReason.SoloPrinterFailedToPrint -> R.string.sumup_l10n_solo_printer_print_failed_generic_description
        FailureReason.CoverOpen -> R.string.sumup_l10n_print_failed_cover_open
        FailureReason.Offline -> R.string.sumup_l10n_print_failed_printer_offline
        FailureReason.PaperEmpty -> R.string.sumup_l10n_print_failed_paper_empty
        FailureReason.Unknown -> R.string.sumup_l10n_print_failed_generic
        FailureReason.CashDrawerNotSupported -> R.string.sumup_print_failed_no_cash_drawer
        FailureReason.BluetoothDisabled -> R.string.sumup_print_failed_bluetooth_disabled
    }

// Combines title and message into one text when a title exists, otherwise returns only the message.
fun FailureReason.getFullMessage(context: Context): String {
    // For a titled reason such as SoloPrinterOffline, the template receives the resolved title and
    // message as its two format arguments; a null title skips the let block.
    val title: String? = getTitleForFailureReason()?.let { title ->
        context.getString(
            R.string.sumup_l10n_printer_error_snackbar_template,
            context.getString(title),
            context.getString(getMessageForFailureReason())
        )
    }

    // The elvis fallback covers untitled reasons, e.g. PaperEmpty yields only its paper-empty
    // message.
    return title ?: context.getString(getMessageForFailureReason())
}

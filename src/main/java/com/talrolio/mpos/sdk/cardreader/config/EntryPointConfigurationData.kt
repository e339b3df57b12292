/*
 * Bundles entry point settings for the card reader, namely three flags, four amount limits,
 * terminal transaction qualifiers and an extended selection flag, each nullable; toString
 * delegates to ObjectPrinter.
 */
package com.talrolio.mpos.sdk.cardreader.config

import com.sdk.model.Amount
import com.sdk.util.ObjectPrinter

data class EntryPointConfigurationData(
    val statusCheckSupported: Boolean?,
    val zeroAmountAllowed: Boolean?,
    val zeroAmountAllowedForOfflineAllowed: Boolean?,
    val readerContactlessTransactionLimit: Amount?,
    val readerContactlessFloorLimit: Amount?,
    val readerCvmRequiredLimit: Amount?,
    val terminalFloorLimit: Amount?,
    val terminalTransactionQualifiers: TerminalTransactionQualifiers?,
    val extendedSelectionSupportFlag: Boolean?
) {
    override fun toString(): String = ObjectPrinter.format(this)
}

/*
 * Holds transaction settings as a data class, where only qualifiers and cache are readable from
 * outside; since versionName is a ByteArray, the generated equals compares it by reference.
 */
package com.galvevik.config

import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers
import com.talrolio.mpos.sdk.transaction.TransactionType
import com.galvevik.amount.Amount
import java.util.Currency

data class TransactionConfig(
    val qualifiers: TerminalTransactionQualifiers,
    private val collection: Amount,
    private val context: Amount,
    private val country: String,
    private val currencyCodeProvider: Currency,
    private val currencyShort: String,
    private val type: TransactionType,
    private val versionName: ByteArray,
    val cache: Boolean
)

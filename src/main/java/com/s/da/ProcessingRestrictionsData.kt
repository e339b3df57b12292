/*
 * Bundles the inputs to the processing restrictions checks; the issuer country code may be null,
 * while the terminal country code is always required.
 */
package com.s.da

import com.talrolio.mpos.sdk.transaction.TransactionType

data class ProcessingRestrictionsData(
        val applicationUsageControl: ApplicationUsageControl,
        val issuerCountryCode: ByteArray?,
        val terminalCountryCode: String,
        val transactionType: TransactionType,
        val cardApplicationVersionNumber: String,
        val terminalApplicationVersionNumber: String
)

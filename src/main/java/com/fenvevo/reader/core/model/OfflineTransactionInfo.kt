/*
 * Carries an offline transaction's approval, optional card details, and whether launching its
 * transaction response went fine.
 */
package com.fenvevo.reader.core.model

data class OfflineTransactionInfo(
    val isTxApproved: Boolean,
    val last4Digits: String?,
    val cardScheme: String?,
    val cardBin: String?,
    val isLaunchTransactionResponseStatusOkay: Boolean,
)

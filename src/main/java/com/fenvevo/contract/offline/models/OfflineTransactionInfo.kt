/*
 * Reports whether a transaction was approved and launched successfully, with optional card
 * details.
 */
package com.fenvevo.contract.offline.models

data class OfflineTransactionInfo(
    val isTxApproved: Boolean,
    val last4Digits: String? = null,
    val cardScheme: String? = null,
    val cardBin: String?,
    val isLaunchTransactionResponseStatusOkay: Boolean,
)

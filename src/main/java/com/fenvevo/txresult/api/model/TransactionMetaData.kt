/*
 * Holds transaction identifiers and receipt URLs. Every field has a default, so
 * TransactionMetaData() has null IDs and an empty receipt map.
 */
package com.fenvevo.txresult.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TransactionMetaData(
    val transactionCode: String? = null,
    val transactionId: String? = null,
    val transactionReceiptUrls: Map<String, String> = mapOf(),
) : Parcelable

/*
 * Holds four required integer limits read from JSON: the maximum amount per session, the maximum
 * and minimum amount per transaction, and the transaction count per session.
 */
package com.fenvevo.merchant.reader.generated.offline.batchupload.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class OfflineLimitsApiModel(
    @param:Json(name = "max_amount_per_session")
    val maxAmountPerSession: Int,
    @param:Json(name = "max_amount_per_transaction")
    val maxAmountPerTransaction: Int,
    @param:Json(name = "min_amount_per_transaction")
    val minAmountPerTransaction: Int,
    @param:Json(name = "transaction_count_per_session")
    val transactionCountPerSession: Int
)

/*
 * Moshi-mapped affiliate data: an optional foreign transaction id and an optional tag map with
 * values of any type, both null when absent.
 */
package com.fenvevo.merchant.reader.generated.offline.batchupload.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class TerminalAffiliateApiModel(
    @Json(name = "foreign_transaction_id")
    public val foreignTransactionId: String? = null,
    @Json(name = "tags")
    public val tags: Map<String, kotlin.Any?>? = null,
)

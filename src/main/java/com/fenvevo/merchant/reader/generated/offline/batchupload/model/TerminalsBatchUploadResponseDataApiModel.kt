/*
 * Payload of the upload response: a required id and an optional crypto_header that defaults to
 * null.
 */
package com.fenvevo.merchant.reader.generated.offline.batchupload.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class TerminalsBatchUploadResponseDataApiModel(
  @Json(name = "id")
  public val id: String,
  @Json(name = "crypto_header")
  public val cryptoHeader: String? = null
)

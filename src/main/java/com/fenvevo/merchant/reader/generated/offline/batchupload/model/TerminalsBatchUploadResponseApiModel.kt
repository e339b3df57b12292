/*
 * Response wrapper whose only, required, property is read from the JSON key "data".
 */
package com.fenvevo.merchant.reader.generated.offline.batchupload.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class TerminalsBatchUploadResponseApiModel(
  @Json(name = "data")
  public val `data`: TerminalsBatchUploadResponseDataApiModel
)

/*
 * Top-level batch upload request that wraps its payload under a required JSON key named data.
 */
package com.fenvevo.merchant.reader.generated.offline.batchupload.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class TerminalsBatchUploadRequestApiModel(
  @Json(name = "data")
  val data: TerminalsBatchUploadRequestDataApiModel,
)

/*
 * Error body model whose required errors value comes from the JSON key "errors".
 */
package com.fenvevo.merchant.reader.generated.offline.batchupload.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class UnauthorizedApiModel(
  @Json(name = "errors")
  public val errors: UnauthorizedErrorsApiModel
)

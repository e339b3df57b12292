/*
 * Payload of a terminals batch upload, made of app, device and reader details plus the list of
 * terminal records. affiliate and mobile_host_app default to null, so those keys may be left out.
 */
package com.fenvevo.merchant.reader.generated.offline.batchupload.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class TerminalsBatchUploadRequestDataApiModel(
  @Json(name = "mobile_app")
  val mobileApp: MobileAppApiModel,
  @Json(name = "mobile_device")
  val mobileDevice: MobileDeviceApiModel,
  @Json(name = "reader")
  val reader: ReaderApiModel,
  @Json(name = "terminals")
  val terminals: List<TerminalApiModel>,
  @Json(name = "affiliate")
  val affiliate: AffiliateApiModel? = null,
  @Json(name = "mobile_host_app")
  val mobileHostApp: MobileHostAppApiModel? = null,
)

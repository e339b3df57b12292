/*
 * Holds a coordinate pair as exact BigDecimal values. horizontal_accuracy may be absent from JSON,
 * and then it defaults to null.
 */
package com.fenvevo.merchant.reader.generated.offline.batchupload.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class LocationApiModel(
    @param:Json(name = "lat")
    val lat: BigDecimal,
    @param:Json(name = "lon")
    val lon: BigDecimal,
    @param:Json(name = "horizontal_accuracy")
    val horizontalAccuracy: BigDecimal? = null,
)

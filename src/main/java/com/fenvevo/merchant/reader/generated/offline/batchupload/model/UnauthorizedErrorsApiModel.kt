/*
 * Moshi-bound model of an unauthorized-error payload: a required type drawn from two wire codes,
 * and an optional detail text that defaults to null when absent.
 */
package com.fenvevo.merchant.reader.generated.offline.batchupload.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnauthorizedErrorsApiModel(

    @Json(name = "type")
    val type: Type,

    @Json(name = "detail")
    val detail: String? = null

) {

    /**
     * Values: ACCESS_TOKEN,PASSWORD
     */

    @JsonClass(generateAdapter = false)
    enum class Type(val value: String) {
            /**
             * The wire string sits both in the Json name and in value, so the enum constant name
             * never reaches JSON.
             */
            @Json(name = "INVALID_ACCESS_TOKEN")
            ACCESS_TOKEN("INVALID_ACCESS_TOKEN"),
            @Json(name = "INVALID_PASSWORD")
            PASSWORD("INVALID_PASSWORD")
        }

}

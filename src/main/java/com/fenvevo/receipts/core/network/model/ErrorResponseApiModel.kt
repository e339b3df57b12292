/*
 * Gson mapping of an error response envelope. It holds the error object plus metadata fields whose
 * JSON names begin with an underscore, and all of these metadata fields are nullable.
 */
package com.fenvevo.receipts.core.network.model

import com.google.gson.annotations.SerializedName

data class ErrorResponseApiModel(
    @SerializedName("error")
    val error: ErrorApiModel,
    @SerializedName("_serverVersion")
    val serverVersion: String? = null,
    @SerializedName("_requestId")
    val requestId: String? = null,
    @SerializedName("_statusCode")
    val statusCode: Int? = null,
    @SerializedName("_status")
    val status: String? = null
)

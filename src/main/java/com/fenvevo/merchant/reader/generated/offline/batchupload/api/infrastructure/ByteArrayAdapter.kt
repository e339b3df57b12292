/*
 * Moshi adapter mapping ByteArray to and from a JSON string as UTF-8 text, not Base64.
 */
package com.fenvevo.merchant.reader.generated.offline.batchupload.api.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

internal class ByteArrayAdapter {
    @FromJson
    fun fromJson(data: String) = data.toByteArray()

    @ToJson
    fun toJson(data: ByteArray) = String(data)
}

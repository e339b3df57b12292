/*
 * Moshi adapter for OffsetDateTime as ISO_OFFSET_DATE_TIME text; parsing needs an offset such as Z
 * or +02:00, else DateTimeParseException.
 */
package com.fenvevo.merchant.reader.generated.offline.batchupload.api.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

internal class OffsetDateTimeAdapter {
    @FromJson
    fun fromJson(value: String) = OffsetDateTime.parse(value, DateTimeFormatter.ISO_OFFSET_DATE_TIME)!!

    @ToJson
    fun toJson(value: OffsetDateTime) = value.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)!!
}

/*
 * Moshi adapter for LocalDateTime as ISO_LOCAL_DATE_TIME text without zone or offset; text with an
 * offset or malformed text throws DateTimeParseException.
 */
package com.fenvevo.merchant.reader.generated.offline.batchupload.api.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

internal class LocalDateTimeAdapter {
    @FromJson
    fun fromJson(value: String) = LocalDateTime.parse(value, DateTimeFormatter.ISO_LOCAL_DATE_TIME)!!

    @ToJson
    fun toJson(value: LocalDateTime) = value.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)!!
}

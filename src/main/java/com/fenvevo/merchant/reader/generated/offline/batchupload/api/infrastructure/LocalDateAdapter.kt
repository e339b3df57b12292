/*
 * Moshi adapter writing LocalDate as ISO_LOCAL_DATE text (yyyy-MM-dd); parsing a string in any
 * other form throws DateTimeParseException.
 */
package com.fenvevo.merchant.reader.generated.offline.batchupload.api.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDate
import java.time.format.DateTimeFormatter

internal class LocalDateAdapter {
    @FromJson
    fun fromJson(value: String) = LocalDate.parse(value, DateTimeFormatter.ISO_LOCAL_DATE)!!

    @ToJson
    fun toJson(value: LocalDate) = value.format(DateTimeFormatter.ISO_LOCAL_DATE)!!
}

/*
 * Stores string lists and string maps as Gson JSON text and BigDecimal as plain decimal text.
 * Because of @ProvidedTypeConverter, Room does not construct this class; an instance must be
 * passed to the database builder.
 */
package com.fenvevo.merchant.reader.offline.storage

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.math.BigDecimal

@ProvidedTypeConverter
class SumUpRoomTypeConvertor {

    private val gson = Gson()

    @TypeConverter
    fun fromString(value: String): List<String> {
        val listType = object : TypeToken<List<String>>() {}.type
        return gson.fromJson(value, listType)
    }

    @TypeConverter
    fun fromList(list: List<String>): String = gson.toJson(list)

    /**
     * A null map is stored as an empty string rather than SQL NULL.
     */
    @TypeConverter
    fun fromMap(value: Map<String, String>?): String = if (value == null) "" else gson.toJson(value)

    /**
     * The empty string that fromMap stores for a null map reads back as null.
     */
    @TypeConverter
    fun toMap(value: String): Map<String, String>? =
        gson.fromJson(value, object : TypeToken<Map<String, String>>() {}.type)

    /**
     * toPlainString avoids exponent form, so BigDecimal("1E+3") is stored as "1000".
     */
    @TypeConverter
    fun fromBigDecimal(value: BigDecimal?) = value?.toPlainString()

    @TypeConverter
    fun toBigDecimal(value: String?) = value?.let { BigDecimal(value) }
}

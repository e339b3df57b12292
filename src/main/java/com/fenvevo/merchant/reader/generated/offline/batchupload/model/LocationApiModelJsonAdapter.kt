/*
 * Reads and writes LocationApiModel as a JSON object keyed "lat", "lon" and "horizontal_accuracy".
 * fromJson collects each value into a local and records in an int bit mask whether the one
 * defaulted parameter was seen. It then calls the primary constructor if that key was present. If
 * the key was absent, it calls the Kotlin defaults constructor, which is found by reflection and
 * cached in constructorRef. lat and lon go through a non-null BigDecimal adapter, and horizontal
 * accuracy through a nullable one.
 */
package com.fenvevo.merchant.reader.generated.offline.batchupload.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class LocationApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LocationApiModel>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "lat",
            "lon",
            "horizontal_accuracy",
        )

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(
            BigDecimal::class.java,
            emptySet(),
            "lat",
        )

    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(
            BigDecimal::class.java,
            emptySet(),
            "horizontalAccuracy",
        )

    @Volatile
    private var constructorRef: Constructor<LocationApiModel>? = null

    override fun fromJson(reader: JsonReader): LocationApiModel {
        var lat: BigDecimal? = null
        var lon: BigDecimal? = null
        var horizontalAccuracy: BigDecimal? = null
        // With all 32 bits set, every defaulted parameter keeps its default. Bit 2 (value 4)
        // stands for the third parameter, horizontalAccuracy.
        var mask = 0xffffffff.toInt()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    lat = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "lat",
                        "lat",
                        reader
                    )
                }

                1 -> {
                    lon = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "lon",
                        "lon",
                        reader
                    )
                }

                2 -> {
                    horizontalAccuracy = nullableBigDecimalAdapter.fromJson(reader)
                    // Clearing bit 2 records that horizontal_accuracy was present, even as JSON
                    // null, so the parsed value is used instead of the default.
                    mask = 0xfffffffb.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"lat":1,"lon":2} leaves mask at -1 and takes the reflective branch, where
        // horizontalAccuracy defaults to null. Adding "horizontal_accuracy":null gives 0xfffffffb
        // and the direct call.
        return if (mask == 0xfffffffb.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            LocationApiModel(
                lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
                lon = lon ?: throw Util.missingProperty("lon", "lon", reader),
                horizontalAccuracy = horizontalAccuracy,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<LocationApiModel> =
                this.constructorRef ?: LocationApiModel::class.java.getDeclaredConstructor(
                    BigDecimal::class.java,
                    BigDecimal::class.java,
                    BigDecimal::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter of the defaults constructor. A missing
            // lat or lon still fails with missingProperty before the call.
            localConstructor.newInstance(
                lat ?: throw Util.missingProperty("lat", "lat", reader),
                lon ?: throw Util.missingProperty("lon", "lon", reader),
                horizontalAccuracy,
                mask,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: LocationApiModel?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("lat")
        bigDecimalAdapter.toJson(writer, value_.lat)
        writer.name("lon")
        bigDecimalAdapter.toJson(writer, value_.lon)
        writer.name("horizontal_accuracy")
        nullableBigDecimalAdapter.toJson(writer, value_.horizontalAccuracy)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(38).apply {
            append("GeneratedJsonAdapter(")
            append("LocationApiModel")
            append(')')
        }.toString()
}

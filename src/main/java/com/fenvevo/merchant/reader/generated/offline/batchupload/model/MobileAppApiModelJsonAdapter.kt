/*
 * Reads and writes MobileAppApiModel as a JSON object keyed "id", "version" and "version_name".
 * fromJson stores each recognised value in a local and skips unknown keys. If version_name was
 * present, it calls the constructor directly. Otherwise it passes a bit mask to the Kotlin
 * defaults constructor, so versionName takes its default. That constructor is found by reflection
 * once and kept in constructorRef. toJson writes all three keys in a fixed order.
 */
package com.fenvevo.merchant.reader.generated.offline.batchupload.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MobileAppApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MobileAppApiModel>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "version",
            "version_name",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    /**
     * This is the same String type as stringAdapter but typed nullable, so a JSON null for
     * version_name is accepted instead of rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "versionName",
        )

    @Volatile
    private var constructorRef: Constructor<MobileAppApiModel>? = null

    override fun fromJson(reader: JsonReader): MobileAppApiModel {
        var id: String? = null
        var version: String? = null
        var versionName: String? = null
        var mask = 0xffffffff.toInt()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for id fails here as unexpectedNull. An absent id fails only
                    // after the object ends, as missingProperty.
                    id =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader,
                        )
                }

                1 -> {
                    version =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "version",
                            "version",
                            reader,
                        )
                }

                2 -> {
                    versionName = nullableStringAdapter.fromJson(reader)
                    // mask is assigned, not combined, because versionName is the only defaulted
                    // parameter. 0xfffffffb differs from -1 only in bit 2, the third parameter.
                    mask = 0xfffffffb.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":"a","version":"1"} keeps mask at -1, so the reflective path runs and
        // versionName gets its default. {"id":"a","version":"1","version_name":"x"} runs the
        // direct call.
        return if (mask == 0xfffffffb.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            MobileAppApiModel(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                version =
                    version ?: throw Util.missingProperty(
                        "version",
                        "version",
                        reader,
                    ),
                versionName = versionName,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<MobileAppApiModel> =
                this.constructorRef ?: MobileAppApiModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The argument order must match the getDeclaredConstructor types: three Strings, the
            // int mask, then null for the marker parameter.
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                version ?: throw Util.missingProperty("version", "version", reader),
                versionName,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: MobileAppApiModel?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("version")
        stringAdapter.toJson(writer, value_.version)
        writer.name("version_name")
        nullableStringAdapter.toJson(writer, value_.versionName)
        writer.endObject()
    }

    /**
     * The capacity 39 is the exact length of the result: 21 characters of prefix, 17 of the type
     * name and the closing parenthesis.
     */
    override fun toString(): String =
        StringBuilder(39).apply {
            append("GeneratedJsonAdapter(")
            append("MobileAppApiModel")
            append(')')
        }.toString()
}

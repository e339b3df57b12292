/*
 * Converts GatewayTimeoutApiModel to and from a JSON object with one required errors member. It
 * hands the nested value to Moshi's adapter for InternalServerErrorErrorsApiModel. Unknown names
 * are skipped, and a repeated errors name keeps only its last value.
 */
package com.fenvevo.merchant.reader.generated.offline.batchupload.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class GatewayTimeoutApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<GatewayTimeoutApiModel>() {
    private val options = JsonReader.Options.of("errors")

    private val internalServerErrorErrorsApiModelAdapter =
            moshi.adapter<InternalServerErrorErrorsApiModel>(InternalServerErrorErrorsApiModel::class.java, emptySet(), "errors")

    override fun fromJson(reader: JsonReader): GatewayTimeoutApiModel {
        var errors: InternalServerErrorErrorsApiModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null in place of the errors object throws immediately, naming both
                    // the property and its JSON name.
                    errors = internalServerErrorErrorsApiModelAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("errors", "errors", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Throws when no errors member appeared before the object closed.
        return GatewayTimeoutApiModel(
                errors = errors ?: throw Util.missingProperty("errors", "errors", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GatewayTimeoutApiModel?) {
        // Null input throws, so callers must wrap this adapter with nullSafe() to write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("errors")
        internalServerErrorErrorsApiModelAdapter.toJson(writer, value.errors)
        writer.endObject()
    }

    /**
     * 44 is the exact length: 21 prefix characters, 22 for the class name and one parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("GatewayTimeoutApiModel").append(')')
    }
}

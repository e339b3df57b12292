/*
 * Reads and writes InternalServerErrorErrorsApiModel as a JSON object with one string key,
 * "detail". fromJson matches keys against the options table, reads the value through the String
 * adapter taken from Moshi and skips all other keys. toJson writes that one key back.
 */
package com.fenvevo.merchant.reader.generated.offline.batchupload.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class InternalServerErrorErrorsApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InternalServerErrorErrorsApiModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("detail")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "detail",
    )

    override fun fromJson(reader: JsonReader): InternalServerErrorErrorsApiModel {
        var detail: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for "detail" and -1 for any other name. If "detail" appears more
            // than once, the last value wins.
            when (reader.selectName(options)) {
                0 -> {
                    detail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "detail",
                        "detail",
                        reader,
                    )
                }
                -1 -> {
                    // selectName does not consume a name it fails to match, so both the name and
                    // its value must be skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An explicit JSON null has already failed above as unexpectedNull, so a null here means
        // the key never appeared.
        return InternalServerErrorErrorsApiModel(
            detail =
                detail ?: throw Util.missingProperty(
                    "detail",
                    "detail",
                    reader,
                ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: InternalServerErrorErrorsApiModel?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("detail")
        stringAdapter.toJson(writer, value_.detail)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(55).apply {
            append("GeneratedJsonAdapter(")
            append("InternalServerErrorErrorsApiModel")
            append(')')
        }.toString()
}

/*
 * Reads and writes OfflineLimitsResponseApiModel as a JSON object whose only recognized key is
 * data. The nested value goes to an OfflineLimitsResponseDataApiModel adapter taken from the Moshi
 * instance at construction, so that adapter decides the inner object's shape. Other keys are
 * skipped, and the wrapper is built only after the closing brace. toJson writes the data key back
 * through the same inner adapter.
 */
package com.fenvevo.merchant.reader.generated.offline.batchupload.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.fenvevo.merchant.reader.offline.internal.MoshiAdapterHelper
import com.fenvevo.merchant.reader.offline.internal.StringBuilderHelper

internal class OfflineLimitsResponseApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<OfflineLimitsResponseApiModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * The inner adapter is resolved once and shared by fromJson and toJson.
     */
    private val offlineLimitsResponseDataApiModelAdapter: JsonAdapter<OfflineLimitsResponseDataApiModel> = MoshiAdapterHelper.adapterFor(moshi, OfflineLimitsResponseDataApiModel::class.java, "data", "adapter(...)")

    override fun fromJson(reader: JsonReader): OfflineLimitsResponseApiModel {
        // Named data_ with a trailing underscore, and the error messages report that name
        // alongside the JSON key data.
        var data_: OfflineLimitsResponseDataApiModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for data throws here, before the rest of the object is read.
                0 -> data_ = offlineLimitsResponseDataApiModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With no data key present, data_ is still null and missingProperty is thrown.
        return OfflineLimitsResponseApiModel(
            data = data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OfflineLimitsResponseApiModel?) {
        // This method refuses null values instead of writing JSON null, so callers must wrap it
        // with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        offlineLimitsResponseDataApiModelAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    /**
     * 51 is the character count of the literal passed with it.
     */
    override fun toString(): String = StringBuilderHelper.buildString(51, "GeneratedJsonAdapter(OfflineLimitsResponseApiModel)", "toString(...)")
}

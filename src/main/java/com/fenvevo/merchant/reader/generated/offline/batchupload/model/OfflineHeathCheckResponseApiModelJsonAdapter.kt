/*
 * Reads and writes OfflineHeathCheckResponseApiModel as a JSON object with a single status key.
 * fromJson walks the object's names, passes the status value to a Status adapter obtained from
 * Moshi, and skips any other name. The model is built only after the closing brace, so key
 * position does not matter. toJson emits the same key through the same adapter.
 */
package com.fenvevo.merchant.reader.generated.offline.batchupload.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.fenvevo.merchant.reader.offline.internal.MoshiAdapterHelper
import com.fenvevo.merchant.reader.offline.internal.StringBuilderHelper

internal class OfflineHeathCheckResponseApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<OfflineHeathCheckResponseApiModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status")

    /**
     * Resolved once at construction and reused by both fromJson and toJson.
     */
    private val statusAdapter: JsonAdapter<OfflineHeathCheckResponseApiModel.Status> = MoshiAdapterHelper.adapterFor(moshi, OfflineHeathCheckResponseApiModel.Status::class.java, "status", "adapter(...)")

    override fun fromJson(reader: JsonReader): OfflineHeathCheckResponseApiModel {
        var status: OfflineHeathCheckResponseApiModel.Status? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for status throws unexpectedNull immediately, and a second status
                // key replaces the first value.
                0 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object with no status key leaves status null, so missingProperty is thrown rather
        // than a model being returned.
        return OfflineHeathCheckResponseApiModel(
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OfflineHeathCheckResponseApiModel?) {
        if (value_ == null) {
            // Nulls must be handled by a nullSafe wrapper, because this method refuses them.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    /**
     * 55 is the character count of the literal passed with it.
     */
    override fun toString(): String = StringBuilderHelper.buildString(55, "GeneratedJsonAdapter(OfflineHeathCheckResponseApiModel)", "toString(...)")
}

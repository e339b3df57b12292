/*
 * Reads and writes OfflineHealthCheckResponseApiModel as a JSON object with a single status key.
 * fromJson walks the object's names, hands the status value to a Status adapter taken from the
 * Moshi instance, and skips any other name. It builds the model only after the closing brace, so
 * the key may appear anywhere in the object. toJson writes the same key back through the same
 * adapter.
 */
package com.fenvevo.merchant.reader.generated.offline.batchupload.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.fenvevo.merchant.reader.offline.internal.MoshiAdapterHelper
import com.fenvevo.merchant.reader.offline.internal.StringBuilderHelper

internal class OfflineHealthCheckResponseApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<OfflineHealthCheckResponseApiModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status")

    /**
     * Looked up once per adapter instance through MoshiAdapterHelper, so fromJson and toJson share
     * it.
     */
    private val statusAdapter: JsonAdapter<OfflineHealthCheckResponseApiModel.Status> = MoshiAdapterHelper.adapterFor(moshi, OfflineHealthCheckResponseApiModel.Status::class.java, "status", "adapter(...)")

    override fun fromJson(reader: JsonReader): OfflineHealthCheckResponseApiModel {
        var status: OfflineHealthCheckResponseApiModel.Status? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for status fails here at once, while a repeated status key simply
                // overwrites the earlier value.
                0 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the object had no status key at all, status is still null here, and missingProperty
        // is thrown instead of a model being built.
        return OfflineHealthCheckResponseApiModel(
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OfflineHealthCheckResponseApiModel?) {
        if (value_ == null) {
            // Null values are rejected rather than written out as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    /**
     * 56 is the character count of the literal passed with it.
     */
    override fun toString(): String = StringBuilderHelper.buildString(56, "GeneratedJsonAdapter(OfflineHealthCheckResponseApiModel)", "toString(...)")
}

/*
 * Reads and writes OfflineLimitsResponseDataApiModel as a JSON object with Moshi, handing each
 * property to a child adapter taken from the Moshi instance at construction. fromJson walks the
 * object once and matches each name to an index in options. It collects the values into nullable
 * locals and then builds the model. toJson writes the three names in a fixed order.
 */
package com.fenvevo.merchant.reader.generated.offline.batchupload.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class OfflineLimitsResponseDataApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OfflineLimitsResponseDataApiModel>() {
    /**
     * The index order here must match the when branches in fromJson: 0 is bin_block_list, 1 is
     * limits, 2 is max_session_duration_min.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bin_block_list", "limits",
            "max_session_duration_min")

    /**
     * Built from nested parameterized List types, so each inner element is read as a boxed Int.
     */
    private val listOfListOfIntAdapter: JsonAdapter<List<List<Int>>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(List::class.java, Int::class.javaObjectType)), emptySet(),
            "binBlockList")

    private val offlineLimitsApiModelAdapter: JsonAdapter<OfflineLimitsApiModel> =
            moshi.adapter(OfflineLimitsApiModel::class.java, emptySet(), "limits")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "maxSessionDurationMin")

    override fun fromJson(reader: JsonReader): OfflineLimitsResponseDataApiModel {
        var binBlockList: List<List<Int>>? = null
        var limits: OfflineLimitsApiModel? = null
        var maxSessionDurationMin: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any of the three fields throws at once rather than being stored,
                // and a repeated name overwrites the earlier value.
                0 -> binBlockList = listOfListOfIntAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("binBlockList", "bin_block_list", reader)
                1 -> limits = offlineLimitsApiModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("limits", "limits", reader)
                2 -> maxSessionDurationMin = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("maxSessionDurationMin",
                        "max_session_duration_min", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any property absent from the object throws missingProperty here; for example, input with
        // only limits and max_session_duration_min fails on bin_block_list.
        return OfflineLimitsResponseDataApiModel(
                binBlockList = binBlockList ?: throw Util.missingProperty("binBlockList",
                "bin_block_list", reader),
                limits = limits ?: throw Util.missingProperty("limits", "limits", reader),
                maxSessionDurationMin = maxSessionDurationMin ?: throw Util.missingProperty("maxSessionDurationMin", "max_session_duration_min", reader),
        )
    }

    /**
     * Null input throws, so callers holding nullable values need the nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, `value`: OfflineLimitsResponseDataApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bin_block_list")
        listOfListOfIntAdapter.toJson(writer, value.binBlockList)
        writer.name("limits")
        offlineLimitsApiModelAdapter.toJson(writer, value.limits)
        writer.name("max_session_duration_min")
        intAdapter.toJson(writer, value.maxSessionDurationMin)
        writer.endObject()
    }

    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("OfflineLimitsResponseDataApiModel")
                append(')') }
}

/*
 * Converts MigrationTrialInfo to and from a JSON object keyed timestamp and
 * requiredDaysBeforeNextTrial, handing each value to Moshi's primitive long and int adapters.
 * fromJson accepts the keys in any order, skips unknown ones and throws if either field is null or
 * absent; toJson writes both fields in a fixed order and rejects a null value.
 */
package com.fenvevo.migration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MigrationTrialInfoJsonAdapter(moshi: Moshi) : JsonAdapter<MigrationTrialInfo>() {

    /**
     * selectName returns these positions, so 0 means timestamp and 1 means
     * requiredDaysBeforeNextTrial in fromJson; reordering the names would swap the branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("timestamp", "requiredDaysBeforeNextTrial")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "timestamp")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "requiredDaysBeforeNextTrial")

    override fun fromJson(reader: JsonReader): MigrationTrialInfo {
        var timestamp: Long? = null
        var requiredDaysBeforeNextTrial: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key, such as "x" in {"x":5,"timestamp":10}, is dropped with its
                    // value so the next hasNext reaches timestamp.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "timestamp",
                        "timestamp",
                        reader
                    )
                }

                1 -> {
                    requiredDaysBeforeNextTrial = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "requiredDaysBeforeNextTrial",
                            "requiredDaysBeforeNextTrial", reader
                        )
                }
            }
        }
        reader.endObject()
        // If a key appears twice, the last value wins; a key that never appeared throws, naming
        // that property.
        return MigrationTrialInfo(
            timestamp = timestamp ?: throw Util.missingProperty(
                "timestamp", "timestamp",
                reader
            ),
            requiredDaysBeforeNextTrial = requiredDaysBeforeNextTrial ?: throw Util.missingProperty(
                "requiredDaysBeforeNextTrial", "requiredDaysBeforeNextTrial", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: MigrationTrialInfo?) {
        // This adapter does not accept null itself; writing a nullable value needs the nullSafe
        // wrapper named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("timestamp")
        longAdapter.toJson(writer, value_.timestamp)
        writer.name("requiredDaysBeforeNextTrial")
        intAdapter.toJson(writer, value_.requiredDaysBeforeNextTrial)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("MigrationTrialInfo").append(')')
    }
}

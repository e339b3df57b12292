/*
 * Moshi adapter that reads and writes NonceRequest as a JSON object with the single key "type".
 * fromJson scans every key, keeps the last "type" value it sees and skips all other keys. It fails
 * if type is null or absent. toJson rejects a null value and then writes the one field.
 */
package com.fenvevo.identity.auth.implementation.sso.dpop

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class NonceRequestJsonAdapter(moshi: Moshi) : JsonAdapter<NonceRequest>() {
    /**
     * selectName returns 0 for "type" and -1 for any other key, and the when in fromJson
     * dispatches on these indices.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "type")

    public override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("NonceRequest").append(')') }

    public override fun fromJson(reader: JsonReader): NonceRequest {
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null, as in {"type":null}, fails here with unexpectedNull
                // instead of being stored.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                    "type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appears, as in {}, type stays null and parsing fails with
        // missingProperty.
        return NonceRequest(
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: NonceRequest?): Unit {
        // Nullable values have to go through a nullSafe wrapper, because this adapter only writes
        // non-null objects.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}

/*
 * Moshi adapter that converts NonceResponse to and from a JSON object with the keys "nonce" and
 * "expires_at". fromJson walks the object once, handling each key by its index in options and
 * skipping unknown keys. It builds the result only after endObject, so both fields must have
 * appeared with non-null values. Dates are parsed and written by whatever Date adapter the Moshi
 * instance supplies. toJson writes both keys in a fixed order.
 */
package com.fenvevo.identity.auth.implementation.sso.dpop

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

internal class NonceResponseJsonAdapter(moshi: Moshi) : JsonAdapter<NonceResponse>() {
    /**
     * Index 0 means "nonce" and index 1 means "expires_at". Any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("nonce", "expires_at")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "nonce")

    /**
     * Moshi has no built-in Date adapter, so the given Moshi must have one registered, or building
     * this adapter throws.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
        "expiresAt")

    public override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("NonceResponse").append(')') }

    public override fun fromJson(reader: JsonReader): NonceResponse {
        var nonce: String? = null
        var expiresAt: Date? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> nonce = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nonce",
                    "nonce", reader)
                // Error messages name both the Kotlin property expiresAt and the JSON key
                // expires_at.
                1 -> expiresAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiresAt",
                    "expires_at", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"nonce":"a"} reaches this point with expiresAt still null and fails with
        // missingProperty for expiresAt.
        return NonceResponse(
            nonce = nonce ?: throw Util.missingProperty("nonce", "nonce", reader),
            expiresAt = expiresAt ?: throw Util.missingProperty("expiresAt", "expires_at", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: NonceResponse?): Unit {
        // A null value is refused, so callers must wrap the adapter with nullSafe to write
        // nullable responses.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nonce")
        stringAdapter.toJson(writer, value.nonce)
        writer.name("expires_at")
        dateAdapter.toJson(writer, value.expiresAt)
        writer.endObject()
    }
}

/*
 * Reads and writes a Wallet as a JSON object holding one string key, type, using a string adapter
 * from the supplied Moshi instance; other keys are skipped on read, and type is written on every
 * call.
 */
package com.stripe.stripeterminal.external.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class WalletJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Wallet>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Wallet").append(')')
    }

  override fun fromJson(reader: JsonReader): Wallet = reader.run {
    var type: String? = null
    beginObject()
    while (hasNext()) {
      when (selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          skipName()
          skipValue()
        }
        // A JSON null for type fails here with unexpectedNull, and a missing key fails after the
        // loop, so Wallet is never built with a null type.
        0 -> type = stringAdapter.fromJson(this)
            ?: throw Util.unexpectedNull("type", "type", this)
      }
    }
    endObject()
    Wallet(
      type = type ?: throw Util.missingProperty("type", "type", this)
    )
  }

  override fun toJson(writer: JsonWriter, value: Wallet?): Unit {
    // Null values are rejected rather than written as JSON null; callers that need null output
    // must wrap the adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.endObject()
  }
}

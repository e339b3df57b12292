/*
 * Reads and writes UnauthorizedApiModel as a JSON object holding one required key, "errors". The
 * nested value goes through the UnauthorizedErrorsApiModel adapter, and any other key is skipped.
 */
package com.fenvevo.merchant.reader.generated.offline.batchupload.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class UnauthorizedApiModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UnauthorizedApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("errors")

  private val unauthorizedErrorsApiModelAdapter: JsonAdapter<UnauthorizedErrorsApiModel> =
      moshi.adapter(UnauthorizedErrorsApiModel::class.java, emptySet(), "errors")

  override fun fromJson(reader: JsonReader): UnauthorizedApiModel {
    var errors: UnauthorizedErrorsApiModel? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null under "errors" throws at once rather than being stored.
        0 -> errors = unauthorizedErrorsApiModelAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("errors", "errors", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without "errors" throws here after the whole object has been consumed.
    return UnauthorizedApiModel(
        errors = errors ?: throw Util.missingProperty("errors", "errors", reader)
    )
  }

  /**
   * A null value throws rather than writing JSON null; callers that need nulls must wrap this
   * adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: UnauthorizedApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errors")
    unauthorizedErrorsApiModelAdapter.toJson(writer, value_.errors)
    writer.endObject()
  }

  /**
   * Capacity 42 is 21 + 20 + 1, the prefix, class name and closing parenthesis.
   */
  override fun toString(): String = buildString(42) /* ktlint-disable max-line-length */ {
      append("GeneratedJsonAdapter(").append("UnauthorizedApiModel").append(')') }
}

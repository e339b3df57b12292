/*
 * Reads and writes ApiError JSON through Moshi. fromJson walks the object once, matching each name
 * against a fixed option list. It hands code to a non-null string adapter and message and details
 * to a nullable one, then builds the result after the object closes.
 */
package com.fenvevo.base.common.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ApiErrorJsonAdapter(moshi: Moshi) : JsonAdapter<ApiError>() {
  /**
   * The index order here fixes the cases in fromJson: 0 is code, 1 is message, 2 is details.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "details")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("ApiError").append(')') }

  public override fun fromJson(reader: JsonReader): ApiError {
    var code: String? = null
    var message: String? = null
    var details: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A code that is present but null fails here at once; an absent code fails only after
        // endObject, in the constructor call below.
        0 ->
            code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
                reader)
        1 -> message = nullableStringAdapter.fromJson(reader)
        2 -> details = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipping only the name would leave the reader on that value
          // instead of on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApiError(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        message = message,
        details = details
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ApiError?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All three names are always written, in the option order, even when message or details is
    // null.
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("details")
    nullableStringAdapter.toJson(writer, value_.details)
    writer.endObject()
  }
}

/*
 * Reads and writes TerminalsBatchUploadResponseApiModel as a JSON object with a single required
 * key, "data". Its value goes through the adapter for TerminalsBatchUploadResponseDataApiModel.
 * Unknown keys are skipped.
 */
package com.fenvevo.merchant.reader.generated.offline.batchupload.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TerminalsBatchUploadResponseApiModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TerminalsBatchUploadResponseApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val terminalsBatchUploadResponseDataApiModelAdapter:
      JsonAdapter<TerminalsBatchUploadResponseDataApiModel> =
      moshi.adapter(TerminalsBatchUploadResponseDataApiModel::class.java, emptySet(), "data")

  override fun fromJson(reader: JsonReader): TerminalsBatchUploadResponseApiModel {
    var `data`: TerminalsBatchUploadResponseDataApiModel? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null under "data" fails right away; a repeated key keeps the last value.
        0 -> `data` = terminalsBatchUploadResponseDataApiModelAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reaching here without having seen "data" throws, so an empty object {} is rejected.
    return TerminalsBatchUploadResponseApiModel(
        `data` = `data` ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  /**
   * Writes "data" unconditionally, because the property cannot be null.
   */
  override fun toJson(writer: JsonWriter, value_: TerminalsBatchUploadResponseApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    terminalsBatchUploadResponseDataApiModelAdapter.toJson(writer, value_.`data`)
    writer.endObject()
  }

  /**
   * Capacity 58 equals 21 + 36 + 1, the lengths of the prefix, class name and closing parenthesis.
   */
  override fun toString(): String = buildString(58) /* ktlint-disable max-line-length */ {
      append("GeneratedJsonAdapter(").append("TerminalsBatchUploadResponseApiModel").append(')') }
}

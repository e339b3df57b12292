/*
 * Converts TerminalsBatchUploadRequestApiModel to and from a JSON object with the single key data,
 * which holds the request body. fromJson ignores any other keys and fails if data is absent or
 * null. toJson writes the body back under the same name.
 */
package com.fenvevo.merchant.reader.generated.offline.batchupload.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TerminalsBatchUploadRequestApiModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TerminalsBatchUploadRequestApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val terminalsBatchUploadRequestDataApiModelAdapter:
      JsonAdapter<TerminalsBatchUploadRequestDataApiModel> =
      moshi.adapter(TerminalsBatchUploadRequestDataApiModel::class.java, emptySet(), "data")

  public override fun fromJson(reader: JsonReader): TerminalsBatchUploadRequestApiModel {
    var data: TerminalsBatchUploadRequestDataApiModel? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A data key that is present but null fails here, reported under the property name data_,
        // the same name missingProperty uses below.
        0 -> data = terminalsBatchUploadRequestDataApiModelAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached only after the whole object is read, so data holds the last value seen if the key
    // appeared more than once.
    return TerminalsBatchUploadRequestApiModel(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: TerminalsBatchUploadRequestApiModel?) {
    // A null request is refused; wrap this adapter with nullSafe() to write one.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    terminalsBatchUploadRequestDataApiModelAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  /**
   * The capacity 57 is 21 for the prefix, 35 for the class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("TerminalsBatchUploadRequestApiModel").append(')') }
}

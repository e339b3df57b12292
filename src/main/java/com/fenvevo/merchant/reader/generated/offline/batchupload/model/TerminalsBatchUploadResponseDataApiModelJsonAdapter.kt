/*
 * Converts TerminalsBatchUploadResponseDataApiModel to and from a JSON object with the keys id and
 * crypto_header. Both values are strings, handled by a non-null and a nullable adapter. fromJson
 * notes in mask0 whether crypto_header appeared. If it did, the plain constructor is called; if
 * not, the cached defaults constructor is called so that cryptoHeader takes its declared null
 * default.
 */
package com.fenvevo.merchant.reader.generated.offline.batchupload.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class TerminalsBatchUploadResponseDataApiModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TerminalsBatchUploadResponseDataApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "crypto_header")

  /**
   * Both adapters come from the same String type. This one rejects null, while the one below
   * accepts it, matching id being required and cryptoHeader optional.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "cryptoHeader")

  @Volatile
  private var constructorRef:
      Constructor<TerminalsBatchUploadResponseDataApiModel>? = null

  override fun fromJson(reader: JsonReader): TerminalsBatchUploadResponseDataApiModel {
    var id: String? = null
    var cryptoHeader: String? = null
    // All bits start set; only bit 1, the zero-based position of cryptoHeader, is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> {
          // The bit is cleared even for "crypto_header": null, so a present null takes the
          // direct-constructor path.
          cryptoHeader = nullableStringAdapter.fromJson(reader)
          // cryptoHeader is an optional property and will be set to null if absent
          mask0 = mask0 and 0x00000002.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffd is -1 with bit 1 cleared, so this branch means crypto_header was present; for
    // input {"id":"x"} mask0 stays -1 and the reflective branch runs instead.
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return TerminalsBatchUploadResponseDataApiModel(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          cryptoHeader = cryptoHeader
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<TerminalsBatchUploadResponseDataApiModel> =
          this.constructorRef ?:
              TerminalsBatchUploadResponseDataApiModel::class.java.getDeclaredConstructor(
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // With mask0 = -1, bit 1 is set, so the constructor ignores the passed cryptoHeader (null
      // here) and applies the default; a missing id still throws first.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          cryptoHeader,
          mask0,
          /*DefaultConstructorMarker*/ null
      )
    }
  }

  /**
   * A null cryptoHeader is handed to the nullable adapter, and the writer's serializeNulls setting
   * decides whether crypto_header is emitted.
   */
  override fun toJson(writer: JsonWriter, value_: TerminalsBatchUploadResponseDataApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("crypto_header")
    nullableStringAdapter.toJson(writer, value_.cryptoHeader)
    writer.endObject()
  }

  /**
   * Capacity 62 is 21 for the prefix, 40 for the class name and 1 for ")".
   */
  override fun toString(): String = buildString(62) /* ktlint-disable max-line-length */ {
      append("GeneratedJsonAdapter(").append("TerminalsBatchUploadResponseDataApiModel").append(')')
      }
}

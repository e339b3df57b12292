/*
 * Converts TerminalAffiliateApiModel to and from a JSON object with the keys
 * foreign_transaction_id and tags, using value adapters taken from the supplied Moshi instance.
 * While reading, a bit mask records which keys were seen. If both keys were seen, the constructor
 * is called directly. Otherwise a cached reflective constructor lets Kotlin fill in the defaults.
 */
package com.fenvevo.merchant.reader.generated.offline.batchupload.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated from [TerminalAffiliateApiModel]. Fields: foreignTransactionId,tags.
 */
@kotlin.Suppress("DEPRECATION")
public class TerminalAffiliateApiModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TerminalAffiliateApiModel>() {
  /**
   * The indexes follow this order and match the when branches in fromJson: 0 is
   * foreign_transaction_id and 1 is tags.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "foreign_transaction_id",
      "tags")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "foreignTransactionId")

  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Any::class.java), emptySet(), "tags")

  @Volatile
  private var constructorRef: Constructor<TerminalAffiliateApiModel>? = null

  override fun fromJson(reader: JsonReader): TerminalAffiliateApiModel {
    var foreignTransactionId: String? = null
    var tags: Map<String, Any>? = null
    // Each set bit marks a parameter that is still to be defaulted, so starting from -1 means
    // every parameter is defaulted until its key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          foreignTransactionId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          tags = nullableMapOfStringAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown keys are skipped together with their values rather than failing the read.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means bits 0 and 1 were both cleared, so both keys appeared, even if a value was
    // JSON null, and no default is needed.
    if (mask0 == 0xfffffffc.toInt()) {
      return TerminalAffiliateApiModel(
        foreignTransactionId = foreignTransactionId,
        tags = tags
      )
    } else {
      // The synthetic constructor takes the mask as an extra int. For example, if only tags is
      // present, mask0 stays 0xfffffffd, and bit 0 tells the constructor to default
      // foreignTransactionId.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: TerminalAffiliateApiModel::class.java.getDeclaredConstructor(
          String::class.java, Map::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      return localConstructor.newInstance(
        foreignTransactionId,
        tags,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: TerminalAffiliateApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("foreign_transaction_id")
    nullableStringAdapter.toJson(writer, value_.foreignTransactionId)
    writer.name("tags")
    nullableMapOfStringAnyAdapter.toJson(writer, value_.tags)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(TerminalAffiliateApiModel)"
}

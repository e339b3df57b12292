/*
 * Converts OfflineDetails to and from a JSON object with the keys id, storedAt,
 * cardPresentDetails, amountDetails and requiresUpload, handing each value to an adapter taken
 * from the Moshi instance at construction. fromJson reads keys in any order and skips unknown
 * ones. It records in a bit mask which defaulted fields were present, then builds the object
 * directly, or through Kotlin's default-argument constructor found by reflection and cached.
 * toJson writes all five keys in a fixed order.
 */
package com.stripe.stripeterminal.external.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

internal class OfflineDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OfflineDetails>() {
  /**
   * selectName returns the position of a key in this list, so the order here fixes the numeric
   * cases in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "storedAt",
      "cardPresentDetails", "amountDetails", "requiresUpload")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
      String::class.java, emptySet(), "id")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java,
      emptySet(), "storedAt")

  private val nullableOfflineCardPresentDetailsAdapter:
      JsonAdapter<OfflineCardPresentDetails?> =
      moshi.adapter(OfflineCardPresentDetails::class.java, emptySet(), "cardPresentDetails")

  private val nullableAmountDetailsAdapter: JsonAdapter<AmountDetails?> =
      moshi.adapter(AmountDetails::class.java, emptySet(), "amountDetails")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "requiresUpload")

  /**
   * Cached default-argument constructor, filled on first use in fromJson; concurrent first calls
   * may each look it up, and every such write stores the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<OfflineDetails>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("OfflineDetails").append(')')
    }

  override fun fromJson(reader: JsonReader): OfflineDetails = reader.run {
    var id: String? = null
    var storedAt: Date? = null
    var cardPresentDetails: OfflineCardPresentDetails? = null
    var amountDetails: AmountDetails? = null
    // Starts as false so the value passed to the default-argument constructor is non-null even
    // when the key is absent; that constructor still applies the declared default because the mask
    // bit stays set.
    var requiresUpload: Boolean? = false
    // All bits set, and each set bit makes the matching constructor parameter take its default;
    // bits 0, 2, 3 and 4 are cleared as id, cardPresentDetails, amountDetails and requiresUpload
    // are read, while bit 1 (storedAt) has no default and stays set.
    var mask0 = -1
    beginObject()
    while (hasNext()) {
      when (selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          skipName()
          skipValue()
        }
        0 -> {
          // An explicit JSON null is accepted for id and still counts as provided.
          id = nullableStringAdapter.fromJson(this)
          mask0 = mask0 and (1.inv())
        }
        // A JSON null for storedAt fails here, while a missing storedAt key fails later as a
        // missing property.
        1 -> storedAt = dateAdapter.fromJson(this) ?: throw Util.unexpectedNull("storedAt",
            "storedAt", this)
        2 -> {
          cardPresentDetails = nullableOfflineCardPresentDetailsAdapter.fromJson(this)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          amountDetails = nullableAmountDetailsAdapter.fromJson(this)
          mask0 = mask0 and (8.inv())
        }
        4 -> {
          requiresUpload = booleanAdapter.fromJson(this)
              ?: throw Util.unexpectedNull("requiresUpload", "requiresUpload", this)
          mask0 = mask0 and (16.inv())
        }
      }
    }
    endObject()
    // 0xffffffe2 is -1 with bits 0, 2, 3 and 4 cleared, meaning every defaulted key was seen; a
    // body with only id and storedAt leaves mask0 at 0xfffffffe, so the else branch runs and the
    // constructor fills in defaults for bits 2, 3 and 4.
    if (mask0 == 0xffffffe2.toInt()) {
      // All parameters with defaults are provided, invoke the constructor and return the result
      OfflineDetails(
        id = id,
        storedAt = storedAt ?: throw Util.missingProperty("storedAt", "storedAt", this),
        cardPresentDetails = cardPresentDetails,
        amountDetails = amountDetails,
        requiresUpload = requiresUpload!!
      )
    } else {
      // Reflectively invoke the synthetic constructor for defaults, which returns the result
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this@OfflineDetailsJsonAdapter.constructorRef ?:
          OfflineDetails::class.java.getDeclaredConstructor(String::class.java, Date::class.java,
          OfflineCardPresentDetails::class.java, AmountDetails::class.java, Boolean::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this@OfflineDetailsJsonAdapter.constructorRef = it }
      // Arguments follow the parameter types given to getDeclaredConstructor, with the mask last
      // before the marker.
      localConstructor.newInstance(
        id,
        storedAt ?: throw Util.missingProperty("storedAt", "storedAt", this),
        cardPresentDetails,
        amountDetails,
        requiresUpload,
        mask0,
        /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: OfflineDetails?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written on each call, in the same key order as the options list.
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("storedAt")
    dateAdapter.toJson(writer, value.storedAt)
    writer.name("cardPresentDetails")
    nullableOfflineCardPresentDetailsAdapter.toJson(writer, value.cardPresentDetails)
    writer.name("amountDetails")
    nullableAmountDetailsAdapter.toJson(writer, value.amountDetails)
    writer.name("requiresUpload")
    booleanAdapter.toJson(writer, value.requiresUpload)
    writer.endObject()
  }
}

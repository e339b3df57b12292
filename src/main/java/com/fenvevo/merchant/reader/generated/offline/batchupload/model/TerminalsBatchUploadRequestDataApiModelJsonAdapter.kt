/*
 * Converts TerminalsBatchUploadRequestDataApiModel to and from a JSON object with the keys
 * mobile_app, mobile_device, reader, terminals, affiliate and mobile_host_app, and hands each
 * value to an adapter obtained from the Moshi instance. fromJson collects the six values into
 * locals, records in a bit mask which of the two optional keys appeared, and then checks that the
 * four required values are present. It then builds the model either through the plain constructor
 * or through Kotlin's defaults constructor, looked up by reflection and cached. toJson writes all
 * six keys in a fixed order.
 */
package com.fenvevo.merchant.reader.generated.offline.batchupload.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class TerminalsBatchUploadRequestDataApiModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TerminalsBatchUploadRequestDataApiModel>() {
  /**
   * selectName returns the position of the matched key in this list, so 0 to 5 in fromJson's when
   * branches must stay in this order; an unlisted key yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("mobile_app", "mobile_device",
      "reader", "terminals", "affiliate", "mobile_host_app")

  /**
   * The four adapters for required fields are typed non-null, and fromJson turns a null result
   * from any of them into an error instead of storing it.
   */
  private val mobileAppApiModelAdapter: JsonAdapter<MobileAppApiModel> =
      moshi.adapter(MobileAppApiModel::class.java, emptySet(), "mobileApp")

  private val mobileDeviceApiModelAdapter: JsonAdapter<MobileDeviceApiModel> =
      moshi.adapter(MobileDeviceApiModel::class.java, emptySet(), "mobileDevice")

  private val readerApiModelAdapter: JsonAdapter<ReaderApiModel> =
      moshi.adapter(ReaderApiModel::class.java, emptySet(), "reader")

  private val listOfTerminalApiModelAdapter: JsonAdapter<List<TerminalApiModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TerminalApiModel::class.java),
      emptySet(), "terminals")

  /**
   * These two are typed nullable, so an explicit JSON null for affiliate or mobile_host_app is
   * stored as null rather than rejected.
   */
  private val nullableAffiliateApiModelAdapter: JsonAdapter<AffiliateApiModel?> =
      moshi.adapter(AffiliateApiModel::class.java, emptySet(), "affiliate")

  private val nullableMobileHostAppApiModelAdapter: JsonAdapter<MobileHostAppApiModel?> =
      moshi.adapter(MobileHostAppApiModel::class.java, emptySet(), "mobileHostApp")

  @Volatile
  private var constructorRef:
      Constructor<TerminalsBatchUploadRequestDataApiModel>? = null

  override fun fromJson(reader: JsonReader): TerminalsBatchUploadRequestDataApiModel {
    var mobileApp: MobileAppApiModel? = null
    var mobileDevice: MobileDeviceApiModel? = null
    var reader_: ReaderApiModel? = null
    var terminals: List<TerminalApiModel>? = null
    var affiliate: AffiliateApiModel? = null
    var mobileHostApp: MobileHostAppApiModel? = null
    // Starts with every bit set; bit 4 stands for affiliate and bit 5 for mobileHostApp, which are
    // the zero-based parameter positions that the defaults constructor reads from this mask.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required key throws at once, naming both the Kotlin property
        // and the JSON key; if a key repeats, the last value wins.
        0 -> mobileApp = mobileAppApiModelAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("mobileApp", "mobile_app", reader)
        1 -> mobileDevice = mobileDeviceApiModelAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("mobileDevice", "mobile_device", reader)
        2 -> reader_ = readerApiModelAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("reader_", "reader", reader)
        3 -> terminals = listOfTerminalApiModelAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("terminals", "terminals", reader)
        4 -> {
          // Clearing the bit means "key seen", even when its value is null, so a present null is
          // passed through instead of the property's declared default.
          affiliate = nullableAffiliateApiModelAdapter.fromJson(reader)
          // affiliate is an optional property
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          mobileHostApp = nullableMobileHostAppApiModelAdapter.fromJson(reader)
          // mobileHostApp is an optional property
          mask0 = mask0 and 0x00000020.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name and its whole value, nested objects included, are consumed so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffcf is -1 with bits 4 and 5 cleared, so this branch runs only when both optional keys
    // were read; for example, with affiliate seen but not mobile_host_app, mask0 is 0xffffffef and
    // the reflective branch runs.
    if (mask0 == 0xffffffcf.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return TerminalsBatchUploadRequestDataApiModel(
          mobileApp = mobileApp ?: throw Util.missingProperty("mobileApp", "mobile_app", reader),
          mobileDevice =
              mobileDevice ?: throw Util.missingProperty("mobileDevice", "mobile_device", reader),
          reader = reader_ ?: throw Util.missingProperty("reader_", "reader", reader),
          terminals = terminals ?: throw Util.missingProperty("terminals", "terminals", reader),
          affiliate = affiliate,
          mobileHostApp = mobileHostApp
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<TerminalsBatchUploadRequestDataApiModel> =
          this.constructorRef ?:
              TerminalsBatchUploadRequestDataApiModel::class.java.getDeclaredConstructor(
              MobileAppApiModel::class.java, MobileDeviceApiModel::class.java,
              ReaderApiModel::class.java, List::class.java, AffiliateApiModel::class.java,
              MobileHostAppApiModel::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The required values are checked in declaration order, so the first one missing is the one
      // reported; mask0 tells the constructor which parameters to replace with their defaults, and
      // the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          mobileApp ?: throw Util.missingProperty("mobileApp", "mobile_app", reader),
          mobileDevice ?: throw Util.missingProperty("mobileDevice", "mobile_device", reader),
          reader_ ?: throw Util.missingProperty("reader_", "reader", reader),
          terminals ?: throw Util.missingProperty("terminals", "terminals", reader),
          affiliate,
          mobileHostApp,
          mask0,
          /*DefaultConstructorMarker*/ null
      )
    }
  }

  /**
   * Optional fields are written through the nullable adapters; whether a null affiliate or
   * mobileHostApp appears in the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: TerminalsBatchUploadRequestDataApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mobile_app")
    mobileAppApiModelAdapter.toJson(writer, value_.mobileApp)
    writer.name("mobile_device")
    mobileDeviceApiModelAdapter.toJson(writer, value_.mobileDevice)
    writer.name("reader")
    readerApiModelAdapter.toJson(writer, value_.reader)
    writer.name("terminals")
    listOfTerminalApiModelAdapter.toJson(writer, value_.terminals)
    writer.name("affiliate")
    nullableAffiliateApiModelAdapter.toJson(writer, value_.affiliate)
    writer.name("mobile_host_app")
    nullableMobileHostAppApiModelAdapter.toJson(writer, value_.mobileHostApp)
    writer.endObject()
  }

  /**
   * Capacity 61 is the exact label length: 21 characters for "GeneratedJsonAdapter(", 39 for the
   * class name and 1 for ")".
   */
  override fun toString(): String = buildString(61) /* ktlint-disable max-line-length */ {
      append("GeneratedJsonAdapter(").append("TerminalsBatchUploadRequestDataApiModel").append(')') }
}

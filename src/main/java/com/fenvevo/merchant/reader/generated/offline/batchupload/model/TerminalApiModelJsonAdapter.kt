/*
 * Converts TerminalApiModel to and from a JSON object keyed by snake_case names. fromJson reads
 * each recognised key into a local through a per-field adapter and records in a bit mask which
 * optional fields were present. It then builds the model with the ordinary constructor if all were
 * present, and otherwise through a cached reflective constructor that lets the model's defaults
 * fill the gaps. toJson names all thirteen keys in a fixed order. The options list, the when
 * branches and the constructor parameter order must stay aligned.
 */
package com.fenvevo.merchant.reader.generated.offline.batchupload.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.fenvevo.merchant.reader.generated.offline.batchupload.model.TerminalApiModel.CardType
import com.fenvevo.merchant.reader.generated.offline.batchupload.model.TerminalApiModel.ClientChecks
import com.fenvevo.merchant.reader.generated.offline.batchupload.model.TerminalApiModel.OfflineResult
import java.lang.reflect.Constructor

public class TerminalApiModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TerminalApiModel>() {
  /**
   * selectName returns a key's index in this list, so this order decides which when branch handles
   * each key; a key not in the list yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("client_start_time",
      "client_timezone", "total_amount", "reader_responses", "affiliate", "card_type",
      "client_checks", "description", "installments", "location", "tax_rate", "tip_amount",
      "offline_result")

  /**
   * Shared by client_start_time and client_timezone; as an Any adapter it accepts whatever JSON
   * value appears and yields maps, lists, strings, doubles, booleans or null without any type
   * check.
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java,
      emptySet(), "clientStartTime")

  /**
   * The declared type is non-null, but a JSON null can still come back from it, and fromJson turns
   * that into an unexpectedNull error.
   */
  private val moneyApiModelAdapter: JsonAdapter<MoneyApiModel> =
      moshi.adapter(MoneyApiModel::class.java, emptySet(), "totalAmount")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "readerResponses")

  private val nullableTerminalAffiliateApiModelAdapter: JsonAdapter<TerminalAffiliateApiModel?> =
      moshi.adapter(TerminalAffiliateApiModel::class.java, emptySet(), "affiliate")

  private val nullableCardTypeAdapter: JsonAdapter<CardType?> = moshi.adapter(CardType::class.java,
      emptySet(), "cardType")

  private val nullableListOfClientChecksAdapter: JsonAdapter<List<ClientChecks>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ClientChecks::class.java),
      emptySet(), "clientChecks")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  /**
   * Boxed Integer, so a JSON null becomes null instead of failing as a primitive int would.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "installments")

  private val nullableLocationApiModelAdapter: JsonAdapter<LocationApiModel?> =
      moshi.adapter(LocationApiModel::class.java, emptySet(), "location")

  private val nullableTaxRateApiModelAdapter: JsonAdapter<TaxRateApiModel?> =
      moshi.adapter(TaxRateApiModel::class.java, emptySet(), "taxRate")

  private val nullableMoneyApiModelAdapter: JsonAdapter<MoneyApiModel?> =
      moshi.adapter(MoneyApiModel::class.java, emptySet(), "tipAmount")

  private val nullableOfflineResultAdapter: JsonAdapter<OfflineResult?> =
      moshi.adapter(OfflineResult::class.java, emptySet(), "offlineResult")

  @Volatile
  private var constructorRef: Constructor<TerminalApiModel>? = null

  override fun fromJson(reader: JsonReader): TerminalApiModel {
    // Locals start as null so that a required field that never appeared can be caught after the
    // loop; for optional fields a read null is a legitimate value, so their presence is tracked by
    // mask0 instead.
    var clientStartTime: Any? = null
    var clientTimezone: Any? = null
    var totalAmount: MoneyApiModel? = null
    var readerResponses: List<String>? = null
    var affiliate: TerminalAffiliateApiModel? = null
    var cardType: CardType? = null
    var clientChecks: List<ClientChecks>? = null
    var description: String? = null
    var installments: Int? = null
    var location: LocationApiModel? = null
    var taxRate: TaxRateApiModel? = null
    var tipAmount: MoneyApiModel? = null
    var offlineResult: OfflineResult? = null
    // -1 has all 32 bits set; bit n stands for constructor parameter n, and a set bit asks the
    // defaults constructor to use that parameter's default. Only bits 4 to 12, the nine optional
    // fields, are ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> clientStartTime = nullableAnyAdapter.fromJson(reader)
        1 -> clientTimezone = nullableAnyAdapter.fromJson(reader)
        // An explicit JSON null is rejected here by unexpectedNull, while a missing key is only
        // caught after the loop by missingProperty.
        2 -> totalAmount = moneyApiModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "totalAmount", "total_amount", reader)
        3 -> readerResponses = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "readerResponses", "reader_responses", reader)
        4 -> {
          // The bit is cleared whenever the key appears, even with a null value, so a null that is
          // present overrides the constructor default instead of letting it apply.
          affiliate = nullableTerminalAffiliateApiModelAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 4).inv()
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          cardType = nullableCardTypeAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 5).inv()
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          clientChecks = nullableListOfClientChecksAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 6).inv()
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          description = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 7).inv()
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          installments = nullableIntAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 8).inv()
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          location = nullableLocationApiModelAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 9).inv()
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          taxRate = nullableTaxRateApiModelAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 10).inv()
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          tipAmount = nullableMoneyApiModelAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 11).inv()
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          offlineResult = nullableOfflineResultAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 12).inv()
          mask0 = mask0 and 0xffffefff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader positioned at the next name.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, so an enclosing adapter resumes after this object.
    reader.endObject()
    // 0xffffe00f is -1 with bits 4 to 12 cleared, which is reached only when all nine optional
    // keys were read. For example, a body with just total_amount, reader_responses and affiliate
    // leaves mask0 at 0xffffffef, so the reflective branch runs and the other eight optional
    // parameters take their defaults. Both branches throw missingProperty when total_amount or
    // reader_responses never appeared.
    return if (mask0 == 0xffffe00f.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      TerminalApiModel(
          clientStartTime = clientStartTime,
          clientTimezone = clientTimezone,
          totalAmount = totalAmount ?: throw Util.missingProperty("totalAmount", "total_amount",
              reader),
          readerResponses = readerResponses ?:
              throw Util.missingProperty("readerResponses", "reader_responses", reader),
          affiliate = affiliate,
          cardType = cardType,
          clientChecks = clientChecks,
          description = description,
          installments = installments,
          location = location,
          taxRate = taxRate,
          tipAmount = tipAmount,
          offlineResult = offlineResult
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (cached on the first use of each
      // possible combination of `mask`s)
      @Suppress("UNCHECKED_CAST")
      (this.constructorRef ?:
          TerminalApiModel::class.java.getDeclaredConstructor(*arrayOf(
          Any::class.java,
          Any::class.java,
          MoneyApiModel::class.java,
          List::class.java,
          TerminalAffiliateApiModel::class.java,
          CardType::class.java,
          List::class.java,
          String::class.java,
          Int::class.javaObjectType,
          LocationApiModel::class.java,
          TaxRateApiModel::class.java,
          MoneyApiModel::class.java,
          OfflineResult::class.java,
          Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER,
          )).also { this.constructorRef = it }).newInstance(
          clientStartTime,
          clientTimezone,
          totalAmount ?: throw Util.missingProperty("totalAmount", "total_amount", reader),
          readerResponses ?: throw Util.missingProperty("readerResponses", "reader_responses",
              reader),
          affiliate,
          cardType,
          clientChecks,
          description,
          installments,
          location,
          taxRate,
          tipAmount,
          offlineResult,
          mask0,
          null
      )
    }
  }

  /**
   * Names every field in the options order whatever its value; with the writer's serializeNulls
   * off, a key whose value is null is dropped from the output.
   */
  override fun toJson(writer: JsonWriter, value: TerminalApiModel?) {
    // A null model is refused here; a caller that needs nulls must wrap this adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("client_start_time")
    nullableAnyAdapter.toJson(writer, value.clientStartTime)
    writer.name("client_timezone")
    nullableAnyAdapter.toJson(writer, value.clientTimezone)
    writer.name("total_amount")
    moneyApiModelAdapter.toJson(writer, value.totalAmount)
    writer.name("reader_responses")
    listOfStringAdapter.toJson(writer, value.readerResponses)
    writer.name("affiliate")
    nullableTerminalAffiliateApiModelAdapter.toJson(writer, value.affiliate)
    writer.name("card_type")
    nullableCardTypeAdapter.toJson(writer, value.cardType)
    writer.name("client_checks")
    nullableListOfClientChecksAdapter.toJson(writer, value.clientChecks)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("installments")
    nullableIntAdapter.toJson(writer, value.installments)
    writer.name("location")
    nullableLocationApiModelAdapter.toJson(writer, value.location)
    writer.name("tax_rate")
    nullableTaxRateApiModelAdapter.toJson(writer, value.taxRate)
    writer.name("tip_amount")
    nullableMoneyApiModelAdapter.toJson(writer, value.tipAmount)
    writer.name("offline_result")
    nullableOfflineResultAdapter.toJson(writer, value.offlineResult)
    writer.endObject()
  }

  /**
   * The capacity 38 is 21 for the prefix, 16 for the class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("TerminalApiModel").append(')') }
}

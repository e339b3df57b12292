/*
 * An immutable proto3 message records a contactless tap-to-pay error: an outcome code, SDK and
 * merchant/intent/charge identifiers, raw APDU traffic, the EMV response, an error text,
 * application IDs and a transaction type. Values are gathered in the mutable Builder, which
 * build() freezes into the message, or are given straight to the constructor. The companion
 * ADAPTER turns a message into bytes and back. Fields still at their proto3 default
 * (OUTCOME_INVALID, TRANSACTION_TYPE_INVALID, an empty string or an empty list) are left out of
 * the bytes. Unknown tags and unrecognised enum numbers survive a decode–encode round trip as
 * unknownFields.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.observability_schema

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import com.squareup.wire.WireField.Label.REPEATED
import com.squareup.wire.`internal`.checkElementsNotNull
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.sanitize

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

import okio.ByteString

/**
 * Every constructor default equals the proto3 default that the adapter skips, so an event built
 * with no arguments encodes to just its unknownFields bytes. The list arguments go through
 * immutableCopyOf below, not straight into the fields.
 */
class TapToPayAndroidContactlessErrorEvent(
  outcome: Outcome = Outcome.OUTCOME_INVALID,
  sdk_version: String = "",
  merchant_id: String = "",
  intent_id: String = "",
  charge_id: String = "",
  apdu_commands: List<String> = emptyList(),
  apdu_tlv_responses: List<String> = emptyList(),
  emv_response: String = "",
  error_message: String = "",
  application_id: String = "",
  available_application_ids: List<String> = emptyList(),
  transaction_type: TransactionType = TransactionType.TRANSACTION_TYPE_INVALID,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TapToPayAndroidContactlessErrorEvent, TapToPayAndroidContactlessErrorEvent.Builder>(ADAPTER,
    unknownFields) {
  /**
   * With label OMIT_IDENTITY, an outcome of OUTCOME_INVALID is never written and decodes back to
   * OUTCOME_INVALID, so the two cases can't be told apart on the wire.
   */
  @WireField(
    tag = 1,
    adapter =
        "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.TapToPayAndroidContactlessErrorEvent${'$'}Outcome#ADAPTER",
    label = OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  val outcome: Outcome = outcome

  @WireField(
    tag = 2,
    adapter =
        "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "sdkVersion",
    label = OMIT_IDENTITY,
    schemaIndex = 1,
  )
  @JvmField
  val sdk_version: String = sdk_version

  @WireField(
    tag = 3,
    adapter =
        "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "merchantId",
    label = OMIT_IDENTITY,
    schemaIndex = 2,
  )
  @JvmField
  val merchant_id: String = merchant_id

  @WireField(
    tag = 4,
    adapter =
        "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "intentId",
    label = OMIT_IDENTITY,
    schemaIndex = 3,
  )
  @JvmField
  val intent_id: String = intent_id

  /**
   * The wire tag is 10 but schemaIndex is 4: tags are not in declaration order, so any new field
   * must take an unused tag number, not the next index.
   */
  @WireField(
    tag = 10,
    adapter =
        "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "chargeId",
    label = OMIT_IDENTITY,
    schemaIndex = 4,
  )
  @JvmField
  val charge_id: String = charge_id

  @WireField(
    tag = 7,
    adapter =
        "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "emvResponse",
    label = OMIT_IDENTITY,
    schemaIndex = 7,
  )
  @JvmField
  val emv_response: String = emv_response

  @WireField(
    tag = 8,
    adapter =
        "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "errorMessage",
    label = OMIT_IDENTITY,
    schemaIndex = 8,
  )
  @JvmField
  val error_message: String = error_message

  @WireField(
    tag = 9,
    adapter =
        "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "applicationId",
    label = OMIT_IDENTITY,
    schemaIndex = 9,
  )
  @JvmField
  val application_id: String = application_id

  /**
   * Tag 11 with schemaIndex 11, while available_application_ids below has tag 12 and schemaIndex
   * 10, so tag order and schema order differ here too.
   */
  @WireField(
    tag = 11,
    adapter =
        "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.TapToPayAndroidContactlessErrorEvent${'$'}TransactionType#ADAPTER",
    jsonName = "transactionType",
    label = OMIT_IDENTITY,
    schemaIndex = 11,
  )
  @JvmField
  val transaction_type: TransactionType = transaction_type

  /**
   * APDU commands sent during the transaction.
   */
  @WireField(
    tag = 5,
    adapter =
        "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "apduCommands",
    label = REPEATED,
    schemaIndex = 5,
  )
  /**
   * Repeated field on tag 5: each element is written as its own tagged string, so an empty list
   * adds no bytes and decodes back to an empty list.
   */
  @JvmField
  val apdu_commands: List<String> = immutableCopyOf("apdu_commands", apdu_commands)

  /**
   * APDU responses in TLV (Tag-Length-Value) format received from the card.
   */
  @WireField(
    tag = 6,
    adapter =
        "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "apduTlvResponses",
    label = REPEATED,
    schemaIndex = 6,
  )
  @JvmField
  val apdu_tlv_responses: List<String> = immutableCopyOf("apdu_tlv_responses", apdu_tlv_responses)

  /**
   * Available application IDs.
   */
  @WireField(
    tag = 12,
    adapter =
        "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "availableApplicationIds",
    label = REPEATED,
    schemaIndex = 10,
  )
  @JvmField
  val available_application_ids: List<String> =
      immutableCopyOf("available_application_ids", available_application_ids)

  /**
   * Every field, unknownFields included, is copied into a fresh Builder, so newBuilder().build()
   * gives a message equal to this one. Lists are handed over as they are and skip the setters'
   * null-element checks, which they already passed when this message was built.
   */
  override fun newBuilder(): Builder = Builder().also { builder ->
    builder.outcome = outcome
    builder.sdk_version = sdk_version
    builder.merchant_id = merchant_id
    builder.intent_id = intent_id
    builder.charge_id = charge_id
    builder.apdu_commands = apdu_commands
    builder.apdu_tlv_responses = apdu_tlv_responses
    builder.emv_response = emv_response
    builder.error_message = error_message
    builder.application_id = application_id
    builder.available_application_ids = available_application_ids
    builder.transaction_type = transaction_type
    builder.addUnknownFields(unknownFields)
  }

  /**
   * Each parameter defaults to this message's current value, so copy(outcome = Outcome.DECLINED)
   * changes only the outcome. The result is built through the constructor, so its lists go through
   * immutableCopyOf again.
   */
  fun copy(
    outcome: Outcome = this.outcome,
    sdk_version: String = this.sdk_version,
    merchant_id: String = this.merchant_id,
    intent_id: String = this.intent_id,
    charge_id: String = this.charge_id,
    apdu_commands: List<String> = this.apdu_commands,
    apdu_tlv_responses: List<String> = this.apdu_tlv_responses,
    emv_response: String = this.emv_response,
    error_message: String = this.error_message,
    application_id: String = this.application_id,
    available_application_ids: List<String> = this.available_application_ids,
    transaction_type: TransactionType = this.transaction_type,
    unknownFields: ByteString = this.unknownFields
  ): TapToPayAndroidContactlessErrorEvent = TapToPayAndroidContactlessErrorEvent(outcome,
      sdk_version, merchant_id, intent_id, charge_id, apdu_commands, apdu_tlv_responses, emv_response,
      error_message, application_id, available_application_ids, transaction_type, unknownFields)

  /**
   * Unknown fields take part in equality: two events with the same declared fields but different
   * unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TapToPayAndroidContactlessErrorEvent) return false
    // unknownFields is compared before the declared fields, matching the order in which hashCode
    // folds them in.
    if (unknownFields != other.unknownFields) return false
    if (outcome != other.outcome) return false
    if (sdk_version != other.sdk_version) return false
    if (merchant_id != other.merchant_id) return false
    if (intent_id != other.intent_id) return false
    if (charge_id != other.charge_id) return false
    if (apdu_commands != other.apdu_commands) return false
    if (apdu_tlv_responses != other.apdu_tlv_responses) return false
    if (emv_response != other.emv_response) return false
    if (error_message != other.error_message) return false
    if (application_id != other.application_id) return false
    if (available_application_ids != other.available_application_ids) return false
    if (transaction_type != other.transaction_type) return false
    return true
  }

  /**
   * The hash is built once and kept in the inherited hashCode field, where 0 means not yet
   * computed. A message whose real hash comes out as 0 is therefore recomputed on every call. The
   * message is immutable, so a cached value can't go stale.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      // Start value: unknownFields' hash; each later step multiplies by 37 and adds the next
      // field's hash. With outcome hash h, the value after one step is unknownFields.hashCode() *
      // 37 + h. Int overflow simply wraps around.
      result = unknownFields.hashCode()
      result = result * 37 + outcome.hashCode()
      result = result * 37 + sdk_version.hashCode()
      result = result * 37 + merchant_id.hashCode()
      result = result * 37 + intent_id.hashCode()
      result = result * 37 + charge_id.hashCode()
      result = result * 37 + apdu_commands.hashCode()
      result = result * 37 + apdu_tlv_responses.hashCode()
      result = result * 37 + emv_response.hashCode()
      result = result * 37 + error_message.hashCode()
      result = result * 37 + application_id.hashCode()
      result = result * 37 + available_application_ids.hashCode()
      result = result * 37 + transaction_type.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * String fields pass through sanitize and enums print by constant name. Each list appears only
   * when non-empty, while every scalar field is always listed. An event with no APDU commands
   * shows no apdu_commands entry at all.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """outcome=$outcome"""
    result += """sdk_version=${sanitize(sdk_version)}"""
    result += """merchant_id=${sanitize(merchant_id)}"""
    result += """intent_id=${sanitize(intent_id)}"""
    result += """charge_id=${sanitize(charge_id)}"""
    if (apdu_commands.isNotEmpty()) result += """apdu_commands=${sanitize(apdu_commands)}"""
    if (apdu_tlv_responses.isNotEmpty()) result += """apdu_tlv_responses=${sanitize(apdu_tlv_responses)}"""
    result += """emv_response=${sanitize(emv_response)}"""
    result += """error_message=${sanitize(error_message)}"""
    result += """application_id=${sanitize(application_id)}"""
    if (available_application_ids.isNotEmpty()) result += """available_application_ids=${sanitize(available_application_ids)}"""
    result += """transaction_type=$transaction_type"""
    return result.joinToString(prefix = "TapToPayAndroidContactlessErrorEvent{", separator = ", ", postfix = "}")
  }

  /**
   * Each constant's value is its proto3 wire number. OUTCOME_INVALID (0) is the default the
   * adapter omits.
   */
  enum class Outcome(
    override val `value`: Int,
  ) : WireEnum {
    OUTCOME_INVALID(0),
    DECLINED(1),
    NO_MUTUALLY_SUPPORTED_APPLICATIONS(2),
    SEE_PHONE(3),
    SELECT_NEXT(4),
    RECOVERABLE_ERROR(5),
    IRRECOVERABLE_ERROR(6),
    DIFFERENT_CARD_USED(7),
    CARD_BLOCKED(8),
    ;

    companion object {
      /**
       * The EnumAdapter is given OUTCOME_INVALID as the identity value and hands
       * number-to-constant lookups to fromValue below.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<Outcome> = object : EnumAdapter<Outcome>(
        Outcome::class, 
        Syntax.PROTO_3, 
        OUTCOME_INVALID
      ) {
        override fun fromValue(`value`: Int): Outcome? = Outcome.fromValue(value)
      }

      @JvmStatic
      fun fromValue(`value`: Int): Outcome? = when (value) {
        0 -> OUTCOME_INVALID
        1 -> DECLINED
        2 -> NO_MUTUALLY_SUPPORTED_APPLICATIONS
        3 -> SEE_PHONE
        4 -> SELECT_NEXT
        5 -> RECOVERABLE_ERROR
        6 -> IRRECOVERABLE_ERROR
        7 -> DIFFERENT_CARD_USED
        8 -> CARD_BLOCKED
        else -> null
      }
    }
  }

  /**
   * Transaction kind, with proto3 wire numbers; 0 is the default and is never encoded.
   */
  enum class TransactionType(
    override val `value`: Int,
  ) : WireEnum {
    /**
     * Default when no transaction type is set.
     */
    TRANSACTION_TYPE_INVALID(0),
    PURCHASE(1),
    REFUND(2),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<TransactionType> = object :
          EnumAdapter<TransactionType>(
        TransactionType::class, 
        Syntax.PROTO_3, 
        TRANSACTION_TYPE_INVALID
      ) {
        override fun fromValue(`value`: Int): TransactionType? = TransactionType.fromValue(value)
      }

      @JvmStatic
      fun fromValue(`value`: Int): TransactionType? = when (value) {
        0 -> TRANSACTION_TYPE_INVALID
        1 -> PURCHASE
        2 -> REFUND
        else -> null
      }
    }
  }

  class Builder : Message.Builder<TapToPayAndroidContactlessErrorEvent, Builder>() {
    @JvmField
    var outcome: Outcome = Outcome.OUTCOME_INVALID

    @JvmField
    var sdk_version: String = ""

    @JvmField
    var merchant_id: String = ""

    @JvmField
    var intent_id: String = ""

    @JvmField
    var charge_id: String = ""

    @JvmField
    var apdu_commands: List<String> = emptyList()

    @JvmField
    var apdu_tlv_responses: List<String> = emptyList()

    @JvmField
    var emv_response: String = ""

    @JvmField
    var error_message: String = ""

    @JvmField
    var application_id: String = ""

    @JvmField
    var available_application_ids: List<String> = emptyList()

    @JvmField
    var transaction_type: TransactionType = TransactionType.TRANSACTION_TYPE_INVALID

    /**
     * Each setter uses apply, returning this Builder so calls can be chained, e.g.
     * Builder().outcome(Outcome.DECLINED).charge_id(id).build().
     */
    fun outcome(outcome: Outcome) = apply { this.outcome = outcome }

    fun sdk_version(sdk_version: String) = apply { this.sdk_version = sdk_version }

    fun merchant_id(merchant_id: String) = apply { this.merchant_id = merchant_id }

    fun intent_id(intent_id: String) = apply { this.intent_id = intent_id }

    fun charge_id(charge_id: String) = apply { this.charge_id = charge_id }

    fun apdu_commands(apdu_commands: List<String>) = apply {
      // checkElementsNotNull rejects a list holding a null element before it is stored. With a
      // List<String> parameter, only a Java caller can pass such a list.
      checkElementsNotNull(apdu_commands)
      this.apdu_commands = apdu_commands
    }

    fun apdu_tlv_responses(apdu_tlv_responses: List<String>) = apply {
      checkElementsNotNull(apdu_tlv_responses)
      this.apdu_tlv_responses = apdu_tlv_responses
    }

    fun emv_response(emv_response: String) = apply { this.emv_response = emv_response }

    fun error_message(error_message: String) = apply { this.error_message = error_message }

    fun application_id(application_id: String) = apply { this.application_id = application_id }

    fun available_application_ids(available_application_ids: List<String>) = apply {
      checkElementsNotNull(available_application_ids)
      this.available_application_ids = available_application_ids
    }

    fun transaction_type(transaction_type: TransactionType) = apply { this.transaction_type =
        transaction_type }

    /**
     * buildUnknownFields() supplies any unknown tags gathered on this builder, so fields seen
     * while decoding, or carried over by newBuilder, are kept in the built message.
     */
    override fun build(): TapToPayAndroidContactlessErrorEvent = TapToPayAndroidContactlessErrorEvent(
        outcome, sdk_version, merchant_id, intent_id, charge_id, apdu_commands, apdu_tlv_responses,
        emv_response, error_message, application_id, available_application_ids, transaction_type,
        buildUnknownFields())
  }

  companion object {
    /**
     * Adapter for the whole message: length-delimited when nested, proto3 syntax, with the type
     * URL and the source .proto path given to the ProtoAdapter base.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<TapToPayAndroidContactlessErrorEvent> =
        object : ProtoAdapter<TapToPayAndroidContactlessErrorEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      TapToPayAndroidContactlessErrorEvent::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.TapToPayAndroidContactlessErrorEvent", 
      PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/event_data.proto"
    ) {
      // The returned size must equal exactly what encode writes, so every field here has the same
      // skip condition as in encode. For example, sdk_version "1.2" adds 1 key byte + 1 length
      // byte + 3 data bytes = 5.
      override fun encodedSize(`value`: TapToPayAndroidContactlessErrorEvent): Int {
        var size = value.unknownFields.size
        if (value.outcome != Outcome.OUTCOME_INVALID) size += Outcome.ADAPTER.encodedSizeWithTag(1,
            value.outcome)
        if (value.sdk_version != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.sdk_version)
        if (value.merchant_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.merchant_id)
        if (value.intent_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
            value.intent_id)
        if (value.charge_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10,
            value.charge_id)
        // Repeated strings are not packed: each element costs its own key, length and bytes, and
        // an empty list adds 0.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(5, value.apdu_commands)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(6, value.apdu_tlv_responses)
        if (value.emv_response != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7,
            value.emv_response)
        if (value.error_message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8,
            value.error_message)
        if (value.application_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9,
            value.application_id)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(12,
            value.available_application_ids)
        // transaction_type comes after available_application_ids here and in encode, because
        // fields follow declaration order, not tag number.
        if (value.transaction_type != TransactionType.TRANSACTION_TYPE_INVALID)
            size += TransactionType.ADAPTER.encodedSizeWithTag(11, value.transaction_type)
        return size
      }

      // Writes each non-default field in declaration order, so tag 10 comes before tag 5 and tag
      // 12 before tag 11. Proto decoders accept fields in any order, which is what the decoder
      // below relies on.
      override fun encode(writer: ProtoWriter, `value`: TapToPayAndroidContactlessErrorEvent) {
        if (value.outcome != Outcome.OUTCOME_INVALID) Outcome.ADAPTER.encodeWithTag(writer, 1,
            value.outcome)
        if (value.sdk_version != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.sdk_version)
        if (value.merchant_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.merchant_id)
        if (value.intent_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.intent_id)
        if (value.charge_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.charge_id)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.apdu_commands)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6, value.apdu_tlv_responses)
        if (value.emv_response != "") ProtoAdapter.STRING.encodeWithTag(writer, 7,
            value.emv_response)
        if (value.error_message != "") ProtoAdapter.STRING.encodeWithTag(writer, 8,
            value.error_message)
        if (value.application_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 9,
            value.application_id)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 12, value.available_application_ids)
        if (value.transaction_type != TransactionType.TRANSACTION_TYPE_INVALID)
            TransactionType.ADAPTER.encodeWithTag(writer, 11, value.transaction_type)
        // Unknown fields go last, so bytes kept from an earlier decode are written back out
        // unchanged.
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the back, so these steps run in the exact reverse
      // order of the forward encode. The bytes come out the same, with unknownFields at the end.
      override fun encode(writer: ReverseProtoWriter, `value`: TapToPayAndroidContactlessErrorEvent) {
        writer.writeBytes(value.unknownFields)
        if (value.transaction_type != TransactionType.TRANSACTION_TYPE_INVALID)
            TransactionType.ADAPTER.encodeWithTag(writer, 11, value.transaction_type)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 12, value.available_application_ids)
        if (value.application_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 9,
            value.application_id)
        if (value.error_message != "") ProtoAdapter.STRING.encodeWithTag(writer, 8,
            value.error_message)
        if (value.emv_response != "") ProtoAdapter.STRING.encodeWithTag(writer, 7,
            value.emv_response)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6, value.apdu_tlv_responses)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.apdu_commands)
        if (value.charge_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.charge_id)
        if (value.intent_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.intent_id)
        if (value.merchant_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.merchant_id)
        if (value.sdk_version != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.sdk_version)
        if (value.outcome != Outcome.OUTCOME_INVALID) Outcome.ADAPTER.encodeWithTag(writer, 1,
            value.outcome)
      }

      // Starts every field at its proto3 default, so a missing tag decodes to the same value the
      // encoder would have skipped. For a scalar tag seen more than once, the last occurrence
      // wins.
      override fun decode(reader: ProtoReader): TapToPayAndroidContactlessErrorEvent {
        var outcome: Outcome = Outcome.OUTCOME_INVALID
        var sdk_version: String = ""
        var merchant_id: String = ""
        var intent_id: String = ""
        var charge_id: String = ""
        val apdu_commands: MutableList<String> = mutableListOf()
        val apdu_tlv_responses: MutableList<String> = mutableListOf()
        var emv_response: String = ""
        var error_message: String = ""
        var application_id: String = ""
        val available_application_ids: MutableList<String> = mutableListOf()
        var transaction_type: TransactionType = TransactionType.TRANSACTION_TYPE_INVALID
        // forEachTag runs the block for each tag in the input and returns the bytes of any tags
        // passed to addUnknownField or readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An outcome number with no constant, e.g. 9, is stored back as an unknown VARINT
            // field on tag 1 rather than failing the decode. outcome keeps its earlier value and
            // the number is re-emitted on encode.
            1 -> try {
              outcome = Outcome.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.`value`.toLong())
            }
            2 -> sdk_version = ProtoAdapter.STRING.decode(reader)
            3 -> merchant_id = ProtoAdapter.STRING.decode(reader)
            4 -> intent_id = ProtoAdapter.STRING.decode(reader)
            10 -> charge_id = ProtoAdapter.STRING.decode(reader)
            // Each occurrence of tag 5 appends one string, so commands keep their wire order.
            5 -> apdu_commands.add(ProtoAdapter.STRING.decode(reader))
            6 -> apdu_tlv_responses.add(ProtoAdapter.STRING.decode(reader))
            7 -> emv_response = ProtoAdapter.STRING.decode(reader)
            8 -> error_message = ProtoAdapter.STRING.decode(reader)
            9 -> application_id = ProtoAdapter.STRING.decode(reader)
            // Same recovery as for tag 1: an unrecognised transaction type number is kept as an
            // unknown VARINT on tag 11.
            11 -> try {
              transaction_type = TransactionType.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.`value`.toLong())
            }
            // Tag 12 entries are appended in order, like tags 5 and 6.
            12 -> available_application_ids.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable lists gathered above are passed to the constructor, which stores them
        // through immutableCopyOf.
        return TapToPayAndroidContactlessErrorEvent(
          outcome = outcome,
          sdk_version = sdk_version,
          merchant_id = merchant_id,
          intent_id = intent_id,
          charge_id = charge_id,
          apdu_commands = apdu_commands,
          apdu_tlv_responses = apdu_tlv_responses,
          emv_response = emv_response,
          error_message = error_message,
          application_id = application_id,
          available_application_ids = available_application_ids,
          transaction_type = transaction_type,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared. No declared field is marked for redaction, so identifiers,
      // APDU data and error text all remain in the redacted copy.
      override fun redact(`value`: TapToPayAndroidContactlessErrorEvent): TapToPayAndroidContactlessErrorEvent = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serialization version constant for this message class.
     */
    private const val serialVersionUID: Long = 0L

    /**
     * Builder DSL: build { outcome = Outcome.DECLINED; transaction_type = TransactionType.PURCHASE
     * } makes a Builder, runs the block on it and returns build(). Any field the block doesn't set
     * stays at its default.
     */
    inline fun build(body: Builder.() -> Unit): TapToPayAndroidContactlessErrorEvent = Builder().apply(body).build()
  }
}

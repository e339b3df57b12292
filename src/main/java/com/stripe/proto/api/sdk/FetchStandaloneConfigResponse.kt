/*
 * Models a configuration response as a tree of immutable proto3 messages built on the Wire
 * library. A top-level response holds an optional JackRabbitStandaloneConfig, which holds payment
 * settings, reader security, timeouts and transfer data, plus nested card-present options and
 * several int-backed enums. Each message class pairs with a mutable Builder, a copy method and a
 * companion ADAPTER. Bytes come in through an adapter's decode, which walks the tags and hands
 * nested fields to the nested adapters, and go out through encodedSize and two encode overloads
 * that must agree on which fields are written. Fields at their proto3 default are left off the
 * wire, unrecognised tags and enum numbers are kept as unknown bytes and written back, and redact
 * blanks fields marked redacted and drops those unknown bytes.
 */
package com.stripe.proto.api.sdk

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.WireField.Label
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import com.stripe.proto.api.sdk.FetchStandaloneConfigResponse.JackRabbitStandaloneConfig.PaymentSettings.CaptureMethod.CAPTURE_METHOD_INVALID
import com.stripe.proto.api.sdk.FetchStandaloneConfigResponse.JackRabbitStandaloneConfig.PaymentSettings.CardPresent.CardPresentCaptureMethod.CARD_PRESENT_CAPTURE_METHOD_INVALID
import com.stripe.proto.api.sdk.FetchStandaloneConfigResponse.JackRabbitStandaloneConfig.PaymentSettings.CardPresent.CardPresentRequestExtendedAuthorization.CARD_PRESENT_REQUEST_EXTENDED_AUTHORIZATION_INVALID
import com.stripe.proto.api.sdk.FetchStandaloneConfigResponse.JackRabbitStandaloneConfig.PaymentSettings.CardPresent.CardPresentRequestIncrementalAuthorization.CARD_PRESENT_REQUEST_INCREMENTAL_AUTHORIZATION_INVALID
import com.stripe.proto.api.sdk.FetchStandaloneConfigResponse.JackRabbitStandaloneConfig.PaymentSettings.CardPresent.Routing.CardPresentRoutingRequestedPriority.CARD_PRESENT_ROUTING_REQUESTED_PRIORITY_INVALID
import com.stripe.proto.api.sdk.FetchStandaloneConfigResponse.JackRabbitStandaloneConfig.ReaderSecurity.Refunds.RefundsAvailability.REFUNDS_AVAILABILITY_INVALID
import com.stripe.proto.api.sdk.FetchStandaloneConfigResponse.JackRabbitStandaloneConfig.ReaderSecurity.TransactionHistory.TransactionHistoryAvailability.TRANSACTION_HISTORY_AVAILABILITY_INVALID
import com.stripe.proto.api.sdk.FetchStandaloneConfigResponse.JackRabbitStandaloneConfig.ReaderSecurity.TransactionHistory.TransactionHistoryScope.TRANSACTION_HISTORY_SCOPE_INVALID
import okio.ByteString

/**
 * Outermost message; its only known field, tag 1, is the optional standalone config, and any other
 * tags read from the wire survive in unknownFields. When the config is absent, the encoded message
 * contains nothing but those unknown bytes.
 */
public class FetchStandaloneConfigResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse${'$'}JackRabbitStandaloneConfig#ADAPTER",
    schemaIndex = 0,
    label = Label.OMIT_IDENTITY,
    jsonName = "standaloneConfig",
  )
  @JvmField
  public val standalone_config: JackRabbitStandaloneConfig? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FetchStandaloneConfigResponse, FetchStandaloneConfigResponse.Builder>(ADAPTER,
    unknownFields) {
  /**
   * Copies the field and the preserved unknown bytes into a fresh Builder, so that build() on an
   * unmodified builder yields a message equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.standalone_config = standalone_config
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Every argument defaults to the current value, so naming just one argument replaces that field
   * and keeps the rest, unknown bytes included.
   */
  public fun copy(standalone_config: JackRabbitStandaloneConfig? = this.standalone_config,
      unknownFields: ByteString = this.unknownFields): FetchStandaloneConfigResponse =
      FetchStandaloneConfigResponse(standalone_config, unknownFields)

  /**
   * unknownFields takes part in equality, so two responses with the same config but different
   * preserved unknown bytes compare unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FetchStandaloneConfigResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (standalone_config != other.standalone_config) return false
    return true
  }

  /**
   * Caches the result in the inherited hashCode field, with 0 meaning "not yet computed"; a
   * message whose real hash works out to 0 is recomputed on every call, which is harmless because
   * the message is immutable.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null config contributes 0, so a null config and one whose own hash is 0 are told apart
      // only by equals.
      result = result * 37 + (standalone_config?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * The config appears only when it is non-null, so an empty response prints as
   * "FetchStandaloneConfigResponse{}".
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (standalone_config != null) result += """standalone_config=$standalone_config"""
    return result.joinToString(prefix = """FetchStandaloneConfigResponse{""", separator = """, """,
        postfix = """}""")
  }

  /**
   * Mutable counterpart used by newBuilder; unknown bytes are accumulated by the base Builder and
   * collected in build().
   */
  public class Builder : Message.Builder<FetchStandaloneConfigResponse, Builder>() {
    @JvmField
    public var standalone_config: JackRabbitStandaloneConfig? = null

    /**
     * buildUnknownFields() returns whatever addUnknownFields gathered, so unknown tags survive a
     * newBuilder/build round trip.
     */
    public override fun build(): FetchStandaloneConfigResponse =
        FetchStandaloneConfigResponse(standalone_config, buildUnknownFields())
  }

  /**
   * The config body holds six known fields, with tags 1 to 6. device_types_with_printer is a plain
   * constructor parameter rather than a property here; its property and field annotation are
   * declared in the class body so the incoming list can be copied first.
   */
  public class JackRabbitStandaloneConfig(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      schemaIndex = 0,
      label = Label.OMIT_IDENTITY,
    )
    @JvmField
    public val enabled: Boolean = false,
    @field:WireField(
      tag = 2,
      adapter = "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse${'$'}JackRabbitStandaloneConfig${'$'}PaymentSettings#ADAPTER",
      schemaIndex = 1,
      label = Label.OMIT_IDENTITY,
      jsonName = "paymentSettings",
    )
    @JvmField
    public val payment_settings: PaymentSettings? = null,
    device_types_with_printer: List<String> = listOf(),
    @field:WireField(
      tag = 4,
      adapter = "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse${'$'}JackRabbitStandaloneConfig${'$'}ReaderSecurity#ADAPTER",
      schemaIndex = 3,
      label = Label.OMIT_IDENTITY,
      jsonName = "readerSecurity",
    )
    @JvmField
    public val reader_security: ReaderSecurity? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse${'$'}JackRabbitStandaloneConfig${'$'}Timeouts#ADAPTER",
      schemaIndex = 4,
      label = Label.OMIT_IDENTITY,
    )
    @JvmField
    public val timeouts: Timeouts? = null,
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 5,
      label = Label.OMIT_IDENTITY,
      jsonName = "splashScreenContentUri",
    )
    @JvmField
    public val splash_screen_content_uri: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<JackRabbitStandaloneConfig, JackRabbitStandaloneConfig.Builder>(ADAPTER,
      unknownFields) {
    // schemaIndex 2 places this body-declared field between payment_settings (1) and
    // reader_security (3), matching its tag order in the constructor.
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 2,
      label = Label.REPEATED,
      jsonName = "deviceTypesWithPrinter",
    )
    @JvmField
    public val device_types_with_printer: List<String> =
        immutableCopyOf("device_types_with_printer", device_types_with_printer)

    // Hands the builder the already-immutable list. A builder user who wants to append must assign
    // a new list rather than mutate this one.
    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.enabled = enabled
      builder.payment_settings = payment_settings
      builder.device_types_with_printer = device_types_with_printer
      builder.reader_security = reader_security
      builder.timeouts = timeouts
      builder.splash_screen_content_uri = splash_screen_content_uri
      builder.addUnknownFields(unknownFields)
      return builder
    }

    // Passing a list here goes back through the constructor, so it is copied again into an
    // immutable list.
    public fun copy(
      enabled: Boolean = this.enabled,
      payment_settings: PaymentSettings? = this.payment_settings,
      device_types_with_printer: List<String> = this.device_types_with_printer,
      reader_security: ReaderSecurity? = this.reader_security,
      timeouts: Timeouts? = this.timeouts,
      splash_screen_content_uri: String = this.splash_screen_content_uri,
      unknownFields: ByteString = this.unknownFields,
    ): JackRabbitStandaloneConfig = JackRabbitStandaloneConfig(
      enabled,
      payment_settings,
      device_types_with_printer,
      reader_security,
      timeouts,
      splash_screen_content_uri,
      unknownFields
    )

    // Checks unknown bytes first and then each field in declaration order; the list compares
    // element by element, and the nested messages compare through their own equals.
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is JackRabbitStandaloneConfig) return false
      if (unknownFields != other.unknownFields) return false
      if (enabled != other.enabled) return false
      if (payment_settings != other.payment_settings) return false
      if (device_types_with_printer != other.device_types_with_printer) return false
      if (reader_security != other.reader_security) return false
      if (timeouts != other.timeouts) return false
      if (splash_screen_content_uri != other.splash_screen_content_uri) return false
      return true
    }

    // Folds the fields in declaration order using the multiplier 37, starting from the
    // unknown-bytes hash; null nested messages add 0. The result is cached the same way as in the
    // outer message.
    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + enabled.hashCode()
        result = result * 37 + (payment_settings?.hashCode() ?: 0)
        result = result * 37 + device_types_with_printer.hashCode()
        result = result * 37 + (reader_security?.hashCode() ?: 0)
        result = result * 37 + (timeouts?.hashCode() ?: 0)
        result = result * 37 + splash_screen_content_uri.hashCode()
        hashCode = result
      }
      return result
    }

    // enabled and splash_screen_content_uri are printed even at their defaults; nested messages
    // appear only when non-null, and the list appears only when it is non-empty.
    public override fun toString(): String {
      val result = mutableListOf<String>()
      result += """enabled=$enabled"""
      if (payment_settings != null) result += """payment_settings=$payment_settings"""
      if (device_types_with_printer.isNotEmpty())
          // sanitize is applied to the list and the string so that commas and braces inside values
          // cannot be mistaken for this format's separators.
          result += """device_types_with_printer=${sanitize(device_types_with_printer)}"""
      if (reader_security != null) result += """reader_security=$reader_security"""
      if (timeouts != null) result += """timeouts=$timeouts"""
      result += """splash_screen_content_uri=${sanitize(splash_screen_content_uri)}"""
      return result.joinToString(prefix = """JackRabbitStandaloneConfig{""", separator = """, """,
          postfix = """}""")
    }

    // Builder fields start at the same defaults as the constructor, so an untouched builder builds
    // the same message as an all-default constructor call.
    public class Builder : Message.Builder<JackRabbitStandaloneConfig, Builder>() {
      @JvmField
      public var enabled: Boolean = false

      @JvmField
      public var payment_settings: PaymentSettings? = null

      @JvmField
      public var device_types_with_printer: List<String> = listOf()

      @JvmField
      public var reader_security: ReaderSecurity? = null

      @JvmField
      public var timeouts: Timeouts? = null

      @JvmField
      public var splash_screen_content_uri: String = ""

      /**
       * The builder's list is passed to the constructor, which makes its own immutable copy.
       */
      public override fun build(): JackRabbitStandaloneConfig =
          JackRabbitStandaloneConfig(enabled, payment_settings, device_types_with_printer,
          reader_security, timeouts, splash_screen_content_uri, buildUnknownFields())
    }

    public companion object {
      /**
       * Length-delimited because this message travels inside its parent as a tag 2 byte string;
       * PROTO_3 selects proto3 rules for defaults and unknown enums.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<JackRabbitStandaloneConfig> = object :
          ProtoAdapter<JackRabbitStandaloneConfig>(
        FieldEncoding.LENGTH_DELIMITED,
        JackRabbitStandaloneConfig::class,
        "type.googleapis.com/com.stripe.proto.api.sdk.FetchStandaloneConfigResponse.JackRabbitStandaloneConfig",
        PROTO_3,
        null,
        "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
      ) {
        // Starts every field at its proto3 default, so any tag missing from the input leaves that
        // default in the result.
        public override fun decode(reader: ProtoReader): JackRabbitStandaloneConfig {
          var enabled: Boolean = false
          var payment_settings: PaymentSettings? = null
          // A mutable list collects repeated entries in wire order; the constructor turns it into
          // an immutable copy.
          val device_types_with_printer = mutableListOf<String>()
          var reader_security: ReaderSecurity? = null
          var timeouts: Timeouts? = null
          var splash_screen_content_uri: String = ""
          // forEachTag reads tags until the end of this message's bytes and returns the bytes of
          // every tag passed to readUnknownField.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // A scalar tag that appears more than once simply overwrites the earlier value, so
              // the last occurrence wins.
              1 -> enabled = ProtoAdapter.BOOL.decode(reader)
              // A second tag 2 replaces the earlier PaymentSettings outright rather than merging
              // into it.
              2 -> payment_settings = PaymentSettings.ADAPTER.decode(reader)
              // Each tag 3 occurrence appends one string, so three occurrences decode to a
              // three-element list in arrival order.
              3 -> device_types_with_printer.add(ProtoAdapter.STRING.decode(reader))
              4 -> reader_security = ReaderSecurity.ADAPTER.decode(reader)
              5 -> timeouts = Timeouts.ADAPTER.decode(reader)
              6 -> splash_screen_content_uri = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return JackRabbitStandaloneConfig(
            enabled = enabled,
            payment_settings = payment_settings,
            device_types_with_printer = device_types_with_printer,
            reader_security = reader_security,
            timeouts = timeouts,
            splash_screen_content_uri = splash_screen_content_uri,
            unknownFields = unknownFields
          )
        }

        // This size must match exactly what encode writes, since the parent uses it as the length
        // prefix; each skip condition here mirrors the one in both encode overloads.
        public override fun encodedSize(value: JackRabbitStandaloneConfig): Int {
          var size = value.unknownFields.size
          // For enabled = true this adds 2: one byte for the key (tag 1, varint) and one for the
          // value. false adds nothing because proto3 leaves it out.
          if (value.enabled != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.enabled)
          // A null payment_settings adds 0, because encodedSizeWithTag counts nothing for a null
          // value.
          size += PaymentSettings.ADAPTER.encodedSizeWithTag(2, value.payment_settings)
          size +=
              ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.device_types_with_printer)
          size += ReaderSecurity.ADAPTER.encodedSizeWithTag(4, value.reader_security)
          size += Timeouts.ADAPTER.encodedSizeWithTag(5, value.timeouts)
          // An empty URI is skipped, so an empty string and an absent field are indistinguishable
          // after decoding.
          if (value.splash_screen_content_uri != "")
              size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.splash_screen_content_uri)
          return size
        }

        // Writes fields in ascending tag order and appends the preserved unknown bytes after them.
        public override fun encode(writer: ProtoWriter, value: JackRabbitStandaloneConfig): Unit {
          if (value.enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.enabled)
          // Nested message fields need no explicit null check: encodeWithTag writes nothing for a
          // null value.
          PaymentSettings.ADAPTER.encodeWithTag(writer, 2, value.payment_settings)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3,
              value.device_types_with_printer)
          ReaderSecurity.ADAPTER.encodeWithTag(writer, 4, value.reader_security)
          Timeouts.ADAPTER.encodeWithTag(writer, 5, value.timeouts)
          if (value.splash_screen_content_uri != "")
              ProtoAdapter.STRING.encodeWithTag(writer, 6, value.splash_screen_content_uri)
          // Unknown bytes are written last, so after a round trip they follow the known fields,
          // whatever their original position.
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its buffer from the end toward the front, so the calls run in
        // the opposite order to the forward encode; the resulting bytes have the same layout, with
        // unknown bytes last.
        public override fun encode(writer: ReverseProtoWriter,
            value: JackRabbitStandaloneConfig): Unit {
          // Written first here because reverse writing puts it at the very end of the output.
          writer.writeBytes(value.unknownFields)
          if (value.splash_screen_content_uri != "")
              ProtoAdapter.STRING.encodeWithTag(writer, 6, value.splash_screen_content_uri)
          Timeouts.ADAPTER.encodeWithTag(writer, 5, value.timeouts)
          ReaderSecurity.ADAPTER.encodeWithTag(writer, 4, value.reader_security)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3,
              value.device_types_with_printer)
          PaymentSettings.ADAPTER.encodeWithTag(writer, 2, value.payment_settings)
          if (value.enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.enabled)
        }

        // Redaction recurses into the three nested messages and clears unknown bytes. The flag,
        // the device-type list and the splash URI pass through unchanged because none of them is
        // marked redacted.
        public override fun redact(value: JackRabbitStandaloneConfig): JackRabbitStandaloneConfig =
            value.copy(
          payment_settings = value.payment_settings?.let(PaymentSettings.ADAPTER::redact),
          reader_security = value.reader_security?.let(ReaderSecurity.ADAPTER::redact),
          timeouts = value.timeouts?.let(Timeouts.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Fixed serialization id for this message class.
       */
      private const val serialVersionUID: Long = 0L
    }

    // Payment settings carry eight fields, with tags 1 to 8. As in the parent message, the
    // repeated payment_method_types is taken in as a plain parameter and given its property in the
    // class body. statement_descriptor and statement_descriptor_suffix are marked redacted, which
    // affects toString and redact but not encoding.
    public class PaymentSettings(
      payment_method_types: List<String> = listOf(),
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1,
        label = Label.OMIT_IDENTITY,
      )
      @JvmField
      public val currency: String = "",
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 2,
        label = Label.OMIT_IDENTITY,
        redacted = true,
        jsonName = "statementDescriptor",
      )
      @JvmField
      public val statement_descriptor: String = "",
      @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 3,
        label = Label.OMIT_IDENTITY,
        redacted = true,
        jsonName = "statementDescriptorSuffix",
      )
      @JvmField
      public val statement_descriptor_suffix: String = "",
      @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 4,
        label = Label.OMIT_IDENTITY,
        jsonName = "onBehalfOf",
      )
      @JvmField
      public val on_behalf_of: String = "",
      @field:WireField(
        tag = 6,
        adapter = "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse${'$'}JackRabbitStandaloneConfig${'$'}TransferData#ADAPTER",
        schemaIndex = 5,
        label = Label.OMIT_IDENTITY,
        jsonName = "transferData",
      )
      @JvmField
      public val transfer_data: TransferData? = null,
      @field:WireField(
        tag = 7,
        adapter = "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse${'$'}JackRabbitStandaloneConfig${'$'}PaymentSettings${'$'}CaptureMethod#ADAPTER",
        schemaIndex = 6,
        label = Label.OMIT_IDENTITY,
        jsonName = "captureMethod",
      )
      @JvmField
      public val capture_method: CaptureMethod = CAPTURE_METHOD_INVALID,
      @field:WireField(
        tag = 8,
        adapter = "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse${'$'}JackRabbitStandaloneConfig${'$'}PaymentSettings${'$'}PaymentMethodOptions#ADAPTER",
        schemaIndex = 7,
        label = Label.OMIT_IDENTITY,
        jsonName = "paymentMethodOptions",
      )
      @JvmField
      public val payment_method_options: PaymentMethodOptions? = null,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<PaymentSettings, PaymentSettings.Builder>(ADAPTER, unknownFields) {
      // Repeated string field with tag 1, declared in the body so the incoming list can be copied
      // before it is stored.
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
        label = Label.REPEATED,
        jsonName = "paymentMethodTypes",
      )
      @JvmField
      public val payment_method_types: List<String> =
          immutableCopyOf("payment_method_types", payment_method_types)

      // Copies all eight fields plus unknown bytes; the redacted strings are copied in full, since
      // redaction happens only in toString and redact.
      public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.payment_method_types = payment_method_types
        builder.currency = currency
        builder.statement_descriptor = statement_descriptor
        builder.statement_descriptor_suffix = statement_descriptor_suffix
        builder.on_behalf_of = on_behalf_of
        builder.transfer_data = transfer_data
        builder.capture_method = capture_method
        builder.payment_method_options = payment_method_options
        builder.addUnknownFields(unknownFields)
        return builder
      }

      public fun copy(
        payment_method_types: List<String> = this.payment_method_types,
        currency: String = this.currency,
        statement_descriptor: String = this.statement_descriptor,
        statement_descriptor_suffix: String = this.statement_descriptor_suffix,
        on_behalf_of: String = this.on_behalf_of,
        transfer_data: TransferData? = this.transfer_data,
        capture_method: CaptureMethod = this.capture_method,
        payment_method_options: PaymentMethodOptions? = this.payment_method_options,
        unknownFields: ByteString = this.unknownFields,
      ): PaymentSettings = PaymentSettings(
        payment_method_types,
        currency,
        statement_descriptor,
        statement_descriptor_suffix,
        on_behalf_of,
        transfer_data,
        capture_method,
        payment_method_options,
        unknownFields
      )

      // The redacted strings take part in equality like any other field, so two settings differing
      // only in statement_descriptor are unequal.
      public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PaymentSettings) return false
        if (unknownFields != other.unknownFields) return false
        if (payment_method_types != other.payment_method_types) return false
        if (currency != other.currency) return false
        if (statement_descriptor != other.statement_descriptor) return false
        if (statement_descriptor_suffix != other.statement_descriptor_suffix) return false
        if (on_behalf_of != other.on_behalf_of) return false
        if (transfer_data != other.transfer_data) return false
        if (capture_method != other.capture_method) return false
        if (payment_method_options != other.payment_method_options) return false
        return true
      }

      // Hashes all eight fields in declaration order, starting from the unknown-bytes hash. The
      // enum field uses the enum constant's own hashCode, not its wire number.
      public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + payment_method_types.hashCode()
          result = result * 37 + currency.hashCode()
          result = result * 37 + statement_descriptor.hashCode()
          result = result * 37 + statement_descriptor_suffix.hashCode()
          result = result * 37 + on_behalf_of.hashCode()
          result = result * 37 + (transfer_data?.hashCode() ?: 0)
          result = result * 37 + capture_method.hashCode()
          result = result * 37 + (payment_method_options?.hashCode() ?: 0)
          hashCode = result
        }
        return result
      }

      // The list appears only when non-empty and the two nested messages only when non-null;
      // currency, on_behalf_of, capture_method and both descriptor labels are printed every time.
      public override fun toString(): String {
        val result = mutableListOf<String>()
        if (payment_method_types.isNotEmpty())
            result += """payment_method_types=${sanitize(payment_method_types)}"""
        result += """currency=${sanitize(currency)}"""
        // Redacted fields print a fixed mask whatever their value, including when the value is
        // empty, so logs never show statement descriptor text.
        result += """statement_descriptor=██"""
        result += """statement_descriptor_suffix=██"""
        result += """on_behalf_of=${sanitize(on_behalf_of)}"""
        if (transfer_data != null) result += """transfer_data=$transfer_data"""
        result += """capture_method=$capture_method"""
        if (payment_method_options != null) result += """payment_method_options=$payment_method_options"""
        return result.joinToString(prefix = """PaymentSettings{""", separator = """, """,
            postfix = """}""")
      }

      // Builder defaults mirror the constructor defaults, including CAPTURE_METHOD_INVALID for the
      // enum.
      public class Builder : Message.Builder<PaymentSettings, Builder>() {
        @JvmField
        public var payment_method_types: List<String> = listOf()

        @JvmField
        public var currency: String = ""

        @JvmField
        public var statement_descriptor: String = ""

        @JvmField
        public var statement_descriptor_suffix: String = ""

        @JvmField
        public var on_behalf_of: String = ""

        @JvmField
        public var transfer_data: TransferData? = null

        /**
         * The INVALID constant has number 0, the proto3 identity value; leaving it unchanged means
         * tag 7 is not written.
         */
        @JvmField
        public var capture_method: CaptureMethod = CAPTURE_METHOD_INVALID

        @JvmField
        public var payment_method_options: PaymentMethodOptions? = null

        /**
         * Arguments are passed in constructor order; the list is copied by the constructor.
         */
        public override fun build(): PaymentSettings =
            PaymentSettings(payment_method_types, currency, statement_descriptor,
            statement_descriptor_suffix, on_behalf_of, transfer_data, capture_method,
            payment_method_options, buildUnknownFields())
      }

      // Wrapper message whose only known field is the optional card-present options, with tag 1.
      public class PaymentMethodOptions(
        @field:WireField(
          tag = 1,
          adapter = "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse${'$'}JackRabbitStandaloneConfig${'$'}PaymentSettings${'$'}CardPresent#ADAPTER",
          schemaIndex = 0,
          label = Label.OMIT_IDENTITY,
          jsonName = "cardPresent",
        )
        @JvmField
        public val card_present: CardPresent? = null,
        unknownFields: ByteString = ByteString.EMPTY,
      ) : Message<PaymentMethodOptions, PaymentMethodOptions.Builder>(ADAPTER, unknownFields) {
        /**
         * Copies card_present and unknown bytes so an unmodified builder rebuilds an equal
         * message.
         */
        public override fun newBuilder(): Builder {
          val builder = Builder()
          builder.card_present = card_present
          builder.addUnknownFields(unknownFields)
          return builder
        }

        /**
         * Each omitted argument keeps the current value.
         */
        public fun copy(card_present: CardPresent? = this.card_present,
            unknownFields: ByteString = this.unknownFields): PaymentMethodOptions =
            PaymentMethodOptions(card_present, unknownFields)

        /**
         * Equal only when both unknown bytes and the nested card_present match.
         */
        public override fun equals(other: Any?): Boolean {
          if (other === this) return true
          if (other !is PaymentMethodOptions) return false
          if (unknownFields != other.unknownFields) return false
          if (card_present != other.card_present) return false
          return true
        }

        /**
         * A null card_present contributes 0 after the unknown-bytes hash is multiplied by 37.
         */
        public override fun hashCode(): Int {
          var result = hashCode
          if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (card_present?.hashCode() ?: 0)
            hashCode = result
          }
          return result
        }

        /**
         * With no card_present this prints "PaymentMethodOptions{}".
         */
        public override fun toString(): String {
          val result = mutableListOf<String>()
          if (card_present != null) result += """card_present=$card_present"""
          return result.joinToString(prefix = """PaymentMethodOptions{""", separator = """, """,
              postfix = """}""")
        }

        /**
         * The only settable field defaults to null, so build() without changes gives an empty
         * wrapper.
         */
        public class Builder : Message.Builder<PaymentMethodOptions, Builder>() {
          @JvmField
          public var card_present: CardPresent? = null

          public override fun build(): PaymentMethodOptions =
              PaymentMethodOptions(card_present, buildUnknownFields())
        }

        public companion object {
          @JvmField
          public val ADAPTER: ProtoAdapter<PaymentMethodOptions> = object :
              ProtoAdapter<PaymentMethodOptions>(
            FieldEncoding.LENGTH_DELIMITED,
            PaymentMethodOptions::class,
            "type.googleapis.com/com.stripe.proto.api.sdk.FetchStandaloneConfigResponse.JackRabbitStandaloneConfig.PaymentSettings.PaymentMethodOptions",
            PROTO_3,
            null,
            "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
          ) {
            // Any tag other than 1 goes to unknown bytes; a repeated tag 1 replaces the earlier
            // CardPresent.
            public override fun decode(reader: ProtoReader): PaymentMethodOptions {
              var card_present: CardPresent? = null
              val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                  1 -> card_present = CardPresent.ADAPTER.decode(reader)
                  else -> reader.readUnknownField(tag)
                }
              }
              return PaymentMethodOptions(
                card_present = card_present,
                unknownFields = unknownFields
              )
            }

            // Size is the unknown bytes plus, when present, the tagged and length-prefixed
            // CardPresent; a null CardPresent adds 0.
            public override fun encodedSize(value: PaymentMethodOptions): Int {
              var size = value.unknownFields.size
              size += CardPresent.ADAPTER.encodedSizeWithTag(1, value.card_present)
              return size
            }

            // Writes card_present first and unknown bytes second, the same order encodedSize
            // accounts for.
            public override fun encode(writer: ProtoWriter, value: PaymentMethodOptions): Unit {
              CardPresent.ADAPTER.encodeWithTag(writer, 1, value.card_present)
              writer.writeBytes(value.unknownFields)
            }

            // Reverse order of the forward overload because the reverse writer builds the output
            // back to front.
            public override fun encode(writer: ReverseProtoWriter,
                value: PaymentMethodOptions): Unit {
              writer.writeBytes(value.unknownFields)
              CardPresent.ADAPTER.encodeWithTag(writer, 1, value.card_present)
            }

            // Recurses into CardPresent's redact; this wrapper has no redacted field of its own.
            public override fun redact(value: PaymentMethodOptions): PaymentMethodOptions =
                value.copy(
              card_present = value.card_present?.let(CardPresent.ADAPTER::redact),
              unknownFields = ByteString.EMPTY
            )
          }

          private const val serialVersionUID: Long = 0L
        }
      }

      // Card-present options: three enum fields (tags 1 to 3) and an optional Routing message (tag
      // 4). Each enum defaults to its INVALID constant with number 0, which is the value left off
      // the wire.
      public class CardPresent(
        @field:WireField(
          tag = 1,
          adapter = "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse${'$'}JackRabbitStandaloneConfig${'$'}PaymentSettings${'$'}CardPresent${'$'}CardPresentRequestIncrementalAuthorization#ADAPTER",
          schemaIndex = 0,
          label = Label.OMIT_IDENTITY,
          jsonName = "requestIncrementalAuthorization",
        )
        @JvmField
        public val request_incremental_authorization: CardPresentRequestIncrementalAuthorization = CARD_PRESENT_REQUEST_INCREMENTAL_AUTHORIZATION_INVALID,
        @field:WireField(
          tag = 2,
          adapter = "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse${'$'}JackRabbitStandaloneConfig${'$'}PaymentSettings${'$'}CardPresent${'$'}CardPresentRequestExtendedAuthorization#ADAPTER",
          schemaIndex = 1,
          label = Label.OMIT_IDENTITY,
          jsonName = "requestExtendedAuthorization",
        )
        @JvmField
        public val request_extended_authorization: CardPresentRequestExtendedAuthorization = CARD_PRESENT_REQUEST_EXTENDED_AUTHORIZATION_INVALID,
        @field:WireField(
          tag = 3,
          adapter = "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse${'$'}JackRabbitStandaloneConfig${'$'}PaymentSettings${'$'}CardPresent${'$'}CardPresentCaptureMethod#ADAPTER",
          schemaIndex = 2,
          label = Label.OMIT_IDENTITY,
          jsonName = "captureMethod",
        )
        @JvmField
        public val capture_method: CardPresentCaptureMethod =
            CARD_PRESENT_CAPTURE_METHOD_INVALID,
        @field:WireField(
          tag = 4,
          adapter = "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse${'$'}JackRabbitStandaloneConfig${'$'}PaymentSettings${'$'}CardPresent${'$'}Routing#ADAPTER",
          schemaIndex = 3,
          label = Label.OMIT_IDENTITY,
        )
        @JvmField
        public val routing: Routing? = null,
        unknownFields: ByteString = ByteString.EMPTY,
      ) : Message<CardPresent, CardPresent.Builder>(ADAPTER, unknownFields) {
        // Copies the three enum values, the routing reference and unknown bytes.
        public override fun newBuilder(): Builder {
          val builder = Builder()
          builder.request_incremental_authorization = request_incremental_authorization
          builder.request_extended_authorization = request_extended_authorization
          builder.capture_method = capture_method
          builder.routing = routing
          builder.addUnknownFields(unknownFields)
          return builder
        }

        // Each omitted argument keeps the current value, so copy(routing = null) removes routing
        // and keeps the rest.
        public fun copy(
          request_incremental_authorization: CardPresentRequestIncrementalAuthorization = this.request_incremental_authorization,
          request_extended_authorization: CardPresentRequestExtendedAuthorization = this.request_extended_authorization,
          capture_method: CardPresentCaptureMethod = this.capture_method,
          routing: Routing? = this.routing,
          unknownFields: ByteString = this.unknownFields,
        ): CardPresent = CardPresent(
          request_incremental_authorization,
          request_extended_authorization,
          capture_method,
          routing,
          unknownFields
        )

        // Enums compare by identity of the constant; an unknown enum number kept in unknownFields
        // still affects equality through that field.
        public override fun equals(other: Any?): Boolean {
          if (other === this) return true
          if (other !is CardPresent) return false
          if (unknownFields != other.unknownFields) return false
          if (request_incremental_authorization != other.request_incremental_authorization) return false
          if (request_extended_authorization != other.request_extended_authorization) return false
          if (capture_method != other.capture_method) return false
          if (routing != other.routing) return false
          return true
        }

        // Hashes the three enums and routing in declaration order after the unknown-bytes hash,
        // with null routing adding 0.
        public override fun hashCode(): Int {
          var result = hashCode
          if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + request_incremental_authorization.hashCode()
            result = result * 37 + request_extended_authorization.hashCode()
            result = result * 37 + capture_method.hashCode()
            result = result * 37 + (routing?.hashCode() ?: 0)
            hashCode = result
          }
          return result
        }

        // All three enums print even at INVALID, so the output reveals whether a value was set;
        // routing appears only when present.
        public override fun toString(): String {
          val result = mutableListOf<String>()
          result += """request_incremental_authorization=$request_incremental_authorization"""
          result += """request_extended_authorization=$request_extended_authorization"""
          result += """capture_method=$capture_method"""
          if (routing != null) result += """routing=$routing"""
          return result.joinToString(prefix = """CardPresent{""", separator = """, """, postfix =
              """}""")
        }

        // Builder enums start at INVALID, matching the constructor defaults and what decode
        // assumes for absent tags.
        public class Builder : Message.Builder<CardPresent, Builder>() {
          @JvmField
          public var request_incremental_authorization: CardPresentRequestIncrementalAuthorization =
              CARD_PRESENT_REQUEST_INCREMENTAL_AUTHORIZATION_INVALID

          @JvmField
          public var request_extended_authorization: CardPresentRequestExtendedAuthorization =
              CARD_PRESENT_REQUEST_EXTENDED_AUTHORIZATION_INVALID

          @JvmField
          public var capture_method: CardPresentCaptureMethod =
              CARD_PRESENT_CAPTURE_METHOD_INVALID

          @JvmField
          public var routing: Routing? = null

          /**
           * Passes the builder fields to the constructor in declaration order along with the
           * collected unknown bytes.
           */
          public override fun build(): CardPresent =
              CardPresent(request_incremental_authorization, request_extended_authorization,
              capture_method, routing, buildUnknownFields())
        }

        // Holds one enum field, requested_priority (tag 1), defaulting to its INVALID constant.
        public class Routing(
          @field:WireField(
            tag = 1,
            adapter = "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse${'$'}JackRabbitStandaloneConfig${'$'}PaymentSettings${'$'}CardPresent${'$'}Routing${'$'}CardPresentRoutingRequestedPriority#ADAPTER",
            schemaIndex = 0,
            label = Label.OMIT_IDENTITY,
            jsonName = "requestedPriority",
          )
          @JvmField
          public val requested_priority: CardPresentRoutingRequestedPriority =
              CARD_PRESENT_ROUTING_REQUESTED_PRIORITY_INVALID,
          unknownFields: ByteString = ByteString.EMPTY,
        ) : Message<Routing, Routing.Builder>(ADAPTER, unknownFields) {
          /**
           * Copies the priority and unknown bytes so that build() reproduces this message.
           */
          public override fun newBuilder(): Builder {
            val builder = Builder()
            builder.requested_priority = requested_priority
            builder.addUnknownFields(unknownFields)
            return builder
          }

          /**
           * Omitting requested_priority keeps the current priority.
           */
          public fun copy(requested_priority: CardPresentRoutingRequestedPriority =
              this.requested_priority, unknownFields: ByteString = this.unknownFields): Routing =
              Routing(requested_priority, unknownFields)

          /**
           * Equal only when both the priority and the unknown bytes match.
           */
          public override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Routing) return false
            if (unknownFields != other.unknownFields) return false
            if (requested_priority != other.requested_priority) return false
            return true
          }

          /**
           * unknownFields hash times 37 plus the enum constant's hash, cached after the first
           * call.
           */
          public override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
              result = unknownFields.hashCode()
              result = result * 37 + requested_priority.hashCode()
              hashCode = result
            }
            return result
          }

          /**
           * The priority is printed even when it is INVALID.
           */
          public override fun toString(): String {
            val result = mutableListOf<String>()
            result += """requested_priority=$requested_priority"""
            return result.joinToString(prefix = """Routing{""", separator = """, """, postfix =
                """}""")
          }

          /**
           * Defaults to the INVALID priority, which encodes to nothing.
           */
          public class Builder : Message.Builder<Routing, Builder>() {
            @JvmField
            public var requested_priority: CardPresentRoutingRequestedPriority =
                CARD_PRESENT_ROUTING_REQUESTED_PRIORITY_INVALID

            /**
             * Pairs the priority with whatever unknown bytes the builder collected.
             */
            public override fun build(): Routing =
                Routing(requested_priority, buildUnknownFields())
          }

          public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<Routing> = object : ProtoAdapter<Routing>(
              FieldEncoding.LENGTH_DELIMITED,
              Routing::class,
              "type.googleapis.com/com.stripe.proto.api.sdk.FetchStandaloneConfigResponse.JackRabbitStandaloneConfig.PaymentSettings.CardPresent.Routing",
              PROTO_3,
              null,
              "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
            ) {
              // Starts at INVALID, so an absent tag 1 decodes as INVALID, the same as an explicit
              // 0.
              public override fun decode(reader: ProtoReader): Routing {
                var requested_priority: CardPresentRoutingRequestedPriority =
                    CARD_PRESENT_ROUTING_REQUESTED_PRIORITY_INVALID
                val unknownFields = reader.forEachTag { tag ->
                  when (tag) {
                    // An enum tag needs its own try block, because the enum adapter throws when
                    // the wire number has no matching constant.
                    1 -> try {
                      requested_priority =
                          CardPresentRoutingRequestedPriority.ADAPTER.decode(reader)
                    } catch (e: EnumConstantNotFoundException) {
                      // The unrecognised number is kept under the same tag as a varint unknown
                      // field, so a re-encode writes it back; requested_priority keeps its
                      // previous value. For example, wire value 7 leaves INVALID here and puts tag
                      // 1 = 7 in unknownFields.
                      reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                    }

                    else -> reader.readUnknownField(tag)
                  }
                }
                return Routing(
                  requested_priority = requested_priority,
                  unknownFields = unknownFields
                )
              }

              // The priority is counted only when it is not INVALID, matching both encode
              // overloads; a DOMESTIC priority (number 1) adds 2 bytes, one for the key and one
              // for the varint.
              public override fun encodedSize(value: Routing): Int {
                var size = value.unknownFields.size
                if (value.requested_priority !=
                    CARD_PRESENT_ROUTING_REQUESTED_PRIORITY_INVALID)
                    size +=
                        CardPresentRoutingRequestedPriority.ADAPTER.encodedSizeWithTag(1, value.requested_priority)
                return size
              }

              // Skips INVALID, so a Routing holding only the default encodes to just its unknown
              // bytes.
              public override fun encode(writer: ProtoWriter, value: Routing): Unit {
                if (value.requested_priority !=
                    CARD_PRESENT_ROUTING_REQUESTED_PRIORITY_INVALID)
                    CardPresentRoutingRequestedPriority.ADAPTER.encodeWithTag(writer, 1,
                        value.requested_priority)
                writer.writeBytes(value.unknownFields)
              }

              // Unknown bytes first and the priority second, because the reverse writer prepends.
              public override fun encode(writer: ReverseProtoWriter, value: Routing): Unit {
                writer.writeBytes(value.unknownFields)
                if (value.requested_priority !=
                    CARD_PRESENT_ROUTING_REQUESTED_PRIORITY_INVALID)
                    CardPresentRoutingRequestedPriority.ADAPTER.encodeWithTag(writer, 1,
                        value.requested_priority)
              }

              // No field here is redacted, so redaction only clears the unknown bytes.
              public override fun redact(value: Routing): Routing = value.copy(
                unknownFields = ByteString.EMPTY
              )
            }

            private const val serialVersionUID: Long = 0L
          }

          /**
           * Wire enum whose constants carry explicit numbers; value is the number written to the
           * wire.
           */
          public enum class CardPresentRoutingRequestedPriority(
            override val `value`: Int,
          ) : WireEnum {
            /**
             * Number 0 is the proto3 default, so this is the constant that absent or zero fields
             * decode to.
             */
            CARD_PRESENT_ROUTING_REQUESTED_PRIORITY_INVALID(0),
            CARD_PRESENT_ROUTING_REQUESTED_PRIORITY_DOMESTIC(1),
            CARD_PRESENT_ROUTING_REQUESTED_PRIORITY_INTERNATIONAL(2),
            ;

            public companion object {
              @JvmField
              public val ADAPTER: ProtoAdapter<CardPresentRoutingRequestedPriority> =
                  object : EnumAdapter<CardPresentRoutingRequestedPriority>(
                    CardPresentRoutingRequestedPriority::class,
                    PROTO_3,
                    CARD_PRESENT_ROUTING_REQUESTED_PRIORITY_INVALID
                  ) {
                    // Delegates to the companion lookup, so the adapter and direct callers share
                    // one mapping.
                    public override fun fromValue(`value`: Int):
                        CardPresentRoutingRequestedPriority? = CardPresentRoutingRequestedPriority.fromValue(value)
                  }

              /**
               * Maps 0, 1 and 2 to the three constants and returns null otherwise; for example,
               * fromValue(2) gives INTERNATIONAL and fromValue(5) gives null, which the adapter
               * reports as EnumConstantNotFoundException.
               */
              @JvmStatic
              public fun fromValue(`value`: Int): CardPresentRoutingRequestedPriority? = when (value) {
                0 -> CARD_PRESENT_ROUTING_REQUESTED_PRIORITY_INVALID
                1 -> CARD_PRESENT_ROUTING_REQUESTED_PRIORITY_DOMESTIC
                2 -> CARD_PRESENT_ROUTING_REQUESTED_PRIORITY_INTERNATIONAL
                else -> null
              }
            }
          }
        }

        // Card-present capture method enum, with numbers 0 to 2. Its numbering is independent of
        // PaymentSettings.CaptureMethod: MANUAL is 1 here but 3 there.
        public enum class CardPresentCaptureMethod(
          override val `value`: Int,
        ) : WireEnum {
          CARD_PRESENT_CAPTURE_METHOD_INVALID(0),
          CARD_PRESENT_CAPTURE_METHOD_MANUAL(1),
          CARD_PRESENT_CAPTURE_METHOD_MANUAL_PREFERRED(2),
          ;

          public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<CardPresentCaptureMethod> = object :
                EnumAdapter<CardPresentCaptureMethod>(
              CardPresentCaptureMethod::class,
              PROTO_3,
              CARD_PRESENT_CAPTURE_METHOD_INVALID
            ) {
              // Delegates to the shared lookup below.
              public override fun fromValue(`value`: Int): CardPresentCaptureMethod? =
                  CardPresentCaptureMethod.fromValue(value)
            }

            /**
             * 0, 1 and 2 map to INVALID, MANUAL and MANUAL_PREFERRED; any other number gives null.
             */
            @JvmStatic
            public fun fromValue(`value`: Int): CardPresentCaptureMethod? = when (value) {
              0 -> CARD_PRESENT_CAPTURE_METHOD_INVALID
              1 -> CARD_PRESENT_CAPTURE_METHOD_MANUAL
              2 -> CARD_PRESENT_CAPTURE_METHOD_MANUAL_PREFERRED
              else -> null
            }
          }
        }

        // Incremental-authorization request enum, with numbers 0 to 2; 0 means unset.
        public enum class CardPresentRequestIncrementalAuthorization(
          override val `value`: Int,
        ) : WireEnum {
          CARD_PRESENT_REQUEST_INCREMENTAL_AUTHORIZATION_INVALID(0),
          CARD_PRESENT_REQUEST_INCREMENTAL_AUTHORIZATION_IF_AVAILABLE(1),
          CARD_PRESENT_REQUEST_INCREMENTAL_AUTHORIZATION_NEVER(2),
          ;

          public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<CardPresentRequestIncrementalAuthorization> = object :
                EnumAdapter<CardPresentRequestIncrementalAuthorization>(
              CardPresentRequestIncrementalAuthorization::class,
              PROTO_3,
              CARD_PRESENT_REQUEST_INCREMENTAL_AUTHORIZATION_INVALID
            ) {
              public override fun fromValue(`value`: Int):
                  CardPresentRequestIncrementalAuthorization? =
                  CardPresentRequestIncrementalAuthorization.fromValue(value)
            }

            /**
             * Three known numbers; a value such as 3 yields null.
             */
            @JvmStatic
            public fun fromValue(`value`: Int): CardPresentRequestIncrementalAuthorization? =
                when (value) {
              0 -> CARD_PRESENT_REQUEST_INCREMENTAL_AUTHORIZATION_INVALID
              1 -> CARD_PRESENT_REQUEST_INCREMENTAL_AUTHORIZATION_IF_AVAILABLE
              2 -> CARD_PRESENT_REQUEST_INCREMENTAL_AUTHORIZATION_NEVER
              else -> null
            }
          }
        }

        // Extended-authorization request enum, laid out with the same numbering as the incremental
        // one: 0 INVALID, 1 IF_AVAILABLE, 2 NEVER.
        public enum class CardPresentRequestExtendedAuthorization(
          override val `value`: Int,
        ) : WireEnum {
          CARD_PRESENT_REQUEST_EXTENDED_AUTHORIZATION_INVALID(0),
          CARD_PRESENT_REQUEST_EXTENDED_AUTHORIZATION_IF_AVAILABLE(1),
          CARD_PRESENT_REQUEST_EXTENDED_AUTHORIZATION_NEVER(2),
          ;

          public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<CardPresentRequestExtendedAuthorization> = object :
                EnumAdapter<CardPresentRequestExtendedAuthorization>(
              CardPresentRequestExtendedAuthorization::class,
              PROTO_3,
              CARD_PRESENT_REQUEST_EXTENDED_AUTHORIZATION_INVALID
            ) {
              public override fun fromValue(`value`: Int):
                  CardPresentRequestExtendedAuthorization? =
                  CardPresentRequestExtendedAuthorization.fromValue(value)
            }

            /**
             * Returns null for any number outside 0 to 2.
             */
            @JvmStatic
            public fun fromValue(`value`: Int): CardPresentRequestExtendedAuthorization? =
                when (value) {
              0 -> CARD_PRESENT_REQUEST_EXTENDED_AUTHORIZATION_INVALID
              1 -> CARD_PRESENT_REQUEST_EXTENDED_AUTHORIZATION_IF_AVAILABLE
              2 -> CARD_PRESENT_REQUEST_EXTENDED_AUTHORIZATION_NEVER
              else -> null
            }
          }
        }

        public companion object {
          @JvmField
          public val ADAPTER: ProtoAdapter<CardPresent> = object : ProtoAdapter<CardPresent>(
            FieldEncoding.LENGTH_DELIMITED,
            CardPresent::class,
            "type.googleapis.com/com.stripe.proto.api.sdk.FetchStandaloneConfigResponse.JackRabbitStandaloneConfig.PaymentSettings.CardPresent",
            PROTO_3,
            null,
            "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
          ) {
            // Each field starts at its default, so tags missing from the input leave INVALID or
            // null.
            public override fun decode(reader: ProtoReader): CardPresent {
              var request_incremental_authorization: CardPresentRequestIncrementalAuthorization =
                  CARD_PRESENT_REQUEST_INCREMENTAL_AUTHORIZATION_INVALID
              var request_extended_authorization: CardPresentRequestExtendedAuthorization =
                  CARD_PRESENT_REQUEST_EXTENDED_AUTHORIZATION_INVALID
              var capture_method: CardPresentCaptureMethod =
                  CARD_PRESENT_CAPTURE_METHOD_INVALID
              var routing: Routing? = null
              val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                  // Each of the three enum tags has its own try/catch, so one unknown number does
                  // not abort decoding of the remaining tags.
                  1 -> try {
                    request_incremental_authorization =
                        CardPresentRequestIncrementalAuthorization.ADAPTER.decode(reader)
                  } catch (e: EnumConstantNotFoundException) {
                    // Keeps the unrecognised number under tag 1 as a varint unknown field; the
                    // field keeps whatever value it held before, normally INVALID.
                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                  }

                  2 -> try {
                    request_extended_authorization =
                        CardPresentRequestExtendedAuthorization.ADAPTER.decode(reader)
                  } catch (e: EnumConstantNotFoundException) {
                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                  }

                  3 -> try {
                    capture_method = CardPresentCaptureMethod.ADAPTER.decode(reader)
                  } catch (e: EnumConstantNotFoundException) {
                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                  }

                  // Routing is a nested message, so no enum exception can arise here; a later tag
                  // 4 replaces an earlier one.
                  4 -> routing = Routing.ADAPTER.decode(reader)
                  else -> reader.readUnknownField(tag)
                }
              }
              return CardPresent(
                request_incremental_authorization = request_incremental_authorization,
                request_extended_authorization = request_extended_authorization,
                capture_method = capture_method,
                routing = routing,
                unknownFields = unknownFields
              )
            }

            // Each enum is counted only when it is not INVALID, and routing only when non-null.
            // For example, NEVER (2) for tag 1 plus MANUAL (1) for tag 3 gives 2 + 2 = 4 bytes
            // before routing and unknown bytes.
            public override fun encodedSize(value: CardPresent): Int {
              var size = value.unknownFields.size
              if (value.request_incremental_authorization !=
                  CARD_PRESENT_REQUEST_INCREMENTAL_AUTHORIZATION_INVALID)
                  size +=
                      CardPresentRequestIncrementalAuthorization.ADAPTER.encodedSizeWithTag(1, value.request_incremental_authorization)
              if (value.request_extended_authorization !=
                  CARD_PRESENT_REQUEST_EXTENDED_AUTHORIZATION_INVALID)
                  size +=
                      CardPresentRequestExtendedAuthorization.ADAPTER.encodedSizeWithTag(2, value.request_extended_authorization)
              if (value.capture_method !=
                  CARD_PRESENT_CAPTURE_METHOD_INVALID)
                  size +=
                      CardPresentCaptureMethod.ADAPTER.encodedSizeWithTag(3, value.capture_method)
              // A null routing adds nothing; a present one adds its key, length prefix and body.
              size += Routing.ADAPTER.encodedSizeWithTag(4, value.routing)
              return size
            }

            // Writes tags 1 to 4 in order and then the unknown bytes, each under the same
            // condition encodedSize used.
            public override fun encode(writer: ProtoWriter, value: CardPresent): Unit {
              if (value.request_incremental_authorization !=
                  CARD_PRESENT_REQUEST_INCREMENTAL_AUTHORIZATION_INVALID)
                  CardPresentRequestIncrementalAuthorization.ADAPTER.encodeWithTag(writer, 1,
                      value.request_incremental_authorization)
              if (value.request_extended_authorization !=
                  CARD_PRESENT_REQUEST_EXTENDED_AUTHORIZATION_INVALID)
                  CardPresentRequestExtendedAuthorization.ADAPTER.encodeWithTag(writer, 2,
                      value.request_extended_authorization)
              if (value.capture_method !=
                  CARD_PRESENT_CAPTURE_METHOD_INVALID)
                  CardPresentCaptureMethod.ADAPTER.encodeWithTag(writer, 3, value.capture_method)
              Routing.ADAPTER.encodeWithTag(writer, 4, value.routing)
              writer.writeBytes(value.unknownFields)
            }

            // Mirror image of the forward overload, from unknown bytes down to tag 1, so that the
            // reverse writer produces the same byte layout.
            public override fun encode(writer: ReverseProtoWriter, value: CardPresent): Unit {
              writer.writeBytes(value.unknownFields)
              Routing.ADAPTER.encodeWithTag(writer, 4, value.routing)
              if (value.capture_method !=
                  CARD_PRESENT_CAPTURE_METHOD_INVALID)
                  CardPresentCaptureMethod.ADAPTER.encodeWithTag(writer, 3, value.capture_method)
              if (value.request_extended_authorization !=
                  CARD_PRESENT_REQUEST_EXTENDED_AUTHORIZATION_INVALID)
                  CardPresentRequestExtendedAuthorization.ADAPTER.encodeWithTag(writer, 2,
                      value.request_extended_authorization)
              if (value.request_incremental_authorization !=
                  CARD_PRESENT_REQUEST_INCREMENTAL_AUTHORIZATION_INVALID)
                  CardPresentRequestIncrementalAuthorization.ADAPTER.encodeWithTag(writer, 1,
                      value.request_incremental_authorization)
            }

            // Only routing is recursed into; the enums carry no redacted data, and unknown bytes
            // are dropped.
            public override fun redact(value: CardPresent): CardPresent = value.copy(
              routing = value.routing?.let(Routing.ADAPTER::redact),
              unknownFields = ByteString.EMPTY
            )
          }

          private const val serialVersionUID: Long = 0L
        }
      }

      // Payment-level capture method enum with four constants, numbered 0 to 3; note that MANUAL
      // is 3 here.
      public enum class CaptureMethod(
        override val `value`: Int,
      ) : WireEnum {
        CAPTURE_METHOD_INVALID(0),
        CAPTURE_METHOD_AUTOMATIC_ASYNC(1),
        CAPTURE_METHOD_AUTOMATIC(2),
        CAPTURE_METHOD_MANUAL(3),
        ;

        public companion object {
          @JvmField
          public val ADAPTER: ProtoAdapter<CaptureMethod> = object :
              EnumAdapter<CaptureMethod>(
            CaptureMethod::class,
            PROTO_3,
            CAPTURE_METHOD_INVALID
          ) {
            // Delegates to the shared lookup.
            public override fun fromValue(`value`: Int): CaptureMethod? =
                CaptureMethod.fromValue(value)
          }

          /**
           * 1, 2 and 3 map to AUTOMATIC_ASYNC, AUTOMATIC and MANUAL; 0 gives INVALID and anything
           * else null.
           */
          @JvmStatic
          public fun fromValue(`value`: Int): CaptureMethod? = when (value) {
            0 -> CAPTURE_METHOD_INVALID
            1 -> CAPTURE_METHOD_AUTOMATIC_ASYNC
            2 -> CAPTURE_METHOD_AUTOMATIC
            3 -> CAPTURE_METHOD_MANUAL
            else -> null
          }
        }
      }

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<PaymentSettings> = object :
            ProtoAdapter<PaymentSettings>(
          FieldEncoding.LENGTH_DELIMITED,
          PaymentSettings::class,
          "type.googleapis.com/com.stripe.proto.api.sdk.FetchStandaloneConfigResponse.JackRabbitStandaloneConfig.PaymentSettings",
          PROTO_3,
          null,
          "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
        ) {
          // Locals start at the proto3 defaults; the list is mutable so repeated tag 1 entries can
          // accumulate.
          public override fun decode(reader: ProtoReader): PaymentSettings {
            val payment_method_types = mutableListOf<String>()
            var currency: String = ""
            var statement_descriptor: String = ""
            var statement_descriptor_suffix: String = ""
            var on_behalf_of: String = ""
            var transfer_data: TransferData? = null
            var capture_method: CaptureMethod = CAPTURE_METHOD_INVALID
            var payment_method_options: PaymentMethodOptions? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                // Each tag 1 appends one payment method type string in arrival order.
                1 -> payment_method_types.add(ProtoAdapter.STRING.decode(reader))
                2 -> currency = ProtoAdapter.STRING.decode(reader)
                // The redacted descriptor strings decode like any other string; redaction applies
                // only to toString and redact.
                3 -> statement_descriptor = ProtoAdapter.STRING.decode(reader)
                4 -> statement_descriptor_suffix = ProtoAdapter.STRING.decode(reader)
                5 -> on_behalf_of = ProtoAdapter.STRING.decode(reader)
                6 -> transfer_data = TransferData.ADAPTER.decode(reader)
                // An unknown capture-method number is kept as a varint unknown field under tag 7,
                // and capture_method stays at its earlier value.
                7 -> try {
                  capture_method = CaptureMethod.ADAPTER.decode(reader)
                } catch (e: EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }

                // A later tag 8 replaces the earlier options object rather than merging with it.
                8 -> payment_method_options = PaymentMethodOptions.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return PaymentSettings(
              payment_method_types = payment_method_types,
              currency = currency,
              statement_descriptor = statement_descriptor,
              statement_descriptor_suffix = statement_descriptor_suffix,
              on_behalf_of = on_behalf_of,
              transfer_data = transfer_data,
              capture_method = capture_method,
              payment_method_options = payment_method_options,
              unknownFields = unknownFields
            )
          }

          // Mirrors both encode overloads. For example, currency "usd" alone adds 5 bytes: a
          // 1-byte key for tag 2, a 1-byte length and 3 bytes of text.
          public override fun encodedSize(value: PaymentSettings): Int {
            var size = value.unknownFields.size
            size +=
                ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.payment_method_types)
            if (value.currency != "")
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.currency)
            if (value.statement_descriptor != "")
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.statement_descriptor)
            if (value.statement_descriptor_suffix != "")
                size +=
                    ProtoAdapter.STRING.encodedSizeWithTag(4, value.statement_descriptor_suffix)
            if (value.on_behalf_of != "")
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.on_behalf_of)
            // Nested messages add nothing when null.
            size += TransferData.ADAPTER.encodedSizeWithTag(6, value.transfer_data)
            // A capture method of INVALID is skipped; MANUAL (3) adds 2 bytes.
            if (value.capture_method !=
                CAPTURE_METHOD_INVALID)
                size += CaptureMethod.ADAPTER.encodedSizeWithTag(7, value.capture_method)
            size += PaymentMethodOptions.ADAPTER.encodedSizeWithTag(8, value.payment_method_options)
            return size
          }

          // Writes tags 1 to 8 in ascending order, then unknown bytes; each condition matches
          // encodedSize.
          public override fun encode(writer: ProtoWriter, value: PaymentSettings): Unit {
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.payment_method_types)
            if (value.currency != "")
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.currency)
            if (value.statement_descriptor != "")
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.statement_descriptor)
            if (value.statement_descriptor_suffix != "")
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.statement_descriptor_suffix)
            if (value.on_behalf_of != "")
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.on_behalf_of)
            TransferData.ADAPTER.encodeWithTag(writer, 6, value.transfer_data)
            if (value.capture_method !=
                CAPTURE_METHOD_INVALID)
                CaptureMethod.ADAPTER.encodeWithTag(writer, 7, value.capture_method)
            PaymentMethodOptions.ADAPTER.encodeWithTag(writer, 8, value.payment_method_options)
            writer.writeBytes(value.unknownFields)
          }

          // Reverse writer: same fields and conditions, emitted from the unknown bytes back to tag
          // 1 so that the output matches the forward layout.
          public override fun encode(writer: ReverseProtoWriter, value: PaymentSettings): Unit {
            writer.writeBytes(value.unknownFields)
            PaymentMethodOptions.ADAPTER.encodeWithTag(writer, 8, value.payment_method_options)
            if (value.capture_method !=
                CAPTURE_METHOD_INVALID)
                CaptureMethod.ADAPTER.encodeWithTag(writer, 7, value.capture_method)
            TransferData.ADAPTER.encodeWithTag(writer, 6, value.transfer_data)
            if (value.on_behalf_of != "")
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.on_behalf_of)
            if (value.statement_descriptor_suffix != "")
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.statement_descriptor_suffix)
            if (value.statement_descriptor != "")
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.statement_descriptor)
            if (value.currency != "")
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.currency)
            // The repeated field is written last in reverse, which places its entries first in the
            // finished bytes.
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.payment_method_types)
          }

          // Blanks both statement descriptor fields, recurses into transfer data and the payment
          // method options, and drops unknown bytes; currency, on_behalf_of and the type list are
          // kept.
          public override fun redact(value: PaymentSettings): PaymentSettings = value.copy(
            statement_descriptor = "",
            statement_descriptor_suffix = "",
            transfer_data = value.transfer_data?.let(TransferData.ADAPTER::redact),
            payment_method_options =
                value.payment_method_options?.let(PaymentMethodOptions.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    // Security settings: a redacted string (tag 1) and two optional nested messages, transaction
    // history (tag 2) and refunds (tag 3).
    public class ReaderSecurity(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
        label = Label.OMIT_IDENTITY,
        redacted = true,
        jsonName = "unlockRefundsPasscode",
      )
      @JvmField
      public val unlock_refunds_passcode: String = "",
      @field:WireField(
        tag = 2,
        adapter = "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse${'$'}JackRabbitStandaloneConfig${'$'}ReaderSecurity${'$'}TransactionHistory#ADAPTER",
        schemaIndex = 1,
        label = Label.OMIT_IDENTITY,
        jsonName = "transactionHistory",
      )
      @JvmField
      public val transaction_history: TransactionHistory? = null,
      @field:WireField(
        tag = 3,
        adapter = "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse${'$'}JackRabbitStandaloneConfig${'$'}ReaderSecurity${'$'}Refunds#ADAPTER",
        schemaIndex = 2,
        label = Label.OMIT_IDENTITY,
      )
      @JvmField
      public val refunds: Refunds? = null,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<ReaderSecurity, ReaderSecurity.Builder>(ADAPTER, unknownFields) {
      /**
       * Copies the passcode in full; only toString masks it and only redact clears it.
       */
      public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.unlock_refunds_passcode = unlock_refunds_passcode
        builder.transaction_history = transaction_history
        builder.refunds = refunds
        builder.addUnknownFields(unknownFields)
        return builder
      }

      /**
       * Each omitted argument keeps the current value.
       */
      public fun copy(
        unlock_refunds_passcode: String = this.unlock_refunds_passcode,
        transaction_history: TransactionHistory? = this.transaction_history,
        refunds: Refunds? = this.refunds,
        unknownFields: ByteString = this.unknownFields,
      ): ReaderSecurity = ReaderSecurity(
        unlock_refunds_passcode,
        transaction_history,
        refunds,
        unknownFields
      )

      /**
       * The passcode is compared like any other string, so messages differing only there are
       * unequal.
       */
      public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ReaderSecurity) return false
        if (unknownFields != other.unknownFields) return false
        if (unlock_refunds_passcode != other.unlock_refunds_passcode) return false
        if (transaction_history != other.transaction_history) return false
        if (refunds != other.refunds) return false
        return true
      }

      /**
       * Hashes the passcode string and both nested messages after the unknown-bytes hash, with
       * nulls adding 0.
       */
      public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + unlock_refunds_passcode.hashCode()
          result = result * 37 + (transaction_history?.hashCode() ?: 0)
          result = result * 37 + (refunds?.hashCode() ?: 0)
          hashCode = result
        }
        return result
      }

      /**
       * The passcode label is printed every time with a fixed mask; nested messages appear only
       * when present.
       */
      public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """unlock_refunds_passcode=██"""
        if (transaction_history != null) result += """transaction_history=$transaction_history"""
        if (refunds != null) result += """refunds=$refunds"""
        return result.joinToString(prefix = """ReaderSecurity{""", separator = """, """,
            postfix = """}""")
      }

      /**
       * Defaults match the constructor: an empty passcode and no nested messages.
       */
      public class Builder : Message.Builder<ReaderSecurity, Builder>() {
        @JvmField
        public var unlock_refunds_passcode: String = ""

        @JvmField
        public var transaction_history: TransactionHistory? = null

        @JvmField
        public var refunds: Refunds? = null

        /**
         * Constructor arguments in declaration order plus the collected unknown bytes.
         */
        public override fun build(): ReaderSecurity = ReaderSecurity(unlock_refunds_passcode,
            transaction_history, refunds, buildUnknownFields())
      }

      /**
       * Transaction history settings: two enums (tags 1 and 2) and a merchant id string (tag 3).
       */
      public class TransactionHistory(
        @field:WireField(
          tag = 1,
          adapter = "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse${'$'}JackRabbitStandaloneConfig${'$'}ReaderSecurity${'$'}TransactionHistory${'$'}TransactionHistoryAvailability#ADAPTER",
          schemaIndex = 0,
          label = Label.OMIT_IDENTITY,
        )
        @JvmField
        public val availability: TransactionHistoryAvailability = TRANSACTION_HISTORY_AVAILABILITY_INVALID,
        @field:WireField(
          tag = 2,
          adapter = "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse${'$'}JackRabbitStandaloneConfig${'$'}ReaderSecurity${'$'}TransactionHistory${'$'}TransactionHistoryScope#ADAPTER",
          schemaIndex = 1,
          label = Label.OMIT_IDENTITY,
        )
        @JvmField
        public val scope: TransactionHistoryScope = TRANSACTION_HISTORY_SCOPE_INVALID,
        @field:WireField(
          tag = 3,
          adapter = "com.squareup.wire.ProtoAdapter#STRING",
          schemaIndex = 2,
          label = Label.OMIT_IDENTITY,
          jsonName = "merchantId",
        )
        @JvmField
        public val merchant_id: String = "",
        unknownFields: ByteString = ByteString.EMPTY,
      ) : Message<TransactionHistory, TransactionHistory.Builder>(ADAPTER, unknownFields) {
        /**
         * Copies both enums, the id and unknown bytes into a new builder.
         */
        public override fun newBuilder(): Builder {
          val builder = Builder()
          builder.availability = availability
          builder.scope = scope
          builder.merchant_id = merchant_id
          builder.addUnknownFields(unknownFields)
          return builder
        }

        /**
         * Each omitted argument keeps the current value.
         */
        public fun copy(
          availability: TransactionHistoryAvailability = this.availability,
          scope: TransactionHistoryScope = this.scope,
          merchant_id: String = this.merchant_id,
          unknownFields: ByteString = this.unknownFields,
        ): TransactionHistory = TransactionHistory(availability, scope, merchant_id, unknownFields)

        /**
         * Equality covers unknown bytes, both enums and the id.
         */
        public override fun equals(other: Any?): Boolean {
          if (other === this) return true
          if (other !is TransactionHistory) return false
          if (unknownFields != other.unknownFields) return false
          if (availability != other.availability) return false
          if (scope != other.scope) return false
          if (merchant_id != other.merchant_id) return false
          return true
        }

        /**
         * Hashes the two enum constants and the id after the unknown-bytes hash; the result is
         * cached.
         */
        public override fun hashCode(): Int {
          var result = hashCode
          if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + availability.hashCode()
            result = result * 37 + scope.hashCode()
            result = result * 37 + merchant_id.hashCode()
            hashCode = result
          }
          return result
        }

        /**
         * Both enums print even at INVALID; merchant_id is not redacted and is printed through
         * sanitize.
         */
        public override fun toString(): String {
          val result = mutableListOf<String>()
          result += """availability=$availability"""
          result += """scope=$scope"""
          result += """merchant_id=${sanitize(merchant_id)}"""
          return result.joinToString(prefix = """TransactionHistory{""", separator = """, """,
              postfix = """}""")
        }

        /**
         * Enums default to INVALID and the id to an empty string, all of which encode to nothing.
         */
        public class Builder : Message.Builder<TransactionHistory, Builder>() {
          @JvmField
          public var availability: TransactionHistoryAvailability =
              TRANSACTION_HISTORY_AVAILABILITY_INVALID

          @JvmField
          public var scope: TransactionHistoryScope = TRANSACTION_HISTORY_SCOPE_INVALID

          @JvmField
          public var merchant_id: String = ""

          /**
           * Builds from the three fields plus the collected unknown bytes.
           */
          public override fun build(): TransactionHistory =
              TransactionHistory(availability, scope, merchant_id, buildUnknownFields())
        }

        /**
         * Availability enum: 0 INVALID (unset), 1 ENABLED, 2 DISABLED.
         */
        public enum class TransactionHistoryAvailability(
          override val `value`: Int,
        ) : WireEnum {
          TRANSACTION_HISTORY_AVAILABILITY_INVALID(0),
          TRANSACTION_HISTORY_AVAILABILITY_ENABLED(1),
          TRANSACTION_HISTORY_AVAILABILITY_DISABLED(2),
          ;

          public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<TransactionHistoryAvailability> = object :
                EnumAdapter<TransactionHistoryAvailability>(
              TransactionHistoryAvailability::class,
              PROTO_3,
              TRANSACTION_HISTORY_AVAILABILITY_INVALID
            ) {
              public override fun fromValue(`value`: Int): TransactionHistoryAvailability? =
                  TransactionHistoryAvailability.fromValue(value)
            }

            /**
             * Numbers outside 0 to 2 give null, which the adapter reports as an exception.
             */
            @JvmStatic
            public fun fromValue(`value`: Int): TransactionHistoryAvailability? = when (value) {
              0 -> TRANSACTION_HISTORY_AVAILABILITY_INVALID
              1 -> TRANSACTION_HISTORY_AVAILABILITY_ENABLED
              2 -> TRANSACTION_HISTORY_AVAILABILITY_DISABLED
              else -> null
            }
          }
        }

        /**
         * Scope enum with five constants numbered 0 to 4, where 0 is the unset value.
         */
        public enum class TransactionHistoryScope(
          override val `value`: Int,
        ) : WireEnum {
          TRANSACTION_HISTORY_SCOPE_INVALID(0),
          TRANSACTION_HISTORY_SCOPE_READER(1),
          TRANSACTION_HISTORY_SCOPE_LOCATION(2),
          TRANSACTION_HISTORY_SCOPE_ALL_IN_PERSON(3),
          TRANSACTION_HISTORY_SCOPE_ALL(4),
          ;

          public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<TransactionHistoryScope> = object :
                EnumAdapter<TransactionHistoryScope>(
              TransactionHistoryScope::class,
              PROTO_3,
              TRANSACTION_HISTORY_SCOPE_INVALID
            ) {
              public override fun fromValue(`value`: Int): TransactionHistoryScope? =
                  TransactionHistoryScope.fromValue(value)
            }

            /**
             * Maps 0 to 4 onto the constants in order; for example, 3 gives ALL_IN_PERSON and 5
             * gives null.
             */
            @JvmStatic
            public fun fromValue(`value`: Int): TransactionHistoryScope? = when (value) {
              0 -> TRANSACTION_HISTORY_SCOPE_INVALID
              1 -> TRANSACTION_HISTORY_SCOPE_READER
              2 -> TRANSACTION_HISTORY_SCOPE_LOCATION
              3 -> TRANSACTION_HISTORY_SCOPE_ALL_IN_PERSON
              4 -> TRANSACTION_HISTORY_SCOPE_ALL
              else -> null
            }
          }
        }

        public companion object {
          @JvmField
          public val ADAPTER: ProtoAdapter<TransactionHistory> = object :
              ProtoAdapter<TransactionHistory>(
            FieldEncoding.LENGTH_DELIMITED,
            TransactionHistory::class,
            "type.googleapis.com/com.stripe.proto.api.sdk.FetchStandaloneConfigResponse.JackRabbitStandaloneConfig.ReaderSecurity.TransactionHistory",
            PROTO_3,
            null,
            "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
          ) {
            // Absent tags leave both enums at INVALID and the id empty.
            public override fun decode(reader: ProtoReader): TransactionHistory {
              var availability: TransactionHistoryAvailability =
                  TRANSACTION_HISTORY_AVAILABILITY_INVALID
              var scope: TransactionHistoryScope = TRANSACTION_HISTORY_SCOPE_INVALID
              var merchant_id: String = ""
              val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                  // An unknown availability number is kept under tag 1 in the unknown bytes, and
                  // availability keeps its previous value.
                  1 -> try {
                    availability = TransactionHistoryAvailability.ADAPTER.decode(reader)
                  } catch (e: EnumConstantNotFoundException) {
                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                  }

                  // The scope tag is handled the same way on its own, so a bad availability number
                  // does not affect decoding of the scope.
                  2 -> try {
                    scope = TransactionHistoryScope.ADAPTER.decode(reader)
                  } catch (e: EnumConstantNotFoundException) {
                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                  }

                  // A plain string tag; a repeated tag 3 keeps only the last value.
                  3 -> merchant_id = ProtoAdapter.STRING.decode(reader)
                  else -> reader.readUnknownField(tag)
                }
              }
              return TransactionHistory(
                availability = availability,
                scope = scope,
                merchant_id = merchant_id,
                unknownFields = unknownFields
              )
            }

            // Each field is counted only when it is non-default. For example, scope LOCATION (2)
            // and merchant id "m1" give 2 + 4 = 6 bytes.
            public override fun encodedSize(value: TransactionHistory): Int {
              var size = value.unknownFields.size
              if (value.availability !=
                  TRANSACTION_HISTORY_AVAILABILITY_INVALID)
                  size +=
                      TransactionHistoryAvailability.ADAPTER.encodedSizeWithTag(1, value.availability)
              if (value.scope !=
                  TRANSACTION_HISTORY_SCOPE_INVALID)
                  size += TransactionHistoryScope.ADAPTER.encodedSizeWithTag(2, value.scope)
              if (value.merchant_id != "")
                  size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.merchant_id)
              return size
            }

            // Forward order, tags 1 to 3, then unknown bytes, using the same skip conditions as
            // encodedSize.
            public override fun encode(writer: ProtoWriter, value: TransactionHistory): Unit {
              if (value.availability !=
                  TRANSACTION_HISTORY_AVAILABILITY_INVALID)
                  TransactionHistoryAvailability.ADAPTER.encodeWithTag(writer, 1, value.availability)
              if (value.scope !=
                  TRANSACTION_HISTORY_SCOPE_INVALID)
                  TransactionHistoryScope.ADAPTER.encodeWithTag(writer, 2, value.scope)
              if (value.merchant_id != "")
                  ProtoAdapter.STRING.encodeWithTag(writer, 3, value.merchant_id)
              writer.writeBytes(value.unknownFields)
            }

            // Reverse order for the back-to-front writer, starting with the unknown bytes that end
            // up last.
            public override fun encode(writer: ReverseProtoWriter, value: TransactionHistory): Unit {
              writer.writeBytes(value.unknownFields)
              if (value.merchant_id != "")
                  ProtoAdapter.STRING.encodeWithTag(writer, 3, value.merchant_id)
              if (value.scope !=
                  TRANSACTION_HISTORY_SCOPE_INVALID)
                  TransactionHistoryScope.ADAPTER.encodeWithTag(writer, 2, value.scope)
              if (value.availability !=
                  TRANSACTION_HISTORY_AVAILABILITY_INVALID)
                  TransactionHistoryAvailability.ADAPTER.encodeWithTag(writer, 1, value.availability)
            }

            // No field here is marked redacted, so only the unknown bytes are cleared; merchant_id
            // survives redaction.
            public override fun redact(value: TransactionHistory): TransactionHistory =
                value.copy(
              unknownFields = ByteString.EMPTY
            )
          }

          private const val serialVersionUID: Long = 0L
        }
      }

      /**
       * Refund settings: an availability enum (tag 1) and a redacted passcode string (tag 2).
       */
      public class Refunds(
        @field:WireField(
          tag = 1,
          adapter = "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse${'$'}JackRabbitStandaloneConfig${'$'}ReaderSecurity${'$'}Refunds${'$'}RefundsAvailability#ADAPTER",
          schemaIndex = 0,
          label = Label.OMIT_IDENTITY,
        )
        @JvmField
        public val availability: RefundsAvailability = REFUNDS_AVAILABILITY_INVALID,
        @field:WireField(
          tag = 2,
          adapter = "com.squareup.wire.ProtoAdapter#STRING",
          schemaIndex = 1,
          label = Label.OMIT_IDENTITY,
          redacted = true,
        )
        @JvmField
        public val passcode: String = "",
        unknownFields: ByteString = ByteString.EMPTY,
      ) : Message<Refunds, Refunds.Builder>(ADAPTER, unknownFields) {
        /**
         * Copies availability, the unmasked passcode and unknown bytes.
         */
        public override fun newBuilder(): Builder {
          val builder = Builder()
          builder.availability = availability
          builder.passcode = passcode
          builder.addUnknownFields(unknownFields)
          return builder
        }

        /**
         * Omitting passcode keeps the current passcode in full.
         */
        public fun copy(
          availability: RefundsAvailability = this.availability,
          passcode: String = this.passcode,
          unknownFields: ByteString = this.unknownFields,
        ): Refunds = Refunds(availability, passcode, unknownFields)

        /**
         * The passcode takes part in equality like any other string.
         */
        public override fun equals(other: Any?): Boolean {
          if (other === this) return true
          if (other !is Refunds) return false
          if (unknownFields != other.unknownFields) return false
          if (availability != other.availability) return false
          if (passcode != other.passcode) return false
          return true
        }

        /**
         * Hashes availability and passcode after the unknown-bytes hash; the result is cached.
         */
        public override fun hashCode(): Int {
          var result = hashCode
          if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + availability.hashCode()
            result = result * 37 + passcode.hashCode()
            hashCode = result
          }
          return result
        }

        /**
         * availability prints as its constant name, while the passcode is replaced by a fixed
         * mask.
         */
        public override fun toString(): String {
          val result = mutableListOf<String>()
          result += """availability=$availability"""
          result += """passcode=██"""
          return result.joinToString(prefix = """Refunds{""", separator = """, """, postfix =
              """}""")
        }

        /**
         * An empty passcode and INVALID availability are the defaults, and neither is encoded.
         */
        public class Builder : Message.Builder<Refunds, Builder>() {
          @JvmField
          public var availability: RefundsAvailability = REFUNDS_AVAILABILITY_INVALID

          @JvmField
          public var passcode: String = ""

          /**
           * Builds from both fields plus the collected unknown bytes.
           */
          public override fun build(): Refunds = Refunds(availability, passcode, buildUnknownFields())
        }

        /**
         * Refund availability enum: 0 INVALID, 1 ENABLED, 2 ENABLED_WITH_PASSCODE, 3 DISABLED.
         */
        public enum class RefundsAvailability(
          override val `value`: Int,
        ) : WireEnum {
          REFUNDS_AVAILABILITY_INVALID(0),
          REFUNDS_AVAILABILITY_ENABLED(1),
          REFUNDS_AVAILABILITY_ENABLED_WITH_PASSCODE(2),
          REFUNDS_AVAILABILITY_DISABLED(3),
          ;

          public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<RefundsAvailability> = object :
                EnumAdapter<RefundsAvailability>(
              RefundsAvailability::class,
              PROTO_3,
              REFUNDS_AVAILABILITY_INVALID
            ) {
              public override fun fromValue(`value`: Int): RefundsAvailability? =
                  RefundsAvailability.fromValue(value)
            }

            /**
             * Numbers 0 to 3 map in order; 4 or more gives null.
             */
            @JvmStatic
            public fun fromValue(`value`: Int): RefundsAvailability? = when (value) {
              0 -> REFUNDS_AVAILABILITY_INVALID
              1 -> REFUNDS_AVAILABILITY_ENABLED
              2 -> REFUNDS_AVAILABILITY_ENABLED_WITH_PASSCODE
              3 -> REFUNDS_AVAILABILITY_DISABLED
              else -> null
            }
          }
        }

        public companion object {
          @JvmField
          public val ADAPTER: ProtoAdapter<Refunds> = object : ProtoAdapter<Refunds>(
            FieldEncoding.LENGTH_DELIMITED,
            Refunds::class,
            "type.googleapis.com/com.stripe.proto.api.sdk.FetchStandaloneConfigResponse.JackRabbitStandaloneConfig.ReaderSecurity.Refunds",
            PROTO_3,
            null,
            "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
          ) {
            // Starts from INVALID and an empty passcode for tags that never appear.
            public override fun decode(reader: ProtoReader): Refunds {
              var availability: RefundsAvailability = REFUNDS_AVAILABILITY_INVALID
              var passcode: String = ""
              val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                  // An unrecognised availability number goes to unknown bytes under tag 1 and does
                  // not stop the passcode from being read.
                  1 -> try {
                    availability = RefundsAvailability.ADAPTER.decode(reader)
                  } catch (e: EnumConstantNotFoundException) {
                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                  }

                  2 -> passcode = ProtoAdapter.STRING.decode(reader)
                  else -> reader.readUnknownField(tag)
                }
              }
              return Refunds(
                availability = availability,
                passcode = passcode,
                unknownFields = unknownFields
              )
            }

            // A passcode "1234" adds 6 bytes: key, length and 4 characters. ENABLED_WITH_PASSCODE
            // (2) adds 2 more.
            public override fun encodedSize(value: Refunds): Int {
              var size = value.unknownFields.size
              if (value.availability !=
                  REFUNDS_AVAILABILITY_INVALID)
                  size += RefundsAvailability.ADAPTER.encodedSizeWithTag(1, value.availability)
              if (value.passcode != "")
                  size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.passcode)
              return size
            }

            // Skips the INVALID availability and an empty passcode, then appends the unknown
            // bytes.
            public override fun encode(writer: ProtoWriter, value: Refunds): Unit {
              if (value.availability !=
                  REFUNDS_AVAILABILITY_INVALID)
                  RefundsAvailability.ADAPTER.encodeWithTag(writer, 1, value.availability)
              if (value.passcode != "")
                  ProtoAdapter.STRING.encodeWithTag(writer, 2, value.passcode)
              writer.writeBytes(value.unknownFields)
            }

            // The same fields in reverse order for the back-to-front writer.
            public override fun encode(writer: ReverseProtoWriter, value: Refunds): Unit {
              writer.writeBytes(value.unknownFields)
              if (value.passcode != "")
                  ProtoAdapter.STRING.encodeWithTag(writer, 2, value.passcode)
              if (value.availability !=
                  REFUNDS_AVAILABILITY_INVALID)
                  RefundsAvailability.ADAPTER.encodeWithTag(writer, 1, value.availability)
            }

            // Clears the passcode to an empty string, which encode then leaves off entirely, and
            // drops the unknown bytes; availability is kept.
            public override fun redact(value: Refunds): Refunds = value.copy(
              passcode = "",
              unknownFields = ByteString.EMPTY
            )
          }

          private const val serialVersionUID: Long = 0L
        }
      }

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ReaderSecurity> = object :
            ProtoAdapter<ReaderSecurity>(
          FieldEncoding.LENGTH_DELIMITED,
          ReaderSecurity::class,
          "type.googleapis.com/com.stripe.proto.api.sdk.FetchStandaloneConfigResponse.JackRabbitStandaloneConfig.ReaderSecurity",
          PROTO_3,
          null,
          "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
        ) {
          // Absent tags leave an empty passcode and null nested messages.
          public override fun decode(reader: ProtoReader): ReaderSecurity {
            var unlock_refunds_passcode: String = ""
            var transaction_history: TransactionHistory? = null
            var refunds: Refunds? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                // The redacted passcode is decoded in full; masking happens only in toString and
                // redact.
                1 -> unlock_refunds_passcode = ProtoAdapter.STRING.decode(reader)
                2 -> transaction_history = TransactionHistory.ADAPTER.decode(reader)
                // A later tag 3 replaces an earlier Refunds object rather than merging with it.
                3 -> refunds = Refunds.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return ReaderSecurity(
              unlock_refunds_passcode = unlock_refunds_passcode,
              transaction_history = transaction_history,
              refunds = refunds,
              unknownFields = unknownFields
            )
          }

          // The string counts only when non-empty, and each nested message only when non-null;
          // this matches both encode overloads.
          public override fun encodedSize(value: ReaderSecurity): Int {
            var size = value.unknownFields.size
            if (value.unlock_refunds_passcode != "")
                size +=
                    ProtoAdapter.STRING.encodedSizeWithTag(1, value.unlock_refunds_passcode)
            size += TransactionHistory.ADAPTER.encodedSizeWithTag(2, value.transaction_history)
            size += Refunds.ADAPTER.encodedSizeWithTag(3, value.refunds)
            return size
          }

          // Tags 1 to 3 in order, then unknown bytes.
          public override fun encode(writer: ProtoWriter, value: ReaderSecurity): Unit {
            if (value.unlock_refunds_passcode != "")
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.unlock_refunds_passcode)
            TransactionHistory.ADAPTER.encodeWithTag(writer, 2, value.transaction_history)
            Refunds.ADAPTER.encodeWithTag(writer, 3, value.refunds)
            writer.writeBytes(value.unknownFields)
          }

          // Reverse-writer mirror of the forward encode.
          public override fun encode(writer: ReverseProtoWriter, value: ReaderSecurity): Unit {
            writer.writeBytes(value.unknownFields)
            Refunds.ADAPTER.encodeWithTag(writer, 3, value.refunds)
            TransactionHistory.ADAPTER.encodeWithTag(writer, 2, value.transaction_history)
            if (value.unlock_refunds_passcode != "")
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.unlock_refunds_passcode)
          }

          // Redacts both nested messages (which clears the refund passcode), blanks
          // unlock_refunds_passcode and drops the unknown bytes.
          public override fun redact(value: ReaderSecurity): ReaderSecurity = value.copy(
            transaction_history =
                value.transaction_history?.let(TransactionHistory.ADAPTER::redact),
            refunds = value.refunds?.let(Refunds.ADAPTER::redact),
            unlock_refunds_passcode = "",
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    // Two int64 fields (tags 1 and 2), each defaulting to 0, and 0 is not written to the wire.
    public class Timeouts(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        schemaIndex = 0,
        label = Label.OMIT_IDENTITY,
        jsonName = "listTransactionsTimeoutMs",
      )
      @JvmField
      public val list_transactions_timeout_ms: Long = 0L,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        schemaIndex = 1,
        label = Label.OMIT_IDENTITY,
        jsonName = "createTerminalRefundTimeoutMs",
      )
      @JvmField
      public val create_terminal_refund_timeout_ms: Long = 0L,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<Timeouts, Timeouts.Builder>(ADAPTER, unknownFields) {
      /**
       * Copies both numbers and the unknown bytes.
       */
      public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.list_transactions_timeout_ms = list_transactions_timeout_ms
        builder.create_terminal_refund_timeout_ms = create_terminal_refund_timeout_ms
        builder.addUnknownFields(unknownFields)
        return builder
      }

      /**
       * Each omitted argument keeps the current value.
       */
      public fun copy(
        list_transactions_timeout_ms: Long = this.list_transactions_timeout_ms,
        create_terminal_refund_timeout_ms: Long = this.create_terminal_refund_timeout_ms,
        unknownFields: ByteString = this.unknownFields,
      ): Timeouts = Timeouts(list_transactions_timeout_ms, create_terminal_refund_timeout_ms,
          unknownFields)

      /**
       * Equal when both numbers and the unknown bytes match.
       */
      public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Timeouts) return false
        if (unknownFields != other.unknownFields) return false
        if (list_transactions_timeout_ms != other.list_transactions_timeout_ms) return false
        if (create_terminal_refund_timeout_ms != other.create_terminal_refund_timeout_ms) return false
        return true
      }

      /**
       * Hashes both Long values after the unknown-bytes hash; the result is cached.
       */
      public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + list_transactions_timeout_ms.hashCode()
          result = result * 37 + create_terminal_refund_timeout_ms.hashCode()
          hashCode = result
        }
        return result
      }

      /**
       * Both numbers are printed even when 0.
       */
      public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """list_transactions_timeout_ms=$list_transactions_timeout_ms"""
        result += """create_terminal_refund_timeout_ms=$create_terminal_refund_timeout_ms"""
        return result.joinToString(prefix = """Timeouts{""", separator = """, """, postfix =
            """}""")
      }

      /**
       * Both builder values start at 0L, which encodes to nothing.
       */
      public class Builder : Message.Builder<Timeouts, Builder>() {
        @JvmField
        public var list_transactions_timeout_ms: Long = 0L

        @JvmField
        public var create_terminal_refund_timeout_ms: Long = 0L

        /**
         * Builds from both numbers plus the collected unknown bytes.
         */
        public override fun build(): Timeouts = Timeouts(list_transactions_timeout_ms,
            create_terminal_refund_timeout_ms, buildUnknownFields())
      }

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<Timeouts> = object : ProtoAdapter<Timeouts>(
          FieldEncoding.LENGTH_DELIMITED,
          Timeouts::class,
          "type.googleapis.com/com.stripe.proto.api.sdk.FetchStandaloneConfigResponse.JackRabbitStandaloneConfig.Timeouts",
          PROTO_3,
          null,
          "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
        ) {
          // A missing tag leaves its value at 0, so "absent" and "explicit 0" decode identically.
          public override fun decode(reader: ProtoReader): Timeouts {
            var list_transactions_timeout_ms: Long = 0L
            var create_terminal_refund_timeout_ms: Long = 0L
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                // INT64 reads a varint; a repeated tag keeps the last value.
                1 -> list_transactions_timeout_ms = ProtoAdapter.INT64.decode(reader)
                2 -> create_terminal_refund_timeout_ms = ProtoAdapter.INT64.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return Timeouts(
              list_transactions_timeout_ms = list_transactions_timeout_ms,
              create_terminal_refund_timeout_ms = create_terminal_refund_timeout_ms,
              unknownFields = unknownFields
            )
          }

          // A value of 30000 takes a 1-byte key plus a 3-byte varint, 4 bytes in total. A negative
          // value is encoded as int64 and takes a 10-byte varint.
          public override fun encodedSize(value: Timeouts): Int {
            var size = value.unknownFields.size
            if (value.list_transactions_timeout_ms != 0L)
                size +=
                    ProtoAdapter.INT64.encodedSizeWithTag(1, value.list_transactions_timeout_ms)
            if (value.create_terminal_refund_timeout_ms != 0L)
                size +=
                    ProtoAdapter.INT64.encodedSizeWithTag(2, value.create_terminal_refund_timeout_ms)
            return size
          }

          // Tag 1 before tag 2, both skipped at 0, then the unknown bytes.
          public override fun encode(writer: ProtoWriter, value: Timeouts): Unit {
            if (value.list_transactions_timeout_ms != 0L)
                ProtoAdapter.INT64.encodeWithTag(writer, 1, value.list_transactions_timeout_ms)
            if (value.create_terminal_refund_timeout_ms != 0L)
                ProtoAdapter.INT64.encodeWithTag(writer, 2, value.create_terminal_refund_timeout_ms)
            writer.writeBytes(value.unknownFields)
          }

          // Reverse order of the forward overload, for the back-to-front writer.
          public override fun encode(writer: ReverseProtoWriter, value: Timeouts): Unit {
            writer.writeBytes(value.unknownFields)
            if (value.create_terminal_refund_timeout_ms != 0L)
                ProtoAdapter.INT64.encodeWithTag(writer, 2, value.create_terminal_refund_timeout_ms)
            if (value.list_transactions_timeout_ms != 0L)
                ProtoAdapter.INT64.encodeWithTag(writer, 1, value.list_transactions_timeout_ms)
          }

          // Neither number is redacted, so only the unknown bytes are cleared.
          public override fun redact(value: Timeouts): Timeouts = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    // Holds one string field, destination (tag 1), which defaults to empty and is not marked
    // redacted.
    public class TransferData(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
        label = Label.OMIT_IDENTITY,
      )
      @JvmField
      public val destination: String = "",
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<TransferData, TransferData.Builder>(ADAPTER, unknownFields) {
      /**
       * Copies destination and the unknown bytes.
       */
      public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.destination = destination
        builder.addUnknownFields(unknownFields)
        return builder
      }

      /**
       * Omitting destination keeps the current value.
       */
      public fun copy(destination: String = this.destination,
          unknownFields: ByteString = this.unknownFields): TransferData =
          TransferData(destination, unknownFields)

      /**
       * Equal when destination and the unknown bytes match.
       */
      public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TransferData) return false
        if (unknownFields != other.unknownFields) return false
        if (destination != other.destination) return false
        return true
      }

      /**
       * The unknown-bytes hash times 37 plus the destination hash, cached after the first call.
       */
      public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + destination.hashCode()
          hashCode = result
        }
        return result
      }

      /**
       * destination is printed through sanitize even when empty.
       */
      public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """destination=${sanitize(destination)}"""
        return result.joinToString(prefix = """TransferData{""", separator = """, """, postfix =
            """}""")
      }

      /**
       * Empty destination by default, which encodes to nothing.
       */
      public class Builder : Message.Builder<TransferData, Builder>() {
        @JvmField
        public var destination: String = ""

        /**
         * Builds from destination plus the collected unknown bytes.
         */
        public override fun build(): TransferData =
            TransferData(destination, buildUnknownFields())
      }

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<TransferData> = object : ProtoAdapter<TransferData>(
          FieldEncoding.LENGTH_DELIMITED,
          TransferData::class,
          "type.googleapis.com/com.stripe.proto.api.sdk.FetchStandaloneConfigResponse.JackRabbitStandaloneConfig.TransferData",
          PROTO_3,
          null,
          "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
        ) {
          // Absent tag 1 leaves destination empty; other tags go to the unknown bytes.
          public override fun decode(reader: ProtoReader): TransferData {
            var destination: String = ""
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> destination = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return TransferData(
              destination = destination,
              unknownFields = unknownFields
            )
          }

          // "acct" would add 6 bytes: key, length and 4 characters; an empty destination adds 0.
          public override fun encodedSize(value: TransferData): Int {
            var size = value.unknownFields.size
            if (value.destination != "")
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.destination)
            return size
          }

          // Writes destination if non-empty, then the unknown bytes.
          public override fun encode(writer: ProtoWriter, value: TransferData): Unit {
            if (value.destination != "")
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.destination)
            writer.writeBytes(value.unknownFields)
          }

          // Unknown bytes first for the back-to-front writer, so they end up after destination.
          public override fun encode(writer: ReverseProtoWriter, value: TransferData): Unit {
            writer.writeBytes(value.unknownFields)
            if (value.destination != "")
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.destination)
          }

          // destination is kept through redaction; only the unknown bytes are dropped.
          public override fun redact(value: TransferData): TransferData = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FetchStandaloneConfigResponse> = object :
        ProtoAdapter<FetchStandaloneConfigResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      FetchStandaloneConfigResponse::class,
      "type.googleapis.com/com.stripe.proto.api.sdk.FetchStandaloneConfigResponse",
      PROTO_3,
      null,
      "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
    ) {
      // A response with no tag 1 decodes to a null config rather than an empty one.
      public override fun decode(reader: ProtoReader): FetchStandaloneConfigResponse {
        var standalone_config: JackRabbitStandaloneConfig? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A later tag 1 replaces the earlier config rather than merging with it.
            1 -> standalone_config = JackRabbitStandaloneConfig.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FetchStandaloneConfigResponse(
          standalone_config = standalone_config,
          unknownFields = unknownFields
        )
      }

      // The config size includes its key and length prefix when present; a null config adds 0, so
      // an empty response's size equals its unknown bytes.
      public override fun encodedSize(`value`: FetchStandaloneConfigResponse): Int {
        var size = value.unknownFields.size
        size += JackRabbitStandaloneConfig.ADAPTER.encodedSizeWithTag(1, value.standalone_config)
        return size
      }

      // Writes the config, if non-null, then the unknown bytes, matching encodedSize.
      public override fun encode(writer: ProtoWriter, value: FetchStandaloneConfigResponse): Unit {
        JackRabbitStandaloneConfig.ADAPTER.encodeWithTag(writer, 1, value.standalone_config)
        writer.writeBytes(value.unknownFields)
      }

      // Reverse-writer mirror: unknown bytes first, so they land after the config in the finished
      // output.
      public override fun encode(writer: ReverseProtoWriter,
          value: FetchStandaloneConfigResponse): Unit {
        writer.writeBytes(value.unknownFields)
        JackRabbitStandaloneConfig.ADAPTER.encodeWithTag(writer, 1, value.standalone_config)
      }

      public override
          // Redacts recursively from the top down: the config, then payment settings, reader
          // security and their children. Unknown bytes are dropped at every level.
          fun redact(`value`: FetchStandaloneConfigResponse): FetchStandaloneConfigResponse =
          value.copy(
        standalone_config =
            value.standalone_config?.let(JackRabbitStandaloneConfig.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serialization id for the top-level message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Defines a proto3 message whose oneof named config holds either a HardcodedLocale with one string
 * field or an empty CardLanguagePreferenceIfAvailable marker, together with the Wire adapters that
 * size, encode, decode and redact all three types. Decoding reads tags and hands each nested
 * payload to that type's ADAPTER, then builds the outer object through its constructor. The
 * constructor enforces the oneof, and builders, copy and decode all go through it, so the check
 * applies on every path. Forward and reverse encoders write the same fields in opposite orders, so
 * both produce identical bytes.
 */
package com.stripe.cots.aidlservice

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.sanitize

import okio.ByteString

/**
 * Configuration for locale settings in a TTP AIDL service.
 */
class TtpLocaleConfig(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.cots.aidlservice.TtpLocaleConfig${'$'}HardcodedLocale#ADAPTER",
    oneofName = "config",
    schemaIndex = 0,
  )
  @JvmField
  val hardcodedLocale: HardcodedLocale? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.stripe.cots.aidlservice.TtpLocaleConfig${'$'}CardLanguagePreferenceIfAvailable#ADAPTER",
    oneofName = "config",
    schemaIndex = 1,
  )
  @JvmField
  val cardLanguagePreference: CardLanguagePreferenceIfAvailable? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TtpLocaleConfig, TtpLocaleConfig.Builder>(ADAPTER, unknownFields) {
  /**
   * This check enforces the oneof. It throws IllegalArgumentException when both are set, and
   * because decode calls this constructor, an encoded message carrying both tag 1 and tag 2 fails
   * to decode instead of keeping one of them.
   */
  init {
    require(countNonNull(hardcodedLocale, cardLanguagePreference) <= 1) {
      "At most one of hardcodedLocale, cardLanguagePreference may be non-null"
    }
  }

  /**
   * The builder gets the current fields and unknown bytes, so building it unchanged yields a
   * message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.hardcodedLocale = hardcodedLocale
    builder.cardLanguagePreference = cardLanguagePreference
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Hardcoded locale to be used.
   */
  class HardcodedLocale(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 0,
      label = WireField.Label.OMIT_IDENTITY,
    )
    @JvmField
    val locale: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<HardcodedLocale, HardcodedLocale.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.locale = locale
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Unknown bytes take part in equality, so two configs with the same locale but different
     * unrecognised fields are not equal.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is HardcodedLocale) return false
      if (unknownFields != other.unknownFields) return false
      if (locale != other.locale) return false
      return true
    }

    /**
     * The hash is cached in super.hashCode, where 0 means not yet computed. A value whose hash
     * truly comes out as 0 is therefore recomputed on every call.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + locale.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // The locale passes through sanitize before it goes into the text, not verbatim.
      result += """locale=${sanitize(locale)}"""
      return result.joinToString(prefix = "HardcodedLocale{", separator = ", ", postfix = "}")
    }

    fun copy(locale: String = this.locale, unknownFields: ByteString = this.unknownFields): HardcodedLocale = HardcodedLocale(locale, unknownFields)

    class Builder : Message.Builder<HardcodedLocale, Builder>() {
      @JvmField
      var locale: String = ""

      override fun build(): HardcodedLocale = HardcodedLocale(locale, buildUnknownFields())
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<HardcodedLocale> = object : ProtoAdapter<HardcodedLocale>(
        FieldEncoding.LENGTH_DELIMITED,
        HardcodedLocale::class,
        "type.googleapis.com/com.stripe.cots.aidlservice.TtpLocaleConfig.HardcodedLocale",
        PROTO_3,
        null,
        "com/stripe/cots/aidlservice/ttp_aidl_service.proto"
      ) {
        // Under OMIT_IDENTITY an empty locale is not written and adds nothing. For locale "en" the
        // size is 1 key byte, 1 length byte and 2 data bytes, so 4 bytes plus any unknown bytes.
        override fun encodedSize(`value`: HardcodedLocale): Int {
          var size = value.unknownFields.size
          if (value.locale != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
              value.locale)
          return size
        }

        // The forward writer emits known fields first and then the preserved unknown bytes.
        override fun encode(writer: ProtoWriter, `value`: HardcodedLocale) {
          if (value.locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.locale)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter builds output from the end backwards. Writing the unknown bytes first
        // here places them last, which matches the forward encoder's byte order.
        override fun encode(writer: ReverseProtoWriter, `value`: HardcodedLocale) {
          writer.writeBytes(value.unknownFields)
          if (value.locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.locale)
        }

        // A missing tag 1 leaves the locale as "", and a repeated tag 1 keeps the last value read.
        // Every other tag is kept as unknown bytes so it survives a re-encode.
        override fun decode(reader: ProtoReader): HardcodedLocale {
          var locale: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> locale = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return HardcodedLocale(
            locale = locale,
            unknownFields = unknownFields
          )
        }

        // Redaction only drops unknown bytes; the locale string is kept as is.
        override fun redact(`value`: HardcodedLocale): HardcodedLocale = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Has no fields of its own. Setting it in the outer oneof is the whole signal, so its encoded
   * body is empty unless unknown bytes were carried along.
   */
  class CardLanguagePreferenceIfAvailable(
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<CardLanguagePreferenceIfAvailable, CardLanguagePreferenceIfAvailable.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is CardLanguagePreferenceIfAvailable) return false
      if (unknownFields != other.unknownFields) return false
      return true
    }

    /**
     * Unlike the other types, this hash is not cached. It is simply the hash of the unknown bytes.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String {
      val result = mutableListOf<String>()
      // The list stays empty, so the output is always "CardLanguagePreferenceIfAvailable{}"
      // whatever unknown bytes are held.
      return result.joinToString(prefix = "CardLanguagePreferenceIfAvailable{", separator = ", ",
          postfix = "}")
    }

    fun copy(unknownFields: ByteString = this.unknownFields):
        CardLanguagePreferenceIfAvailable = CardLanguagePreferenceIfAvailable(unknownFields)

    class Builder : Message.Builder<CardLanguagePreferenceIfAvailable, Builder>() {
      override fun build(): CardLanguagePreferenceIfAvailable = CardLanguagePreferenceIfAvailable(buildUnknownFields())
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<CardLanguagePreferenceIfAvailable> = object :
          ProtoAdapter<CardLanguagePreferenceIfAvailable>(
        FieldEncoding.LENGTH_DELIMITED,
        CardLanguagePreferenceIfAvailable::class,
        "type.googleapis.com/com.stripe.cots.aidlservice.TtpLocaleConfig.CardLanguagePreferenceIfAvailable",
        PROTO_3,
        null,
        "com/stripe/cots/aidlservice/ttp_aidl_service.proto"
      ) {
        // The size is just the unknown bytes, so a plain marker is 0 bytes. In the outer message
        // it then costs 2 bytes: one key byte and a zero length.
        override fun encodedSize(`value`: CardLanguagePreferenceIfAvailable): Int {
          var size = value.unknownFields.size
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: CardLanguagePreferenceIfAvailable) {
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter,
            `value`: CardLanguagePreferenceIfAvailable) {
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): CardLanguagePreferenceIfAvailable {
          // Every tag is read as unknown, since this type defines none.
          val unknownFields = reader.forEachTag(reader::readUnknownField)
          return CardLanguagePreferenceIfAvailable(
            unknownFields = unknownFields
          )
        }

        override fun redact(`value`: CardLanguagePreferenceIfAvailable):
            CardLanguagePreferenceIfAvailable = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Because copy runs the constructor check, calling copy(hardcodedLocale = x) on a config that
   * has cardLanguagePreference set throws. The other branch must be passed as null in the same
   * call.
   */
  fun copy(
    hardcodedLocale: HardcodedLocale? = this.hardcodedLocale,
    cardLanguagePreference: CardLanguagePreferenceIfAvailable? = this.cardLanguagePreference,
    unknownFields: ByteString = this.unknownFields,
  ): TtpLocaleConfig = TtpLocaleConfig(hardcodedLocale, cardLanguagePreference, unknownFields)

  /**
   * Setters here do no checking. Setting both fields only fails when build() calls the
   * constructor.
   */
  class Builder : Message.Builder<TtpLocaleConfig, Builder>() {
    @JvmField
    var hardcodedLocale: HardcodedLocale? = null

    @JvmField
    var cardLanguagePreference: CardLanguagePreferenceIfAvailable? = null

    override fun build(): TtpLocaleConfig = TtpLocaleConfig(hardcodedLocale, cardLanguagePreference,
        buildUnknownFields())
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TtpLocaleConfig) return false
    if (unknownFields != other.unknownFields) return false
    if (hardcodedLocale != other.hardcodedLocale) return false
    if (cardLanguagePreference != other.cardLanguagePreference) return false
    return true
  }

  /**
   * The nested hashes are folded in with factor 37, and an unset branch counts as 0. The result is
   * cached under the same 0-means-uncomputed rule as HardcodedLocale.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (hardcodedLocale?.hashCode() ?: 0)
      result = result * 37 + (cardLanguagePreference?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only the set branch is printed, using the nested type's own toString.
    if (hardcodedLocale != null) result += """hardcodedLocale=$hardcodedLocale"""
    if (cardLanguagePreference != null) result += """cardLanguagePreference=$cardLanguagePreference"""
    return result.joinToString(prefix = "TtpLocaleConfig{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TtpLocaleConfig> = object : ProtoAdapter<TtpLocaleConfig>(
      FieldEncoding.LENGTH_DELIMITED,
      TtpLocaleConfig::class,
      "type.googleapis.com/com.stripe.cots.aidlservice.TtpLocaleConfig",
      PROTO_3,
      null,
      "com/stripe/cots/aidlservice/ttp_aidl_service.proto"
    ) {
      // encodedSizeWithTag gives 0 for a null value, so only the set branch counts. A hardcoded
      // locale "en" is 4 inner bytes plus a key byte and a length byte, 6 in total.
      override fun encodedSize(`value`: TtpLocaleConfig): Int {
        var size = value.unknownFields.size
        size += HardcodedLocale.ADAPTER.encodedSizeWithTag(1, value.hardcodedLocale)
        size += CardLanguagePreferenceIfAvailable.ADAPTER.encodedSizeWithTag(2, value.cardLanguagePreference)
        return size
      }

      // Null branches are skipped by encodeWithTag, so at most one tagged field is written before
      // the unknown bytes.
      override fun encode(writer: ProtoWriter, `value`: TtpLocaleConfig) {
        HardcodedLocale.ADAPTER.encodeWithTag(writer, 1, value.hardcodedLocale)
        CardLanguagePreferenceIfAvailable.ADAPTER.encodeWithTag(writer, 2, value.cardLanguagePreference)
        writer.writeBytes(value.unknownFields)
      }

      // Here the order is reversed, unknown bytes then tag 2 then tag 1, so the final bytes read
      // tag 1, tag 2, unknown, matching the forward encoder.
      override fun encode(writer: ReverseProtoWriter, `value`: TtpLocaleConfig) {
        writer.writeBytes(value.unknownFields)
        CardLanguagePreferenceIfAvailable.ADAPTER.encodeWithTag(writer, 2, value.cardLanguagePreference)
        HardcodedLocale.ADAPTER.encodeWithTag(writer, 1, value.hardcodedLocale)
      }

      // Each branch payload is decoded by its own adapter. If both tags appear, both variables get
      // set and the constructor call below throws.
      override fun decode(reader: ProtoReader): TtpLocaleConfig {
        var hardcodedLocale: HardcodedLocale? = null
        var cardLanguagePreference: CardLanguagePreferenceIfAvailable? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> hardcodedLocale = HardcodedLocale.ADAPTER.decode(reader)
            2 -> cardLanguagePreference = CardLanguagePreferenceIfAvailable.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TtpLocaleConfig(
          hardcodedLocale = hardcodedLocale,
          cardLanguagePreference = cardLanguagePreference,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into whichever branch is set through its adapter, and it clears the
      // outer unknown bytes as well.
      override fun redact(`value`: TtpLocaleConfig): TtpLocaleConfig = value.copy(
        hardcodedLocale = value.hardcodedLocale?.let(HardcodedLocale.ADAPTER::redact),
        cardLanguagePreference = value.cardLanguagePreference?.let(CardLanguagePreferenceIfAvailable.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Represents a locale setting as a proto3 message whose "config" oneof holds either a fixed locale
 * string (HardcodedLocale) or an empty marker (CardLanguagePreferenceIfAvailable) whose mere
 * presence is the signal. Each of the three message classes pairs an immutable value with a
 * mutable Builder and a companion ProtoAdapter that sizes, encodes (forward and reverse), decodes
 * and redacts it. The outer adapter handles tags 1 and 2 by delegating to the nested adapters.
 * Tags it does not recognise are kept as unknownFields and written back out. Hash codes are cached
 * in the base class's hashCode slot.
 */
package com.stripe.proto.api.sdk

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * At most one oneof member may be set, and both may be null. The choice is expressed by which
 * property is non-null, not by a separate case field.
 */
class LocaleConfig(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.api.sdk.LocaleConfig${'$'}HardcodedLocale#ADAPTER",
    oneofName = "config",
    jsonName = "hardcodedLocale",
    schemaIndex = 0,
  )
  @JvmField
  val hardcoded_locale: HardcodedLocale? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.stripe.proto.api.sdk.LocaleConfig${'$'}CardLanguagePreferenceIfAvailable#ADAPTER",
    oneofName = "config",
    jsonName = "cardLanguagePreference",
    schemaIndex = 1,
  )
  @JvmField
  val card_language_preference: CardLanguagePreferenceIfAvailable? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LocaleConfig, LocaleConfig.Builder>(ADAPTER, unknownFields) {
  init {
    // Setting both members throws IllegalArgumentException. Builder.build, copy and decode all
    // pass their values through this constructor. So input bytes that carry both tag 1 and tag 2
    // make decode throw here rather than keep only one.
    require(countNonNull(hardcoded_locale, card_language_preference) <= 1) {
      "At most one of hardcoded_locale, card_language_preference may be non-null"
    }
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin callers, who use copy instead. It fills a fresh Builder with both members
   * and the unknown field bytes, so building it unchanged yields an equal message.
   */
  override fun newBuilder(): Builder = Builder().apply {
    hardcoded_locale = this@LocaleConfig.hardcoded_locale
    card_language_preference = this@LocaleConfig.card_language_preference
    addUnknownFields(unknownFields)
  }

  /**
   * Goes through the constructor, so the oneof check runs again. For example, setting
   * card_language_preference on an instance whose hardcoded_locale is set, without nulling
   * hardcoded_locale, throws.
   */
  fun copy(hardcoded_locale: HardcodedLocale? = this.hardcoded_locale,
      card_language_preference: CardLanguagePreferenceIfAvailable? =
          this.card_language_preference, unknownFields: ByteString = this.unknownFields):
      LocaleConfig = LocaleConfig(hardcoded_locale, card_language_preference, unknownFields)

  /**
   * Unknown field bytes take part in equality. Two messages with the same members but different
   * preserved unknown tags are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LocaleConfig) return false
    if (unknownFields != other.unknownFields) return false
    if (hardcoded_locale != other.hardcoded_locale) return false
    if (card_language_preference != other.card_language_preference) return false
    return true
  }

  /**
   * A zero in the base hashCode slot means "not yet computed". A message whose real hash comes out
   * as 0 is therefore recomputed on every call, which is harmless because the value is immutable.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (hardcoded_locale?.hashCode() ?: 0)
      result = result * 37 + (card_language_preference?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null members appear, so an instance with neither member set prints as
   * "LocaleConfig{}".
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (hardcoded_locale != null) result += """hardcoded_locale=$hardcoded_locale"""
    if (card_language_preference != null) result += """card_language_preference=$card_language_preference"""
    return result.joinToString(prefix = "LocaleConfig{", separator = ", ", postfix = "}")
  }

  /**
   * The fields can be set in any combination. The oneof rule is enforced only when build calls the
   * constructor.
   */
  class Builder : Message.Builder<LocaleConfig, Builder>() {
    @JvmField
    var card_language_preference: CardLanguagePreferenceIfAvailable? = null

    @JvmField
    var hardcoded_locale: HardcodedLocale? = null

    override fun build(): LocaleConfig = LocaleConfig(
      hardcoded_locale = hardcoded_locale,
      card_language_preference = card_language_preference,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * An empty locale is the proto3 default. Because of OMIT_IDENTITY, the adapter leaves it off the
   * wire, so "" and an absent field decode the same way.
   */
  class HardcodedLocale(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = OMIT_IDENTITY,
      schemaIndex = 0,
    )
    @JvmField
    val locale: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<HardcodedLocale, HardcodedLocale.Builder>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Builder = Builder().apply {
      locale = this@HardcodedLocale.locale
      addUnknownFields(unknownFields)
    }

    fun copy(locale: String = this.locale, unknownFields: ByteString = this.unknownFields):
        HardcodedLocale = HardcodedLocale(locale, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is HardcodedLocale) return false
      if (unknownFields != other.unknownFields) return false
      if (locale != other.locale) return false
      return true
    }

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
      // Unlike the outer toString, locale is always printed, even when empty. It passes through
      // sanitize before being embedded.
      result += """locale=${sanitize(locale)}"""
      return result.joinToString(prefix = "HardcodedLocale{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<HardcodedLocale, Builder>() {
      @JvmField
      var locale: String = ""

      override fun build(): HardcodedLocale = HardcodedLocale(
        locale = locale,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<HardcodedLocale> = object : ProtoAdapter<HardcodedLocale>(
        FieldEncoding.LENGTH_DELIMITED,
        HardcodedLocale::class,
        "type.googleapis.com/com.stripe.proto.api.sdk.LocaleConfig.HardcodedLocale",
        PROTO_3,
        null,
        "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
      ) {
        // The empty-string test mirrors the one in both encode methods, so the size reported here
        // matches the bytes actually written.
        override fun encodedSize(`value`: HardcodedLocale): Int {
          var size = value.unknownFields.size
          if (value.locale != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.locale)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: HardcodedLocale) {
          if (value.locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.locale)
          writer.writeBytes(value.unknownFields)
        }

        // The reverse writer emits fields back to front. Writing unknown fields first puts them
        // after locale in the final bytes, the same layout the forward encoder produces.
        override fun encode(writer: ReverseProtoWriter, `value`: HardcodedLocale) {
          writer.writeBytes(value.unknownFields)
          if (value.locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.locale)
        }

        // If tag 1 appears more than once, the last value wins. Every other tag is copied into the
        // unknown field bytes that forEachTag returns.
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

        // The locale value is kept; only the preserved unknown bytes are dropped.
        override fun redact(`value`: HardcodedLocale): HardcodedLocale = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Has no declared fields. Its size, encoding and decoding consist of its unknown field bytes
   * alone.
   */
  class CardLanguagePreferenceIfAvailable(
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<CardLanguagePreferenceIfAvailable,
      CardLanguagePreferenceIfAvailable.Builder>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Builder = Builder().apply {
      addUnknownFields(unknownFields)
    }

    fun copy(unknownFields: ByteString = this.unknownFields):
        CardLanguagePreferenceIfAvailable = CardLanguagePreferenceIfAvailable(unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is CardLanguagePreferenceIfAvailable) return false
      if (unknownFields != other.unknownFields) return false
      return true
    }

    /**
     * Not cached, unlike the other two classes. It simply hashes the unknown bytes on each call.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = "CardLanguagePreferenceIfAvailable{}"

    class Builder : Message.Builder<CardLanguagePreferenceIfAvailable, Builder>() {
      override fun build(): CardLanguagePreferenceIfAvailable = CardLanguagePreferenceIfAvailable(
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<CardLanguagePreferenceIfAvailable> = object :
          ProtoAdapter<CardLanguagePreferenceIfAvailable>(
        FieldEncoding.LENGTH_DELIMITED,
        CardLanguagePreferenceIfAvailable::class,
        "type.googleapis.com/com.stripe.proto.api.sdk.LocaleConfig.CardLanguagePreferenceIfAvailable",
        PROTO_3,
        null,
        "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
      ) {
        // Zero for an instance with no unknown fields. The outer adapter still counts the tag and
        // length prefix when this member is set.
        override fun encodedSize(`value`: CardLanguagePreferenceIfAvailable): Int =
            value.unknownFields.size

        override fun encode(writer: ProtoWriter, `value`: CardLanguagePreferenceIfAvailable) {
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, `value`: CardLanguagePreferenceIfAvailable)
            {
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): CardLanguagePreferenceIfAvailable {
          // Every tag read is unknown here, so the whole payload is preserved as unknown field
          // bytes.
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

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LocaleConfig> = object : ProtoAdapter<LocaleConfig>(
      FieldEncoding.LENGTH_DELIMITED,
      LocaleConfig::class,
      "type.googleapis.com/com.stripe.proto.api.sdk.LocaleConfig",
      PROTO_3,
      null,
      "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
    ) {
      // encodedSizeWithTag adds nothing for a null member. Example: only card_language_preference
      // set, with empty unknown bytes, gives 1 key byte for field 2 (wire type 2) plus 1 length
      // byte of 0, total 2.
      override fun encodedSize(`value`: LocaleConfig): Int {
        var size = value.unknownFields.size
        size += HardcodedLocale.ADAPTER.encodedSizeWithTag(1, value.hardcoded_locale)
        size += CardLanguagePreferenceIfAvailable.ADAPTER.encodedSizeWithTag(2,
            value.card_language_preference)
        return size
      }

      // The write order is tag 1, then tag 2, then unknown bytes. Null members write nothing.
      override fun encode(writer: ProtoWriter, `value`: LocaleConfig) {
        HardcodedLocale.ADAPTER.encodeWithTag(writer, 1, value.hardcoded_locale)
        CardLanguagePreferenceIfAvailable.ADAPTER.encodeWithTag(writer, 2,
            value.card_language_preference)
        writer.writeBytes(value.unknownFields)
      }

      // The exact reverse of the forward order, so both writers yield identical bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: LocaleConfig) {
        writer.writeBytes(value.unknownFields)
        CardLanguagePreferenceIfAvailable.ADAPTER.encodeWithTag(writer, 2,
            value.card_language_preference)
        HardcodedLocale.ADAPTER.encodeWithTag(writer, 1, value.hardcoded_locale)
      }

      // Each member is decoded by its nested adapter, which reads just that length-delimited
      // sub-message. The unset member stays null.
      override fun decode(reader: ProtoReader): LocaleConfig {
        var hardcoded_locale: LocaleConfig.HardcodedLocale? = null
        var card_language_preference: LocaleConfig.CardLanguagePreferenceIfAvailable? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> hardcoded_locale = LocaleConfig.HardcodedLocale.ADAPTER.decode(reader)
            2 ->
                card_language_preference =
                    LocaleConfig.CardLanguagePreferenceIfAvailable.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LocaleConfig(
          hardcoded_locale = hardcoded_locale,
          card_language_preference = card_language_preference,
          unknownFields = unknownFields
        )
      }

      // Whichever branch is set is redacted by its own adapter, and the outer unknown bytes are
      // cleared. The result contains only declared fields at every level.
      override fun redact(`value`: LocaleConfig): LocaleConfig = value.copy(
        hardcoded_locale = value.hardcoded_locale?.let(LocaleConfig.HardcodedLocale.ADAPTER::redact),
        card_language_preference =
            value.card_language_preference?.let(LocaleConfig.CardLanguagePreferenceIfAvailable.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

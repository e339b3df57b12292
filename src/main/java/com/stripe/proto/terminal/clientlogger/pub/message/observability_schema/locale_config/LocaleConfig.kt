/*
 * Models a locale setting as a protobuf message in which at most one of two choices is set: a
 * fixed locale string or an id for a card language preference. Each type pairs an immutable
 * message with a mutable Builder and a companion ProtoAdapter that sizes, encodes, decodes and
 * redacts it. The top-level adapter hands each set choice to its nested type's adapter under tags
 * 2 and 3, so bytes pass outer to inner on encode and inner to outer on decode. Values move
 * between message and builder through newBuilder and build, and every path that creates a
 * LocaleConfig runs the at-most-one check.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.locale_config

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
 * Both fields belong to the oneof named "config", so a valid instance has zero or one non-null
 * field; when both are null, neither choice is set.
 */
class LocaleConfig(
  @field:WireField(
    tag = 2,
    adapter =
      "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.locale_config.LocaleConfig${'$'}HardcodedLocale#ADAPTER",
    oneofName = "config",
    jsonName = "hardcodedLocale",
    schemaIndex = 0,
  )
  @JvmField
  val hardcoded_locale: HardcodedLocale? = null,
  @field:WireField(
    tag = 3,
    adapter =
      "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.locale_config.LocaleConfig${'$'}CardLanguagePreferenceIfAvailable#ADAPTER",
    oneofName = "config",
    jsonName = "cardLanguagePreference",
    schemaIndex = 1,
  )
  @JvmField
  val card_language_preference: CardLanguagePreferenceIfAvailable? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LocaleConfig, LocaleConfig.Builder>(ADAPTER, unknownFields) {
  /**
   * The constructor runs this check, so it covers build(), copy() and decode() as well as direct
   * construction, and each of them throws IllegalArgumentException when both fields are non-null.
   */
  init {
    require(countNonNull(hardcoded_locale, card_language_preference) <= 1) {
      "At most one of hardcoded_locale, card_language_preference may be non-null"
    }
  }

  /**
   * The builder gets the same field references and unknown bytes, so calling build() without
   * changes returns a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.hardcoded_locale = hardcoded_locale
    builder.card_language_preference = card_language_preference
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown fields are compared as well, so two messages with the same known fields but different
   * unrecognised bytes are not equal.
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
   * The hash is cached in the inherited hashCode field, where 0 means not yet computed; a message
   * whose hash really is 0 is recomputed on every call. Each null field adds 0, so result is the
   * unknown-fields hash times 37 squared when neither field is set.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (hardcoded_locale?.hashCode() ?: 0)
      result = result * 37 + (card_language_preference?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, so a message with neither choice set prints as
   * LocaleConfig{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (hardcoded_locale != null) result += """hardcoded_locale=$hardcoded_locale"""
    if (card_language_preference != null) result +=
        """card_language_preference=$card_language_preference"""
    return result.joinToString(
      prefix = "LocaleConfig{",
      separator = ", ",
      postfix = "}",
    )
  }

  /**
   * The result comes from the primary constructor, so a copy that sets both choices fails the
   * oneof check.
   */
  fun copy(
    hardcoded_locale: HardcodedLocale? = this.hardcoded_locale,
    card_language_preference: CardLanguagePreferenceIfAvailable? =
      this.card_language_preference,
    unknownFields: ByteString = this.unknownFields,
  ): LocaleConfig = LocaleConfig(hardcoded_locale, card_language_preference, unknownFields)

  /**
   * Holds a single locale string; under proto3 identity rules the empty string stands for "not
   * set" and is never written.
   */
  class HardcodedLocale(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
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

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is HardcodedLocale) return false
      if (unknownFields != other.unknownFields) return false
      if (locale != other.locale) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + locale.hashCode()
        hashCode = result
      }
      return result
    }

    // The string goes through sanitize before it is embedded in the output; unlike the outer
    // message, the field is always printed, even when it is empty.
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """locale=${sanitize(locale)}"""
      return result.joinToString(
        prefix = "HardcodedLocale{",
        separator = ", ",
        postfix = "}",
      )
    }

    fun copy(locale: String = this.locale, unknownFields: ByteString = this.unknownFields):
        HardcodedLocale = HardcodedLocale(locale, unknownFields)

    // The builder starts with an empty locale, so build() on a fresh builder gives the default
    // message.
    class Builder : Message.Builder<HardcodedLocale, Builder>() {
      @JvmField
      var locale: String = ""

      override fun build(): HardcodedLocale = HardcodedLocale(locale, buildUnknownFields())
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<HardcodedLocale> = object :
          ProtoAdapter<HardcodedLocale>(
          FieldEncoding.LENGTH_DELIMITED,
          HardcodedLocale::class,
          "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.locale_config.LocaleConfig.HardcodedLocale",
          PROTO_3,
          null,
          "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/locale_config/locale_config_model.proto"
        ) {
        // The size must match what encode writes: for locale "en-US" that is 1 key byte, 1 length
        // byte and 5 content bytes, giving 7, plus any unknown bytes.
        override fun encodedSize(`value`: HardcodedLocale): Int {
          var size = value.unknownFields.size
          if (value.locale != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.locale)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: HardcodedLocale) {
          // The empty string is skipped here and in encodedSize, so an empty locale adds no bytes
          // and decodes back to "" by default.
          if (value.locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.locale)
          writer.writeBytes(value.unknownFields)
        }

        // A ReverseProtoWriter fills its buffer from the end, so writing the unknown bytes first
        // and then tag 1 gives the same byte order as the forward encoder.
        override fun encode(writer: ReverseProtoWriter, `value`: HardcodedLocale) {
          writer.writeBytes(value.unknownFields)
          if (value.locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.locale)
        }

        // If tag 1 appears more than once, each read overwrites the last, so the final value wins;
        // any other tag is kept as unknown bytes and returned by forEachTag.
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

        // No field is marked as redacted, so the locale is kept and only the unknown bytes are
        // dropped.
        override fun redact(`value`: HardcodedLocale): HardcodedLocale = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  /**
   * Holds a single id string and encodes it exactly as HardcodedLocale encodes its locale: tag 1
   * holds the string, and an empty string is left out.
   */
  class CardLanguagePreferenceIfAvailable(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    @JvmField
    val id: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) :
      Message<CardLanguagePreferenceIfAvailable, CardLanguagePreferenceIfAvailable.Builder>(ADAPTER,
      unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.id = id
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is CardLanguagePreferenceIfAvailable) return false
      if (unknownFields != other.unknownFields) return false
      if (id != other.id) return false
      return true
    }

    /**
     * Cached the same way as the outer hash: 0 means the hash is not yet computed.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + id.hashCode()
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """id=${sanitize(id)}"""
      return result.joinToString(
        prefix = "CardLanguagePreferenceIfAvailable{",
        separator = ", ",
        postfix = "}",
      )
    }

    fun copy(id: String = this.id, unknownFields: ByteString = this.unknownFields):
        CardLanguagePreferenceIfAvailable = CardLanguagePreferenceIfAvailable(id, unknownFields)

    /**
     * Like the other builders, build() passes the accumulated unknown bytes into the constructor.
     */
    class Builder : Message.Builder<CardLanguagePreferenceIfAvailable, Builder>() {
      @JvmField
      var id: String = ""

      override fun build(): CardLanguagePreferenceIfAvailable =
          CardLanguagePreferenceIfAvailable(id, buildUnknownFields())
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<CardLanguagePreferenceIfAvailable> = object :
          ProtoAdapter<CardLanguagePreferenceIfAvailable>(
          FieldEncoding.LENGTH_DELIMITED,
          CardLanguagePreferenceIfAvailable::class,
          "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.locale_config.LocaleConfig.CardLanguagePreferenceIfAvailable",
          PROTO_3,
          null,
          "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/locale_config/locale_config_model.proto"
        ) {
        // The size is the unknown bytes plus, only for a non-empty id, the key, the length prefix
        // and the UTF-8 bytes of the id.
        override fun encodedSize(`value`: CardLanguagePreferenceIfAvailable): Int {
          var size = value.unknownFields.size
          if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: CardLanguagePreferenceIfAvailable) {
          if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
          writer.writeBytes(value.unknownFields)
        }

        // The steps run in reverse of the forward encode so that both writers produce identical
        // bytes.
        override fun encode(writer: ReverseProtoWriter,
            `value`: CardLanguagePreferenceIfAvailable) {
          writer.writeBytes(value.unknownFields)
          if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        }

        // Repeated tag 1 entries overwrite one another, and other tags are read into the unknown
        // bytes.
        override fun decode(reader: ProtoReader): CardLanguagePreferenceIfAvailable {
          var id: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> id = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return CardLanguagePreferenceIfAvailable(
            id = id,
            unknownFields = unknownFields
          )
        }

        // The id is kept as is; only unrecognised data is removed.
        override fun redact(`value`: CardLanguagePreferenceIfAvailable): CardLanguagePreferenceIfAvailable
            = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  /**
   * The builder does not enforce the oneof itself; setting both fields only fails when build()
   * calls the constructor.
   */
  class Builder : Message.Builder<LocaleConfig, Builder>() {
    @JvmField
    var hardcoded_locale: HardcodedLocale? = null

    @JvmField
    var card_language_preference: CardLanguagePreferenceIfAvailable? = null

    override fun build(): LocaleConfig = LocaleConfig(hardcoded_locale,
        card_language_preference, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LocaleConfig> = object : ProtoAdapter<LocaleConfig>(
      FieldEncoding.LENGTH_DELIMITED,
      LocaleConfig::class,
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.locale_config.LocaleConfig",
      PROTO_3,
      null,
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/locale_config/locale_config_model.proto"
    ) {
      // Wire's encodedSizeWithTag returns 0 for a null value, so an unset choice adds nothing;
      // with a non-null choice, its size is the nested message's size plus the key byte and length
      // prefix.
      override fun encodedSize(`value`: LocaleConfig): Int {
        var size = value.unknownFields.size
        size += HardcodedLocale.ADAPTER.encodedSizeWithTag(2, value.hardcoded_locale)
        size += CardLanguagePreferenceIfAvailable.ADAPTER.encodedSizeWithTag(3,
                value.card_language_preference)
        return size
      }

      // Wire's encodeWithTag writes nothing for null, so at most one nested message is written,
      // followed by the unknown bytes.
      override fun encode(writer: ProtoWriter, `value`: LocaleConfig) {
        HardcodedLocale.ADAPTER.encodeWithTag(writer, 2, value.hardcoded_locale)
        CardLanguagePreferenceIfAvailable.ADAPTER.encodeWithTag(writer, 3,
                value.card_language_preference)
        writer.writeBytes(value.unknownFields)
      }

      // Writing the unknown bytes first and then tag 3 and then tag 2 yields, once the reverse
      // buffer is read forward, tag 2, then tag 3, then the unknown bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: LocaleConfig) {
        writer.writeBytes(value.unknownFields)
        CardLanguagePreferenceIfAvailable.ADAPTER.encodeWithTag(writer, 3,
                value.card_language_preference)
        HardcodedLocale.ADAPTER.encodeWithTag(writer, 2, value.hardcoded_locale)
      }

      // Each nested message is decoded by its own adapter from the length-delimited bytes under
      // its tag.
      override fun decode(reader: ProtoReader): LocaleConfig {
        var hardcoded_locale: HardcodedLocale? = null
        var card_language_preference: CardLanguagePreferenceIfAvailable? = null
        // If the input has both tag 2 and tag 3, both variables end up set and the constructor
        // below throws; a repeated tag 2 or tag 3 replaces the earlier value instead of merging
        // with it.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            2 -> hardcoded_locale = HardcodedLocale.ADAPTER.decode(reader)
            3 -> card_language_preference = CardLanguagePreferenceIfAvailable.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LocaleConfig(
          hardcoded_locale = hardcoded_locale,
          card_language_preference = card_language_preference,
          unknownFields = unknownFields
        )
      }

      // Each set choice is redacted by its own adapter, which keeps its string and drops its
      // unknown bytes, and the outer unknown bytes are cleared too, so the oneof choice and its
      // string are preserved.
      override fun redact(`value`: LocaleConfig): LocaleConfig = value.copy(
        hardcoded_locale = value.hardcoded_locale?.let(HardcodedLocale.ADAPTER::redact),
        card_language_preference = value.card_language_preference?.let(CardLanguagePreferenceIfAvailable.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}

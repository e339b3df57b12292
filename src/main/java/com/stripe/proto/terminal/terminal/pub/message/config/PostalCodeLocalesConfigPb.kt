/*
 * Holds a proto3 message with one repeated string field, tag 1, listing locale strings, and
 * converts it to and from the protobuf wire format through the ADAPTER in its companion. Decoding
 * collects every tag-1 record into a list. Any other tags are kept as raw unknown-field bytes, and
 * encoding writes them back after the known field, so they survive a round trip. Builder and copy
 * produce new instances instead of changing an existing one. Both equals and hashCode include the
 * unknown bytes, so two messages with the same locales but different unknown data are not equal.
 */
package com.stripe.proto.terminal.terminal.pub.message.config

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * @param locale_strings_using_alphanumeric_postal_codes The list of Locale strings representing the
 * locales that use alphanumeric postal codes.
 */
class PostalCodeLocalesConfigPb(
  locale_strings_using_alphanumeric_postal_codes: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PostalCodeLocalesConfigPb, PostalCodeLocalesConfigPb.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    jsonName = "localeStringsUsingAlphanumericPostalCodes",
    schemaIndex = 0,
  )
  /**
   * Java callers read this as a plain field, not through a getter. The value stored is the result
   * of immutableCopyOf, not the raw constructor argument.
   */
  @JvmField
  val locale_strings_using_alphanumeric_postal_codes: List<String> =
      immutableCopyOf("locale_strings_using_alphanumeric_postal_codes",
      locale_strings_using_alphanumeric_postal_codes)

  override fun newBuilder(): Builder {
    val builder = Builder()
    // The builder receives this same list value. Assigning a new list to the builder's property
    // replaces it, and build passes it back through the constructor.
    builder.locale_strings_using_alphanumeric_postal_codes = locale_strings_using_alphanumeric_postal_codes
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    locale_strings_using_alphanumeric_postal_codes: List<String> =
        this.locale_strings_using_alphanumeric_postal_codes,
    unknownFields: ByteString = this.unknownFields
  ): PostalCodeLocalesConfigPb = PostalCodeLocalesConfigPb(
    locale_strings_using_alphanumeric_postal_codes, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PostalCodeLocalesConfigPb) return false
    if (unknownFields != other.unknownFields) return false
    if (locale_strings_using_alphanumeric_postal_codes !=
        other.locale_strings_using_alphanumeric_postal_codes) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, and 0 means it has not been computed yet. A message whose
    // hash really works out to 0 therefore recomputes it on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + locale_strings_using_alphanumeric_postal_codes.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out entirely, so a default message prints as
    // PostalCodeLocalesConfigPb{}.
    if (locale_strings_using_alphanumeric_postal_codes.isNotEmpty())
        result +=
        """locale_strings_using_alphanumeric_postal_codes=${sanitize(locale_strings_using_alphanumeric_postal_codes)}"""
    return result.joinToString(prefix = "PostalCodeLocalesConfigPb{", separator = ", ", postfix =
        "}")
  }

  class Builder : Message.Builder<PostalCodeLocalesConfigPb, Builder>() {
    @JvmField
    public var locale_strings_using_alphanumeric_postal_codes: List<String> = emptyList()

    override fun build(): PostalCodeLocalesConfigPb =
        PostalCodeLocalesConfigPb(locale_strings_using_alphanumeric_postal_codes,
        buildUnknownFields())
  }

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PostalCodeLocalesConfigPb> = object :
        ProtoAdapter<PostalCodeLocalesConfigPb>(
      FieldEncoding.LENGTH_DELIMITED,
      PostalCodeLocalesConfigPb::class,
      "type.googleapis.com/com.stripe.terminal.terminal.pub.message.config.PostalCodeLocalesConfigPb",
      Syntax.PROTO_3,
      null,
      "src/proto/com/stripe/terminal/terminal/pub/message/config/postal_code_locales_config.proto"
    ) {
      override fun encodedSize(value: PostalCodeLocalesConfigPb): Int {
        var size = value.unknownFields.size
        // Repeated strings are not packed, so each element pays its own key and length prefix. For
        // example, ["en-CA"] costs 1 key byte, 1 length byte and 5 data bytes, 7 in all, while an
        // empty list adds 0.
        size += STRING.asRepeated().encodedSizeWithTag(1,
            value.locale_strings_using_alphanumeric_postal_codes)
        return size
      }

      override fun encode(writer: ProtoWriter, value: PostalCodeLocalesConfigPb) {
        STRING.asRepeated().encodeWithTag(writer, 1,
            value.locale_strings_using_alphanumeric_postal_codes)
        // Unknown bytes go after the known field, which matches the total that encodedSize
        // reports.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: PostalCodeLocalesConfigPb) {
        // ReverseProtoWriter fills its buffer from the end. Writing the unknown bytes first and
        // the locale list second therefore yields the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        STRING.asRepeated().encodeWithTag(writer, 1,
            value.locale_strings_using_alphanumeric_postal_codes)
      }

      override fun decode(reader: ProtoReader): PostalCodeLocalesConfigPb {
        val locale_strings_using_alphanumeric_postal_codes = mutableListOf<String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 record appends one string, so duplicates are kept and the list follows
            // the input order.
            1 -> locale_strings_using_alphanumeric_postal_codes.add(STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return PostalCodeLocalesConfigPb(
          locale_strings_using_alphanumeric_postal_codes = locale_strings_using_alphanumeric_postal_codes,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared, and the locale list is kept as it is.
      override fun redact(value: PostalCodeLocalesConfigPb): PostalCodeLocalesConfigPb =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Models a proto3 message that pairs an enum error code (field 1) with a free-text message (field
 * 2), serialized by the Wire runtime through the companion ADAPTER. Instances are immutable;
 * changes go through copy, or through newBuilder, whose mutable Builder creates a fresh instance
 * on build(). Fields at their proto3 defaults, UNKNOWN and the empty string, are left out of the
 * encoding and restored on decode, so an absent field and a default field cannot be told apart.
 * Bytes under tags this schema does not define are kept in unknownFields and written back on
 * encode.
 */
package com.stripe.cots.aidlservice

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import com.squareup.wire.`internal`.sanitize

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

import okio.ByteString

public class TtpDeviceCompatibilityError(
  code: Code = Code.UNKNOWN,
  message: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TtpDeviceCompatibilityError, TtpDeviceCompatibilityError.Builder>(ADAPTER,
    unknownFields) {
  /**
   * Tag 1; OMIT_IDENTITY means UNKNOWN is never written, matching the checks in the adapter's
   * encodedSize and both encode overloads.
   */
  @WireField(
    tag = 1,
    adapter = "com.stripe.cots.aidlservice.TtpDeviceCompatibilityError${'$'}Code#ADAPTER",
    schemaIndex = 0,
    label = OMIT_IDENTITY
  )
  @JvmField
  public val code: Code = code

  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
    label = OMIT_IDENTITY
  )
  @JvmField
  public val message: String = message

  /**
   * Copies unknownFields into the builder as well, so newBuilder().build() gives an instance equal
   * to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.code = code
    builder.message = message
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    code: Code = this.code,
    message: String = this.message,
    unknownFields: ByteString = this.unknownFields
  ): TtpDeviceCompatibilityError = TtpDeviceCompatibilityError(code, message, unknownFields)

  /**
   * Unknown fields take part in equality, so two instances with the same code and message but
   * different retained bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TtpDeviceCompatibilityError) return false
    if (unknownFields != other.unknownFields) return false
    if (code != other.code) return false
    if (message != other.message) return false
    return true
  }

  /**
   * Caches the result in the inherited hashCode field, with 0 meaning not yet computed; a combined
   * hash that happens to be 0 is recomputed on every call.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + code.hashCode()
      result = result * 37 + message.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """code=$code"""
    result += """message=${sanitize(message)}"""
    return result.joinToString(prefix = "TtpDeviceCompatibilityError{", separator = ", ", postfix =
        "}")
  }

  public class Builder : Message.Builder<TtpDeviceCompatibilityError, Builder>() {
    @JvmField
    public var code: Code = Code.UNKNOWN

    @JvmField
    public var message: String = ""

    public override fun build(): TtpDeviceCompatibilityError =
        TtpDeviceCompatibilityError(code, message, buildUnknownFields())
  }

  /**
   * Each constant's value is its number on the wire; UNKNOWN at 0 is the proto3 default and the
   * fallback given to the EnumAdapter.
   */
  public enum class Code(
    override val `value`: Int
  ) : WireEnum {
    UNKNOWN(0),
    MISSING_KEY_CERTIFICATES(1),
    UNSUPPORTED_ANDROID_VERSION(2),
    MISSING_NFC_READER(3),
    UNTRUSTED_HARDWARE(4),
    DEBUG_NOT_ALLOWED(5),
    UNTRUSTED_SOFTWARE(6),
    DEVELOPER_MODE_ENABLED(7),
    UNSUPPORTED_PROCESSOR(8),
    ROOTED_DEVICE(9),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Code> = object : EnumAdapter<Code>(
        Code::class, 
        Syntax.PROTO_3, 
        UNKNOWN
      ) {
        public override fun fromValue(`value`: Int): Code? = Code.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): Code? = when (value) {
        0 -> UNKNOWN
        1 -> MISSING_KEY_CERTIFICATES
        2 -> UNSUPPORTED_ANDROID_VERSION
        3 -> MISSING_NFC_READER
        4 -> UNTRUSTED_HARDWARE
        5 -> DEBUG_NOT_ALLOWED
        6 -> UNTRUSTED_SOFTWARE
        7 -> DEVELOPER_MODE_ENABLED
        8 -> UNSUPPORTED_PROCESSOR
        9 -> ROOTED_DEVICE
        else -> null
      }
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TtpDeviceCompatibilityError> = object :
        ProtoAdapter<TtpDeviceCompatibilityError>(
      FieldEncoding.LENGTH_DELIMITED, 
      TtpDeviceCompatibilityError::class, 
      "type.googleapis.com/com.stripe.cots.aidlservice.TtpDeviceCompatibilityError", 
      PROTO_3, 
      null, 
      "com/stripe/cots/aidlservice/ttp_aidl_model.proto"
    ) {
      // Must apply the same omission rules as both encode overloads, because a nested message's
      // length prefix comes from this size and a mismatch would corrupt the surrounding bytes.
      // Example: code MISSING_NFC_READER with message "" counts unknownFields.size plus the tagged
      // varint for 3, and nothing for field 2.
      public override fun encodedSize(`value`: TtpDeviceCompatibilityError): Int {
        var size = value.unknownFields.size
        if (value.code != TtpDeviceCompatibilityError.Code.UNKNOWN) size +=
            TtpDeviceCompatibilityError.Code.ADAPTER.encodedSizeWithTag(1, value.code)
        if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.message)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: TtpDeviceCompatibilityError) {
        if (value.code != TtpDeviceCompatibilityError.Code.UNKNOWN)
            TtpDeviceCompatibilityError.Code.ADAPTER.encodeWithTag(writer, 1, value.code)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the steps run in the opposite order;
      // the resulting bytes still read field 1, field 2, then unknown fields, as with the forward
      // writer.
      public override fun encode(writer: ReverseProtoWriter, `value`: TtpDeviceCompatibilityError) {
        writer.writeBytes(value.unknownFields)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        if (value.code != TtpDeviceCompatibilityError.Code.UNKNOWN)
            TtpDeviceCompatibilityError.Code.ADAPTER.encodeWithTag(writer, 1, value.code)
      }

      public override fun decode(reader: ProtoReader): TtpDeviceCompatibilityError {
        var code: Code = TtpDeviceCompatibilityError.Code.UNKNOWN
        var message = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A number this enum does not define, say 12, makes the adapter throw; the catch
            // stores it as an unknown varint under tag 1 so re-encoding keeps it, while code keeps
            // whatever it held before. If tag 1 occurs more than once, the last decodable value
            // wins.
            1 -> {
              try {
                code = TtpDeviceCompatibilityError.Code.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
            }
            2 -> message = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TtpDeviceCompatibilityError(
          code = code,
          message = message,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are dropped; code and message pass through unchanged.
      public override fun redact(`value`: TtpDeviceCompatibilityError): TtpDeviceCompatibilityError =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Defines a proto3 message with one enum field, p2pe_signature_verification, plus Wire's code to
 * build, copy, compare, print and serialize it. Instances come from the constructor, copy or
 * Builder.build, and the companion ADAPTER converts them to and from bytes. The field is omitted
 * from the bytes when it holds the default P2PE_SIGNATURE_VERIFICATION_INVALID. Unrecognised tags
 * and enum numbers outside 0..2 are kept in unknownFields, so they are written back on re-encode.
 */
package com.stripe.proto.model.common

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * OMIT_IDENTITY means the zero value P2PE_SIGNATURE_VERIFICATION_INVALID counts as unset and is
 * never written.
 */
class InstallValidationArgumentPb(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.model.common.InstallValidationArgumentPb${'$'}P2peSignatureVerification#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "p2peSignatureVerification",
    schemaIndex = 0
  )
  val p2pe_signature_verification: P2peSignatureVerification =
      P2peSignatureVerification.P2PE_SIGNATURE_VERIFICATION_INVALID,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<InstallValidationArgumentPb, InstallValidationArgumentPb.Builder>(ADAPTER,
    unknownFields) {
  /**
   * Copies the retained unknown bytes as well, so calling build() on the returned Builder gives an
   * equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.p2pe_signature_verification = p2pe_signature_verification
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    p2pe_signature_verification: P2peSignatureVerification = this.p2pe_signature_verification,
    unknownFields: ByteString = this.unknownFields
  ): InstallValidationArgumentPb = InstallValidationArgumentPb(p2pe_signature_verification,
      unknownFields)

  /**
   * Unknown fields take part in equality, so two messages with the same enum but different
   * retained bytes are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is InstallValidationArgumentPb) return false
    if (unknownFields != other.unknownFields) return false
    if (p2pe_signature_verification != other.p2pe_signature_verification) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
   * hash that is itself 0 is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + p2pe_signature_verification.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Unknown bytes are not printed, so two unequal messages can produce the same string.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """p2pe_signature_verification=$p2pe_signature_verification"""
    return result.joinToString(prefix = "InstallValidationArgumentPb{", separator = ", ",
        postfix = "}")
  }

  enum class P2peSignatureVerification(
    override val value: Int
  ) : WireEnum {
    P2PE_SIGNATURE_VERIFICATION_INVALID(0),

    VERIFY_SIGNATURE(1),

    SKIP_VERIFICATION(2);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<P2peSignatureVerification> =
          object :
              EnumAdapter<P2peSignatureVerification>(P2peSignatureVerification::class,
              Syntax.PROTO_3, P2PE_SIGNATURE_VERIFICATION_INVALID) {
            override fun fromValue(value: Int): P2peSignatureVerification? =
                P2peSignatureVerification.fromValue(value)
          }

      @JvmStatic
      fun fromValue(value: Int): P2peSignatureVerification? = when (value) {
        0 -> P2PE_SIGNATURE_VERIFICATION_INVALID
        1 -> VERIFY_SIGNATURE
        2 -> SKIP_VERIFICATION
        else -> null
      }
    }
  }

  class Builder : Message.Builder<InstallValidationArgumentPb, Builder>() {
    @JvmField
    var p2pe_signature_verification: P2peSignatureVerification =
        P2peSignatureVerification.P2PE_SIGNATURE_VERIFICATION_INVALID

    override fun build(): InstallValidationArgumentPb = InstallValidationArgumentPb(
        p2pe_signature_verification,
        buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<InstallValidationArgumentPb> =
        object : ProtoAdapter<InstallValidationArgumentPb>(
      FieldEncoding.LENGTH_DELIMITED, 
      InstallValidationArgumentPb::class, 
      "type.googleapis.com/com.stripe.proto.model.common.InstallValidationArgumentPb", 
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/terminal/pub/message/common/device_model.proto"
    ) {
      // This size must equal what encode writes: the unknown bytes, plus the tagged enum only when
      // it is not the default. For example, VERIFY_SIGNATURE with no unknown fields takes one key
      // byte (tag 1, varint) and one value byte, giving 2.
      override fun encodedSize(value: InstallValidationArgumentPb): Int {
        var size = value.unknownFields.size
        if (value.p2pe_signature_verification != InstallValidationArgumentPb.P2peSignatureVerification.P2PE_SIGNATURE_VERIFICATION_INVALID)
            size += P2peSignatureVerification.ADAPTER.encodedSizeWithTag(1,
                value.p2pe_signature_verification)
        return size
      }

      override fun encode(writer: ProtoWriter, value: InstallValidationArgumentPb) {
        if (value.p2pe_signature_verification != InstallValidationArgumentPb.P2peSignatureVerification.P2PE_SIGNATURE_VERIFICATION_INVALID)
            P2peSignatureVerification.ADAPTER.encodeWithTag(writer, 1,
                value.p2pe_signature_verification)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills the buffer from the end, so writing the unknown bytes first puts
      // them after field 1, the same order the forward encode produces.
      override fun encode(writer: ReverseProtoWriter, value: InstallValidationArgumentPb) {
        writer.writeBytes(value.unknownFields)
        if (value.p2pe_signature_verification != InstallValidationArgumentPb.P2peSignatureVerification.P2PE_SIGNATURE_VERIFICATION_INVALID)
            P2peSignatureVerification.ADAPTER.encodeWithTag(writer, 1,
                value.p2pe_signature_verification)
      }

      // Starting from the default makes an absent tag 1 decode as
      // P2PE_SIGNATURE_VERIFICATION_INVALID. If tag 1 appears more than once, the last value read
      // wins.
      override fun decode(reader: ProtoReader): InstallValidationArgumentPb {
        var p2pe_signature_verification = InstallValidationArgumentPb.P2peSignatureVerification.P2PE_SIGNATURE_VERIFICATION_INVALID
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              p2pe_signature_verification =
                  InstallValidationArgumentPb.P2peSignatureVerification.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              // A number outside 0..2 is kept as a varint unknown field under tag 1, so
              // re-encoding writes the same number back.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return InstallValidationArgumentPb(
          p2pe_signature_verification = p2pe_signature_verification,
          unknownFields = unknownFields
        )
      }

      // No field here is marked for redaction, so redacting only drops the retained unknown bytes.
      override fun redact(value: InstallValidationArgumentPb): InstallValidationArgumentPb =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}

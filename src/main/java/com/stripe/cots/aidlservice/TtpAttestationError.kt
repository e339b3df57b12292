/*
 * Models an attestation failure as a proto3 message with an enum code, a message string and a
 * detailed error code string, and keeps any unrecognised wire fields as raw bytes. The companion
 * ADAPTER does all binary reading and writing; the Builder, copy and newBuilder rebuild instances
 * without changing them. Fields equal to their proto3 defaults (UNKNOWN or an empty string) are
 * left off the wire, so a default instance encodes to just its unknown-field bytes. encodedSize
 * and both encode methods must skip exactly the same fields, or a length prefix written by an
 * enclosing message will not match the bytes that follow.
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
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class TtpAttestationError(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.cots.aidlservice.TtpAttestationError${'$'}Code#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  val code: Code = Code.UNKNOWN,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  @JvmField
  val message: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  @JvmField
  val detailedErrorCode: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TtpAttestationError, TtpAttestationError.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the unknown bytes, so calling build() on the returned builder without
   * changes yields an instance equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.code = code
    builder.message = message
    builder.detailedErrorCode = detailedErrorCode
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    code: Code = this.code,
    message: String = this.message,
    detailedErrorCode: String = this.detailedErrorCode,
    unknownFields: ByteString = this.unknownFields,
  ): TtpAttestationError = TtpAttestationError(code, message, detailedErrorCode, unknownFields)

  /**
   * Unknown bytes take part in equality, so two errors with the same code and texts but different
   * preserved unknown fields are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TtpAttestationError) return false
    if (unknownFields != other.unknownFields) return false
    if (code != other.code) return false
    if (message != other.message) return false
    if (detailedErrorCode != other.detailedErrorCode) return false
    return true
  }

  override fun hashCode(): Int {
    // The inherited hashCode field caches the result, and 0 means it has not been computed yet; a
    // hash that really computes to 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + code.hashCode()
      result = result * 37 + message.hashCode()
      result = result * 37 + detailedErrorCode.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """code=$code"""
    result += """message=${sanitize(message)}"""
    result += """detailedErrorCode=${sanitize(detailedErrorCode)}"""
    return result.joinToString(prefix = "TtpAttestationError{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<TtpAttestationError, Builder>() {
    @JvmField
    var code: Code = Code.UNKNOWN

    @JvmField
    var message: String = ""

    @JvmField
    var detailedErrorCode: String = ""

    /**
     * buildUnknownFields carries over any bytes added through addUnknownFields, which keeps them
     * round-tripping through the builder.
     */
    override fun build(): TtpAttestationError = TtpAttestationError(
      code,
      message,
      detailedErrorCode,
      buildUnknownFields()
    )
  }

  /**
   * value is the number written on the wire, and UNKNOWN(0) is the proto3 default that the adapter
   * omits when encoding.
   */
  enum class Code(
    override val value: Int,
  ) : WireEnum {
    UNKNOWN(0),
    DEVICE_TAMPERED(1),
    API_CONNECTION_ERROR(2),
    SERVER_ERROR(3),
    API_RESPONSE_DECODING(4),
    SESSION_EXPIRED(5),
    UNEXPECTED(6),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Code> = object : EnumAdapter<Code>(Code::class,
          Syntax.PROTO_3, UNKNOWN) {
        override fun fromValue(value: Int): Code? = Code.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): Code? = when (value) {
        0 -> UNKNOWN
        1 -> DEVICE_TAMPERED
        2 -> API_CONNECTION_ERROR
        3 -> SERVER_ERROR
        4 -> API_RESPONSE_DECODING
        5 -> SESSION_EXPIRED
        6 -> UNEXPECTED
        else -> null
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TtpAttestationError> = object : ProtoAdapter<TtpAttestationError>(
      FieldEncoding.LENGTH_DELIMITED, 
      TtpAttestationError::class, 
      "type.googleapis.com/com.stripe.cots.aidlservice.TtpAttestationError", 
      Syntax.PROTO_3, 
      null, 
      "com/stripe/cots/aidlservice/ttp_aidl_model.proto"
    ) {
      // Sums the unknown bytes and the tagged size of each non-default field; for example, message
      // "ab" alone gives one key byte, one length byte and two payload bytes, which is 4.
      override fun encodedSize(value: TtpAttestationError): Int {
        var size = value.unknownFields.size
        if (value.code != Code.UNKNOWN) size += Code.ADAPTER.encodedSizeWithTag(1, value.code)
        if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.message)
        if (value.detailedErrorCode != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(3, value.detailedErrorCode)
        return size
      }

      // Writes known fields in ascending tag order and then appends the raw unknown bytes.
      override fun encode(writer: ProtoWriter, value: TtpAttestationError) {
        if (value.code != Code.UNKNOWN) Code.ADAPTER.encodeWithTag(writer, 1, value.code)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.message)
        if (value.detailedErrorCode != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.detailedErrorCode)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the steps run in reverse (unknown
      // bytes, then tag 3, 2, 1) to produce the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: TtpAttestationError) {
        writer.writeBytes(value.unknownFields)
        if (value.detailedErrorCode != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.detailedErrorCode)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.message)
        if (value.code != Code.UNKNOWN) Code.ADAPTER.encodeWithTag(writer, 1, value.code)
      }

      // Locals start at the proto3 defaults, so missing tags decode as defaults, and when a tag
      // repeats, its last occurrence wins.
      override fun decode(reader: ProtoReader): TtpAttestationError {
        var code: Code = Code.UNKNOWN
        var message: String = ""
        var detailedErrorCode: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An unrecognised enum number, such as 9, is stored as an unknown varint under tag 1
            // so that re-encoding keeps it, and code keeps its earlier value.
            1 -> try {
              code = Code.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> message = ProtoAdapter.STRING.decode(reader)
            3 -> detailedErrorCode = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TtpAttestationError(
          code = code,
          message = message,
          detailedErrorCode = detailedErrorCode,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are stripped, and message and detailedErrorCode are returned
      // unchanged.
      override fun redact(value: TtpAttestationError): TtpAttestationError = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

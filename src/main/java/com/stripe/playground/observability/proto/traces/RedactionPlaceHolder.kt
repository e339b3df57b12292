/*
 * Holds a proto3 message with two boolean flags, redacted under tag 1 and malformed under tag 2,
 * and keeps any unrecognised fields as raw bytes. The companion ADAPTER skips a flag that is false
 * when it sizes or encodes, and decode starts both flags at false, so an absent flag reads back as
 * false. Instances are made through the constructor, the Builder, newBuilder or copy, and hashCode
 * stores its result in the inherited hashCode field.
 */
package com.stripe.playground.observability.proto.traces

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * Stand-in for redacted values
 */
class RedactionPlaceHolder(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  val redacted: Boolean = false,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  @JvmField
  val malformed: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RedactionPlaceHolder, RedactionPlaceHolder.Builder>(ADAPTER, unknownFields) {
  /**
   * The unknown fields are carried into the builder, so building it unchanged gives a message
   * equal to this one.
   */
  override fun newBuilder(): Builder = Builder().apply {
    redacted = this@RedactionPlaceHolder.redacted
    malformed = this@RedactionPlaceHolder.malformed
    addUnknownFields(unknownFields)
  }

  fun copy(redacted: Boolean = this.redacted, malformed: Boolean = this.malformed,
      unknownFields: ByteString = this.unknownFields):
      RedactionPlaceHolder = RedactionPlaceHolder(redacted, malformed, unknownFields)

  /**
   * Both flags and the unknown bytes have to match, so equal flags with different unrecognised
   * bytes make the messages unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RedactionPlaceHolder) return false
    if (unknownFields != other.unknownFields) return false
    if (redacted != other.redacted) return false
    if (malformed != other.malformed) return false
    return true
  }

  /**
   * The result is built from JVM Boolean hash codes, 1231 for true and 1237 for false; with
   * unknown-field hash h, redacted true and malformed false, it is (h*37+1231)*37+1237. A total of
   * 0 is not stored, so it is recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + redacted.hashCode()
      result = result * 37 + malformed.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Unlike the optional fields of message types, both flags are printed even when false, so a
   * default instance shows as RedactionPlaceHolder{redacted=false, malformed=false}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """redacted=$redacted"""
    result += """malformed=$malformed"""
    return result.joinToString(prefix = "RedactionPlaceHolder{", separator = ", ", postfix = "}")
  }

  /**
   * This is a mutable counterpart whose flags start at false to match the message defaults.
   */
  class Builder : Message.Builder<RedactionPlaceHolder, Builder>() {
    @JvmField
    var redacted: Boolean = false

    @JvmField
    var malformed: Boolean = false

    override fun build(): RedactionPlaceHolder = RedactionPlaceHolder(
      redacted = redacted,
      malformed = malformed,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RedactionPlaceHolder> = object : ProtoAdapter<RedactionPlaceHolder>(
      FieldEncoding.LENGTH_DELIMITED, 
      RedactionPlaceHolder::class, 
      "type.googleapis.com/com.stripe.terminal.redaction.RedactionPlaceHolder", 
      Syntax.PROTO_3, 
      null, 
      "redaction_placeholder.proto"
    ) {
      // A false flag adds no bytes, so the size agrees with encode; a default instance with no
      // unknown fields has size 0.
      override fun encodedSize(value: RedactionPlaceHolder): Int {
        var size = value.unknownFields.size
        if (value.redacted != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.redacted)
        if (value.malformed != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.malformed)
        return size
      }

      // False flags are left out to follow proto3 default-value rules, and the unknown bytes come
      // last.
      override fun encode(writer: ProtoWriter, value: RedactionPlaceHolder) {
        if (value.redacted != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.redacted)
        if (value.malformed != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.malformed)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from back to front, so the steps run in the opposite
      // order to give the same layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: RedactionPlaceHolder) {
        writer.writeBytes(value.unknownFields)
        if (value.malformed != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.malformed)
        if (value.redacted != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.redacted)
      }

      // If a tag appears more than once, the last value read wins; tags other than 1 and 2 are
      // collected as unknown fields and returned by forEachTag.
      override fun decode(reader: ProtoReader): RedactionPlaceHolder {
        var redacted: Boolean = false
        var malformed: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> redacted = ProtoAdapter.BOOL.decode(reader)
            2 -> malformed = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RedactionPlaceHolder(
          redacted = redacted,
          malformed = malformed,
          unknownFields = unknownFields
        )
      }

      // Both flags are kept as they are, since neither holds content to hide, and only the
      // unrecognised bytes are cleared.
      override fun redact(value: RedactionPlaceHolder): RedactionPlaceHolder =
          value.copy(
          unknownFields = ByteString.EMPTY
        )
    }

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Holds one GSM reading as two 32-bit integers, rssi and bit_error_rate, and converts it to and
 * from protobuf bytes through the single ADAPTER that the constructor hands to the Message base
 * class. Decoding fills the fields from reader tags and keeps any tag it does not recognize as
 * unknownFields, and encoding writes those bytes back out, so such data survives a decode and
 * re-encode. Encoding and sizing leave out any field equal to 0, the proto3 default, while equals,
 * hashCode and toString treat every field alike. Builder, newBuilder and copy all rebuild
 * instances field by field, including the unknown bytes.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.network_connectivity

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Generic GSM signal strength
 */
class GSMSignalStrength(
  /**
   * RSSI
   */
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
  )
  @JvmField
  val rssi: Int = 0,
  /**
   * Bit Error Rate
   */
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "bitErrorRate",
    label = WireField.Label.OMIT_IDENTITY,
  )
  @JvmField
  val bit_error_rate: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GSMSignalStrength, GSMSignalStrength.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies unknownFields into the builder as well, so newBuilder().build() keeps tags this class
   * does not recognize.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.rssi = rssi
    builder.bit_error_rate = bit_error_rate
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GSMSignalStrength) return false
    // The unknown bytes count toward equality, so a decoded reading that carried extra tags is not
    // equal to one built with the same two numbers.
    if (unknownFields != other.unknownFields) return false
    if (rssi != other.rssi) return false
    if (bit_error_rate != other.bit_error_rate) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in the base class's hashCode field, and 0 means "not computed yet", so
    // a hash that really comes out as 0 is recomputed on every call; for rssi=5, bit_error_rate=2
    // and unknown-bytes hash h the value is (h*37+5)*37+2.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + rssi.hashCode()
      result = result * 37 + bit_error_rate.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """rssi=$rssi"""
    result += """bit_error_rate=$bit_error_rate"""
    // Zero fields are still printed here, for example GSMSignalStrength{rssi=0, bit_error_rate=3},
    // even though encoding omits them.
    return result.joinToString(prefix = "GSMSignalStrength{", separator = ", ", postfix = "}")
  }

  fun copy(
    rssi: Int = this.rssi,
    bit_error_rate: Int = this.bit_error_rate,
    unknownFields: ByteString = this.unknownFields,
  ): GSMSignalStrength = GSMSignalStrength(rssi, bit_error_rate, unknownFields)

  class Builder : Message.Builder<GSMSignalStrength, Builder>() {
    @JvmField
    var rssi: Int = 0

    @JvmField
    var bit_error_rate: Int = 0

    // buildUnknownFields returns whatever was passed to addUnknownFields, so this is empty unless
    // newBuilder supplied bytes.
    override fun build(): GSMSignalStrength = GSMSignalStrength(
      rssi = rssi,
      bit_error_rate = bit_error_rate,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * This one adapter serves construction, encoding, decoding and redaction; the proto3 syntax
     * means a zero value and a missing field look the same on the wire.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<GSMSignalStrength> =
        object : ProtoAdapter<GSMSignalStrength>(
      FieldEncoding.LENGTH_DELIMITED, 
      GSMSignalStrength::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.network_connectivity.GSMSignalStrength", 
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/network_connectivity/network_connectivity_model.proto"
    ) {
      // Each nonzero field costs one tag byte plus its varint, so rssi=1 adds 2 bytes, and a
      // negative int32 such as rssi=-70 is sign-extended to a 10-byte varint and adds 11.
      override fun encodedSize(value: GSMSignalStrength): Int {
        var size = value.unknownFields.size
        if (value.rssi != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.rssi)
        if (value.bit_error_rate != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.bit_error_rate)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GSMSignalStrength) {
        if (value.rssi != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.rssi)
        if (value.bit_error_rate != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.bit_error_rate)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the steps run backward (unknown
      // bytes, then tag 2, then tag 1) to give the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: GSMSignalStrength) {
        writer.writeBytes(value.unknownFields)
        if (value.bit_error_rate != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.bit_error_rate)
        if (value.rssi != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.rssi)
      }

      // A field missing from the input stays 0, and if a tag appears twice the later value
      // overwrites the earlier one.
      override fun decode(reader: ProtoReader): GSMSignalStrength {
        var rssi: Int = 0
        var bit_error_rate: Int = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> rssi = ProtoAdapter.INT32.decode(reader)
            2 -> bit_error_rate = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GSMSignalStrength(
          rssi = rssi,
          bit_error_rate = bit_error_rate,
          unknownFields = unknownFields
        )
      }

      // Both numbers are kept unchanged; redaction only drops the unknown bytes.
      override fun redact(value: GSMSignalStrength): GSMSignalStrength = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

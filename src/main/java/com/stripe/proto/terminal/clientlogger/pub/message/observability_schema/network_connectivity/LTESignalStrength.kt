/*
 * Holds one LTE reading as three 32-bit integers (rssi, rsrp and rsrq) and moves it between
 * objects and protobuf bytes through ADAPTER, which is passed to the Message base class on
 * construction. The decoder reads tags 1 to 3 into those fields and returns every other tag as
 * unknownFields, and both encoders append those bytes again, so fields this class does not know
 * pass through unchanged. Fields equal to 0 are never written, so decoding cannot tell a zero from
 * an absent value. Builder, newBuilder and copy move all three numbers plus the unknown bytes
 * between instances.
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
 * Generic LTE signal strength
 */
class LTESignalStrength(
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
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
  )
  @JvmField
  val rsrp: Int = 0,
  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
  )
  @JvmField
  val rsrq: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LTESignalStrength, LTESignalStrength.Builder>(ADAPTER, unknownFields) {
  /**
   * The unknown bytes go into the builder too; without this line, editing a decoded message
   * through its builder would silently drop unrecognized tags.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.rssi = rssi
    builder.rsrp = rsrp
    builder.rsrq = rsrq
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LTESignalStrength) return false
    // The unknown bytes are checked before the numbers, so two readings with identical rssi, rsrp
    // and rsrq still differ if their unknown bytes differ.
    if (unknownFields != other.unknownFields) return false
    if (rssi != other.rssi) return false
    if (rsrp != other.rsrp) return false
    if (rsrq != other.rsrq) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is computed lazily and cached, with 0 meaning unset; for rssi=1, rsrp=2, rsrq=3 and
    // unknown-bytes hash h it is ((h*37+1)*37+2)*37+3.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + rssi.hashCode()
      result = result * 37 + rsrp.hashCode()
      result = result * 37 + rsrq.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """rssi=$rssi"""
    result += """rsrp=$rsrp"""
    result += """rsrq=$rsrq"""
    // Every field is printed even when it is 0, giving text such as LTESignalStrength{rssi=0,
    // rsrp=-100, rsrq=0}.
    return result.joinToString(prefix = "LTESignalStrength{", separator = ", ", postfix = "}")
  }

  /**
   * Arguments that are left out keep this instance's values, including its unknown bytes.
   */
  fun copy(
    rssi: Int = this.rssi,
    rsrp: Int = this.rsrp,
    rsrq: Int = this.rsrq,
    unknownFields: ByteString = this.unknownFields,
  ): LTESignalStrength = LTESignalStrength(rssi, rsrp, rsrq, unknownFields)

  class Builder : Message.Builder<LTESignalStrength, Builder>() {
    @JvmField
    var rssi: Int = 0

    @JvmField
    var rsrp: Int = 0

    @JvmField
    var rsrq: Int = 0

    // Any builder field that is never assigned stays 0 and is therefore left out when the result
    // is encoded.
    override fun build(): LTESignalStrength = LTESignalStrength(
      rssi = rssi,
      rsrp = rsrp,
      rsrq = rsrq,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LTESignalStrength> =
        object : ProtoAdapter<LTESignalStrength>(
      FieldEncoding.LENGTH_DELIMITED, 
      LTESignalStrength::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.network_connectivity.LTESignalStrength", 
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/network_connectivity/network_connectivity_model.proto"
    ) {
      // Sizing must skip exactly the fields that encode skips; for example rsrp=-100 alone gives 1
      // tag byte plus a 10-byte varint, so 11 bytes.
      override fun encodedSize(value: LTESignalStrength): Int {
        var size = value.unknownFields.size
        if (value.rssi != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.rssi)
        if (value.rsrp != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.rsrp)
        if (value.rsrq != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.rsrq)
        return size
      }

      override fun encode(writer: ProtoWriter, value: LTESignalStrength) {
        if (value.rssi != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.rssi)
        if (value.rsrp != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.rsrp)
        if (value.rsrq != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.rsrq)
        writer.writeBytes(value.unknownFields)
      }

      // This writer fills its buffer backward, so writing the unknown bytes first and then tags 3,
      // 2 and 1 yields the same layout as the forward encode: tag 1 first, unknown bytes last.
      override fun encode(writer: ReverseProtoWriter, value: LTESignalStrength) {
        writer.writeBytes(value.unknownFields)
        if (value.rsrq != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.rsrq)
        if (value.rsrp != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.rsrp)
        if (value.rssi != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.rssi)
      }

      // Each field starts at 0, so a field absent from the input decodes as 0.
      override fun decode(reader: ProtoReader): LTESignalStrength {
        var rssi: Int = 0
        var rsrp: Int = 0
        var rsrq: Int = 0
        // Tags outside 1 to 3 are read by readUnknownField and collected by forEachTag into the
        // returned unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> rssi = ProtoAdapter.INT32.decode(reader)
            2 -> rsrp = ProtoAdapter.INT32.decode(reader)
            3 -> rsrq = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LTESignalStrength(
          rssi = rssi,
          rsrp = rsrp,
          rsrq = rsrq,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared; rssi, rsrp and rsrq are left as they are.
      override fun redact(value: LTESignalStrength): LTESignalStrength = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

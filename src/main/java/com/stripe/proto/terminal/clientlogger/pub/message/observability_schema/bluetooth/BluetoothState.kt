/*
 * Holds one proto3 int32 field, rssi, and turns it into and out of protobuf wire bytes through the
 * companion ADAPTER. newBuilder, Builder.build and copy all pass unknownFields along, so tags this
 * class does not recognise survive a decode followed by a re-encode. The adapter leaves rssi out
 * when it is 0. A default message therefore encodes to nothing but its unknown bytes, and decode
 * gives 0 when tag 1 is absent.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.bluetooth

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

class BluetoothState(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  val rssi: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BluetoothState, BluetoothState.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.rssi = rssi
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Equality also compares unknownFields, so two messages with the same rssi but different
   * preserved bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BluetoothState) return false
    if (unknownFields != other.unknownFields) return false
    if (rssi != other.rssi) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed. A hash
   * that really works out to 0 is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + rssi.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """rssi=$rssi"""
    return result.joinToString(prefix = "BluetoothState{", separator = ", ", postfix = "}")
  }

  fun copy(rssi: Int = this.rssi, unknownFields: ByteString = this.unknownFields): BluetoothState =
      BluetoothState(rssi, unknownFields)

  class Builder : Message.Builder<BluetoothState, Builder>() {
    @JvmField
    var rssi: Int = 0

    override fun build(): BluetoothState = BluetoothState(
      rssi = rssi,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<BluetoothState> = object : ProtoAdapter<BluetoothState>(
      FieldEncoding.LENGTH_DELIMITED,
      BluetoothState::class,
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.bluetooth.BluetoothState",
      Syntax.PROTO_3,
      null,
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/bluetooth/bluetooth_model.proto"
    ) {
      // This size must match exactly what encode writes. For example, rssi = -60 goes out as a
      // 10-byte varint plus a 1-byte tag, giving 11 bytes plus any unknown bytes.
      override fun encodedSize(`value`: BluetoothState): Int {
        var size = value.unknownFields.size
        if (value.rssi != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.rssi)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: BluetoothState) {
        if (value.rssi != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.rssi)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds output from back to front. Writing the unknown bytes first here
      // puts them after tag 1, the same order the forward encode produces.
      override fun encode(writer: ReverseProtoWriter, `value`: BluetoothState) {
        writer.writeBytes(value.unknownFields)
        if (value.rssi != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.rssi)
      }

      // If tag 1 appears more than once, the last value wins. Every other tag is kept in
      // unknownFields rather than dropped.
      override fun decode(reader: ProtoReader): BluetoothState {
        var rssi: Int = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> rssi = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BluetoothState(
          rssi = rssi,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared; rssi is returned unchanged.
      override fun redact(`value`: BluetoothState): BluetoothState = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}

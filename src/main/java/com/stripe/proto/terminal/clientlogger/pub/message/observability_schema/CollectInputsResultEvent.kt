/*
 * Holds one protobuf event that records a client type and version, a result string, an input count
 * and a list of input type strings, plus any unrecognised wire bytes. The companion ADAPTER
 * encodes and decodes proto3 bytes. Each scalar field is skipped when it equals its default
 * (CLIENT_TYPE_INVALID, "" or 0), and the list is written as one tag-5 record per entry. Builder,
 * copy and the constructor all lead to the same immutable message. Decoding keeps enum numbers it
 * does not know as unknown fields, so they survive being encoded again.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.observability_schema

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.stripe.proto.model.common.VersionInfoPb.ClientType
import com.stripe.proto.model.common.VersionInfoPb.ClientType.CLIENT_TYPE_INVALID
import kotlin.jvm.JvmField
import okio.ByteString

class CollectInputsResultEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.model.common.VersionInfoPb${'$'}ClientType#ADAPTER",
    jsonName = "clientType",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  val client_type: ClientType = CLIENT_TYPE_INVALID,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "clientVersion",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  @JvmField
  val client_version: String = "",
  @field:WireField(
      tag = 3, 
      adapter = "com.squareup.wire.ProtoAdapter#STRING", 
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2
  )
  @JvmField
  val result: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    jsonName = "numberOfInputs",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  @JvmField
  val number_of_inputs: Int = 0,
  input_types: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CollectInputsResultEvent, CollectInputsResultEvent.Builder>(ADAPTER, unknownFields) {
  /**
   * This is a repeated field, so each entry is stored as its own tag-5 record and the list order
   * is kept. The constructor parameter is passed through immutableCopyOf, which is tagged with the
   * field name.
   */
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "inputTypes",
    label = WireField.Label.REPEATED,
    schemaIndex = 4,
  )
  @JvmField
  val input_types: List<String> = immutableCopyOf("input_types", input_types)

  /**
   * Every field, including the unknown bytes, is copied, so calling build() on an untouched
   * builder gives an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.client_type = client_type
    builder.client_version = client_version
    builder.result = result
    builder.number_of_inputs = number_of_inputs
    builder.input_types = input_types
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Arguments that are left out keep the current values, and the list goes back through the
   * constructor.
   */
  fun copy(
    client_type: ClientType = this.client_type,
    client_version: String = this.client_version,
    result: String = this.result,
    number_of_inputs: Int = this.number_of_inputs,
    input_types: List<String> = this.input_types,
    unknownFields: ByteString = this.unknownFields
  ): CollectInputsResultEvent =
    CollectInputsResultEvent(client_type, client_version, result, number_of_inputs, input_types, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CollectInputsResultEvent) return false
    // Unknown fields and list order both count, so ["a","b"] does not equal ["b","a"].
    return unknownFields == other.unknownFields &&
      client_type == other.client_type &&
      client_version == other.client_version &&
      result == other.result &&
      number_of_inputs == other.number_of_inputs &&
      input_types == other.input_types
  }

  override fun hashCode(): Int {
    // The local variable named result shadows the result field, which is why the field is read as
    // this.result below. A computed value of 0 is never treated as cached, so it is recomputed on
    // every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + client_type.hashCode()
      result = result * 37 + client_version.hashCode()
      result = result * 37 + this.result.hashCode()
      result = result * 37 + number_of_inputs.hashCode()
      result = result * 37 + input_types.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // The local list named result shadows the property, so the property is reached through
    // this.result.
    val result = mutableListOf<String>()
    result += """client_type=$client_type"""
    result += """client_version=$client_version"""
    result += """result=${this.result}"""
    result += """number_of_inputs=$number_of_inputs"""
    // An empty list is left out entirely, while the scalar fields always appear even when they
    // hold their defaults.
    if (input_types.isNotEmpty()) result += """input_types=$input_types"""
    return result.joinToString(prefix = "CollectInputsResultEvent{", separator = ", ", postfix =
        "}")
  }

  /**
   * A new builder starts at the same defaults as the message. Assigning a new list to input_types
   * replaces the old one rather than appending to it.
   */
  class Builder : Message.Builder<CollectInputsResultEvent, Builder>() {
    @JvmField
    var number_of_inputs: Int = 0
    @JvmField
    var client_type: ClientType = CLIENT_TYPE_INVALID
    @JvmField
    var client_version: String = ""
    @JvmField
    var result: String = ""
    @JvmField
    var input_types: List<String> = emptyList()
    /**
     * The argument order must match the constructor's parameter order, and buildUnknownFields
     * supplies any unknown fields that were added to the builder.
     */
    override fun build(): CollectInputsResultEvent = CollectInputsResultEvent(
      client_type,
      client_version,
      result,
      number_of_inputs,
      input_types,
      buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CollectInputsResultEvent> = object :
        ProtoAdapter<CollectInputsResultEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      CollectInputsResultEvent::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.CollectInputsResultEvent",
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/event_data.proto"
    ) {
      // Each check here must mirror the matching check in encode. If they differed, a length
      // prefix written from this size would disagree with the bytes that are actually written.
      override fun encodedSize(value: CollectInputsResultEvent): Int {
        var size = value.unknownFields.size
        if (value.client_type != CLIENT_TYPE_INVALID) size += ClientType.ADAPTER.encodedSizeWithTag(1,
            value.client_type)
        if (value.client_version != "") size += STRING.encodedSizeWithTag(2, value.client_version)
        if (value.result != "") size += STRING.encodedSizeWithTag(3, value.result)
        // For example, a count of 3 costs the tag byte (4<<3)|0 = 0x20 plus one varint byte, which
        // is 2 bytes.
        if (value.number_of_inputs != 0) size += UINT32.encodedSizeWithTag(4, value.number_of_inputs)
        // An empty list adds 0 bytes. For ["a","bc"], each entry costs the tag byte 0x2A, one
        // length byte and its content, giving 3 + 4 = 7 bytes.
        size += STRING.asRepeated().encodedSizeWithTag(5, value.input_types)
        return size
      }

      override fun encode(writer: ProtoWriter, value: CollectInputsResultEvent) {
        // The fields are written in ascending tag order, and the unknown bytes come last.
        if (value.client_type != CLIENT_TYPE_INVALID) ClientType.ADAPTER.encodeWithTag(writer, 1,
            value.client_type)
        if (value.client_version != "") STRING.encodeWithTag(writer, 2, value.client_version)
        if (value.result != "") STRING.encodeWithTag(writer, 3, value.result)
        if (value.number_of_inputs != 0) UINT32.encodeWithTag(writer, 4, value.number_of_inputs)
        STRING.asRepeated().encodeWithTag(writer, 5, value.input_types)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: CollectInputsResultEvent) {
        // The reverse writer builds the output back to front, so the calls run in descending tag
        // order and the result matches the forward layout.
        writer.writeBytes(value.unknownFields)
        STRING.asRepeated().encodeWithTag(writer, 5, value.input_types)
        if (value.number_of_inputs != 0) UINT32.encodeWithTag(writer, 4, value.number_of_inputs)
        if (value.result != "") STRING.encodeWithTag(writer, 3, value.result)
        if (value.client_version != "") STRING.encodeWithTag(writer, 2, value.client_version)
        if (value.client_type != CLIENT_TYPE_INVALID) ClientType.ADAPTER.encodeWithTag(writer, 1,
            value.client_type)
      }

      override fun decode(reader: ProtoReader): CollectInputsResultEvent {
        var client_type: ClientType = CLIENT_TYPE_INVALID
        var client_version: String = ""
        var result: String = ""
        var number_of_inputs: Int = 0
        // Entries are collected in a mutable list here, and the constructor turns that list into
        // the immutable stored list.
        val input_types = mutableListOf<String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If the enum number has no constant, it is recorded as a varint unknown field under
            // tag 1 instead of failing. In that case client_type keeps its previous value, and the
            // raw number is written out again on encode.
            1 -> try {
              client_type = ClientType.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> client_version = STRING.decode(reader)
            3 -> result = STRING.decode(reader)
            4 -> number_of_inputs = UINT32.decode(reader)
            // Each occurrence of tag 5 appends one entry, so the order in the list follows the
            // order on the wire.
            5 -> input_types.add(STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return CollectInputsResultEvent(
          client_type = client_type,
          client_version = client_version,
          result = result,
          number_of_inputs = number_of_inputs,
          input_types = input_types,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are cleared, and all five declared fields are kept as they are.
      override fun redact(value: CollectInputsResultEvent): CollectInputsResultEvent =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    /**
     * This private constant is declared on the companion and is not read by any of the methods
     * shown here.
     */
    private const val serialVersionUID: Long = 0L
  }
}

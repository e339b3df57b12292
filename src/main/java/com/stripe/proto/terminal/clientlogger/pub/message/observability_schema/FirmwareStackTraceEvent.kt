/*
 * Defines an immutable proto3 message that carries a firmware crash report, built with the Wire
 * library: 64-bit crash id, CFSR and stack-trace addresses, a firmware version string, and
 * deprecated 32-bit forms of the id, CFSR and addresses. Callers either build it from constructor
 * defaults or use the nested Builder, whose build() passes its fields and collected unknown fields
 * to the constructor. The companion ADAPTER turns instances into bytes and back. Scalars equal to
 * 0 or "" are left off the wire, and tags it does not recognise are kept in unknownFields and
 * written back out, so they survive a decode and re-encode round trip.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every parameter defaults to its proto3 identity value, so an instance built with no arguments
 * encodes only its unknown fields, which are empty by default.
 */
public class FirmwareStackTraceEvent(
  firmware_crash_id: Long = 0L,
  firmware_crash_cfsr: Long = 0L,
  firmware_crash_stack_trace_addresses: List<Long> = emptyList(),
  firmware_version: String = "",
  @Suppress("DEPRECATION") crash_id: Int = 0,
  @Suppress("DEPRECATION") cfsr: Int = 0,
  @Suppress("DEPRECATION") stack_trace_addresses: List<Int> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FirmwareStackTraceEvent, FirmwareStackTraceEvent.Builder>(ADAPTER, unknownFields) {
  /**
   * UINT64 values are held in a signed Long, so any value above Long.MAX_VALUE shows up as a
   * negative number in Kotlin while keeping the same bits on the wire.
   */
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    jsonName = "firmwareCrashId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  @JvmField
  public val firmware_crash_id: Long = firmware_crash_id

  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    jsonName = "firmwareCrashCfsr",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  @JvmField
  public val firmware_crash_cfsr: Long = firmware_crash_cfsr

  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "firmwareVersion",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  @JvmField
  public val firmware_version: String = firmware_version

  /**
   * The deprecated 32-bit fields are independent of the 64-bit ones: the class never copies or
   * checks values between them, so a message may carry either form, both, or neither.
   */
  @Deprecated(message = "crash_id is deprecated")
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    jsonName = "crashId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4
  )
  @JvmField
  public val crash_id: Int = crash_id

  /**
   * Tag 2 is a UINT32 held in an Int, so any value above Int.MAX_VALUE reads back as negative in
   * Kotlin.
   */
  @Deprecated(message = "cfsr is deprecated")
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5
  )
  @JvmField
  public val cfsr: Int = cfsr

  /**
   * PACKED means the whole list goes out as one length-delimited record under tag 7 rather than
   * one tagged entry per element.
   */
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    jsonName = "firmwareCrashStackTraceAddresses",
    label = WireField.Label.PACKED,
    schemaIndex = 2
  )
  @JvmField
  public val firmware_crash_stack_trace_addresses: List<Long> = 
      immutableCopyOf("firmware_crash_stack_trace_addresses", firmware_crash_stack_trace_addresses)

  @Deprecated(message = "stack_trace_addresses is deprecated")
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    jsonName = "stackTraceAddresses",
    label = WireField.Label.PACKED,
    schemaIndex = 6
  )
  @JvmField
  public val stack_trace_addresses: List<Int> = 
      immutableCopyOf("stack_trace_addresses", stack_trace_addresses)

  /**
   * The builder receives the same list objects this instance holds, and it also gets the unknown
   * fields, so build() on an unchanged builder gives an equal message.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.firmware_crash_id = firmware_crash_id
    builder.firmware_crash_cfsr = firmware_crash_cfsr
    builder.firmware_crash_stack_trace_addresses =
        firmware_crash_stack_trace_addresses
    builder.firmware_version = firmware_version
    builder.crash_id = crash_id
    builder.cfsr = cfsr
    builder.stack_trace_addresses = stack_trace_addresses
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each argument defaults to the current value, and the result goes through the primary
   * constructor, so its lists pass through immutableCopyOf again.
   */
  public fun copy(
    firmware_crash_id: Long = this.firmware_crash_id,
    firmware_crash_cfsr: Long = this.firmware_crash_cfsr,
    firmware_crash_stack_trace_addresses: List<Long> =
        this.firmware_crash_stack_trace_addresses,
    firmware_version: String = this.firmware_version,
    @Suppress("DEPRECATION") crash_id: Int = this.crash_id,
    @Suppress("DEPRECATION") cfsr: Int = this.cfsr,
    @Suppress("DEPRECATION") stack_trace_addresses: List<Int> =
        this.stack_trace_addresses,
    unknownFields: ByteString = this.unknownFields
  ): FirmwareStackTraceEvent = FirmwareStackTraceEvent(firmware_crash_id, firmware_crash_cfsr,
      firmware_crash_stack_trace_addresses, firmware_version, crash_id, cfsr, stack_trace_addresses,
      unknownFields)

  /**
   * Unknown fields are compared first, so two events whose known fields all match but whose
   * unrecognised tags differ are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FirmwareStackTraceEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (firmware_crash_id != other.firmware_crash_id) return false
    if (firmware_crash_cfsr != other.firmware_crash_cfsr) return false
    if (firmware_crash_stack_trace_addresses !=
        other.firmware_crash_stack_trace_addresses) return false
    if (firmware_version != other.firmware_version) return false
    if (crash_id != other.crash_id) return false
    if (cfsr != other.cfsr) return false
    if (stack_trace_addresses != other.stack_trace_addresses) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed. If a
   * message's hash really works out to 0, it is recomputed on every call. Each field is folded in
   * as result * 37 + fieldHash, starting from the unknown fields' hash.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + firmware_crash_id.hashCode()
      result = result * 37 + firmware_crash_cfsr.hashCode()
      result = result * 37 + firmware_crash_stack_trace_addresses.hashCode()
      result = result * 37 + firmware_version.hashCode()
      result = result * 37 + crash_id.hashCode()
      result = result * 37 + cfsr.hashCode()
      result = result * 37 + stack_trace_addresses.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Scalars are always printed, even at their default values, but an empty address list is left
   * out. firmware_version goes through sanitize before it is added to the text.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """firmware_crash_id=$firmware_crash_id"""
    result += """firmware_crash_cfsr=$firmware_crash_cfsr"""
    if (firmware_crash_stack_trace_addresses.isNotEmpty()) {
      result +=
          """firmware_crash_stack_trace_addresses=$firmware_crash_stack_trace_addresses"""
    }
    result += """firmware_version=${sanitize(firmware_version)}"""
    result += """crash_id=$crash_id"""
    result += """cfsr=$cfsr"""
    if (stack_trace_addresses.isNotEmpty()) {
      result += """stack_trace_addresses=$stack_trace_addresses"""
    }
    return result.joinToString(prefix = "FirmwareStackTraceEvent{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable staging object whose fields start at the same defaults as the constructor; setting a
   * field to its default is the same as leaving it unset once the message is encoded.
   */
  public class Builder : Message.Builder<FirmwareStackTraceEvent, Builder>() {
    @JvmField
    public var firmware_crash_id: Long = 0L

    @JvmField
    public var firmware_crash_cfsr: Long = 0L

    @JvmField
    public var firmware_crash_stack_trace_addresses: List<Long> = emptyList()

    @JvmField
    public var firmware_version: String = ""

    @JvmField
    public var crash_id: Int = 0

    @JvmField
    public var cfsr: Int = 0

    @JvmField
    public var stack_trace_addresses: List<Int> = emptyList()

    public override fun build(): FirmwareStackTraceEvent = FirmwareStackTraceEvent(firmware_crash_id,
        firmware_crash_cfsr, firmware_crash_stack_trace_addresses, firmware_version, crash_id, cfsr,
        stack_trace_addresses, buildUnknownFields())
  }

  public companion object {
    /**
     * The message is encoded as LENGTH_DELIMITED because, when nested inside another message, it
     * travels as a byte block. The type URL and proto path identify the schema this adapter
     * belongs to.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<FirmwareStackTraceEvent> = object :
        ProtoAdapter<FirmwareStackTraceEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      FirmwareStackTraceEvent::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.FirmwareStackTraceEvent",
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/event_data.proto"
    ) {
      // The size must match exactly what encode writes, so it uses the same skip rules: nonzero
      // scalars, a non-empty string, and list fields passed unguarded to the packed adapters.
      // Unknown-field bytes are counted in full.
      public override fun encodedSize(value: FirmwareStackTraceEvent): Int {
        var size = value.unknownFields.size
        if (value.firmware_crash_id != 0L) size +=
            ProtoAdapter.UINT64.encodedSizeWithTag(5, value.firmware_crash_id)
        if (value.firmware_crash_cfsr != 0L) size +=
            ProtoAdapter.UINT64.encodedSizeWithTag(6, value.firmware_crash_cfsr)
        size += ProtoAdapter.UINT64.asPacked().encodedSizeWithTag(7,
            value.firmware_crash_stack_trace_addresses)
        if (value.firmware_version != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
            value.firmware_version)
        if (value.crash_id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.crash_id)
        if (value.cfsr != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.cfsr)
        size += ProtoAdapter.UINT32.asPacked().encodedSizeWithTag(3,
            value.stack_trace_addresses)
        return size
      }

      // Writes known fields in schema order and appends the preserved unknown bytes last; the list
      // fields are always handed to the packed adapter, with no emptiness check here.
      public override fun encode(writer: ProtoWriter, `value`: FirmwareStackTraceEvent): Unit {
        if (value.firmware_crash_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 5,
            value.firmware_crash_id)
        if (value.firmware_crash_cfsr != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 6,
            value.firmware_crash_cfsr)
        ProtoAdapter.UINT64.asPacked().encodeWithTag(writer, 7,
            value.firmware_crash_stack_trace_addresses)
        if (value.firmware_version != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.firmware_version)
        if (value.crash_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.crash_id)
        if (value.cfsr != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.cfsr)
        ProtoAdapter.UINT32.asPacked().encodeWithTag(writer, 3, value.stack_trace_addresses)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so each step here is the mirror of the
      // forward encode. The unknown fields are written first so they end up last, and the output
      // has the same byte layout as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: FirmwareStackTraceEvent):
          Unit {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.UINT32.asPacked().encodeWithTag(writer, 3, value.stack_trace_addresses)
        if (value.cfsr != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.cfsr)
        if (value.crash_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.crash_id)
        if (value.firmware_version != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.firmware_version)
        ProtoAdapter.UINT64.asPacked().encodeWithTag(writer, 7,
            value.firmware_crash_stack_trace_addresses)
        if (value.firmware_crash_cfsr != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 6,
            value.firmware_crash_cfsr)
        if (value.firmware_crash_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 5,
            value.firmware_crash_id)
      }

      // The locals start at the defaults, so a tag that never appears in the input leaves that
      // field at 0, "" or empty. The lists stay null until their first element arrives, so an
      // event with no addresses allocates no list.
      public override fun decode(reader: ProtoReader): FirmwareStackTraceEvent {
        var firmware_crash_id: Long = 0L
        var firmware_crash_cfsr: Long = 0L
        var firmware_crash_stack_trace_addresses: MutableList<Long>? = null
        var firmware_version = ""
        var crash_id = 0
        @Suppress("DEPRECATION")
        var cfsr = 0
        var stack_trace_addresses: MutableList<Int>? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> crash_id = ProtoAdapter.UINT32.decode(reader)
            2 -> cfsr = ProtoAdapter.UINT32.decode(reader)
            // The reader reports tag 3 once for each element, whether the data was packed or not,
            // so each pass adds one decoded UINT32 to the list created on the first pass.
            3 -> {
              if (stack_trace_addresses == null) {
                // Pre-size from the packed field length, one byte per element at minimum
                val initialCapacity = (reader.nextFieldMinLengthInBytes() / 1)
                    .coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
                stack_trace_addresses = ArrayList(initialCapacity)
              }
              stack_trace_addresses!!.add(ProtoAdapter.UINT32.decode(reader))
            }
            4 -> firmware_version = ProtoAdapter.STRING.decode(reader)
            5 -> firmware_crash_id = ProtoAdapter.UINT64.decode(reader)
            6 -> firmware_crash_cfsr = ProtoAdapter.UINT64.decode(reader)
            7 -> {
              if (firmware_crash_stack_trace_addresses == null) {
                // Every varint takes at least one byte, so a 12-byte packed record can hold at
                // most 12 elements; sizing the list to 12 means it never has to grow while
                // decoding that record. The cap stops a length over Int.MAX_VALUE from overflowing
                // the conversion to Int.
                val initialCapacity = (reader.nextFieldMinLengthInBytes() / 1)
                    .coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
                firmware_crash_stack_trace_addresses = ArrayList(initialCapacity)
              }
              firmware_crash_stack_trace_addresses!!.add(ProtoAdapter.UINT64.decode(reader))
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // A list that never received an element becomes emptyList(); if the same scalar tag
        // appears more than once, the last value read is the one kept.
        return FirmwareStackTraceEvent(
          firmware_crash_id = firmware_crash_id,
          firmware_crash_cfsr = firmware_crash_cfsr,
          firmware_crash_stack_trace_addresses = firmware_crash_stack_trace_addresses ?: emptyList(),
          firmware_version = firmware_version,
          crash_id = crash_id,
          cfsr = cfsr,
          stack_trace_addresses = stack_trace_addresses ?: emptyList(),
          unknownFields = unknownFields
        )
      }

      // Redaction only drops the unknown fields. No known field is treated as sensitive, so the
      // ids, addresses and version all stay as they are.
      public override fun redact(`value`: FirmwareStackTraceEvent): FirmwareStackTraceEvent =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed version id for Java serialization of this message type.
     */
    private const val serialVersionUID: Long = 0L
  }
}

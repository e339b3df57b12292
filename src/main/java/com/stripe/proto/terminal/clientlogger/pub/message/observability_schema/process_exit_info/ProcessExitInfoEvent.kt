/*
 * Holds one process-exit record (pid, name, reason, status, importance, two memory sizes, a
 * timestamp, two texts and a byte summary) as an immutable proto3 message, and converts it to and
 * from wire bytes. The companion ADAPTER does all the wire work. Its size, forward-encode and
 * reverse-encode paths each skip any field equal to its proto3 default. Decode maps tags 1 to 11
 * back into constructor arguments and keeps any other tag as unknown bytes. newBuilder, copy and
 * Builder derive changed instances, and each carries unknownFields along so re-encoding keeps
 * them. The two nested enums turn wire integers into constants through fromValue, with 0 as the
 * default.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.process_exit_info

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

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * Each constructor parameter's WireField tag must equal the number ADAPTER uses for that field.
 * OMIT_IDENTITY marks that the default (0, 0L, "", the INVALID constant or empty bytes) is not
 * written. unknownFields holds raw bytes for tags, or enum numbers, that decode did not map to a
 * field.
 */
class ProcessExitInfoEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  public val pid: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "processName",
    schemaIndex = 1,
  )
  @JvmField
  public val process_name: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.process_exit_info.ProcessExitInfoEvent${'$'}ProcessExitReason#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  @JvmField
  public val reason: ProcessExitReason = ProcessExitReason.PROCESS_EXIT_REASON_INVALID,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  @JvmField
  public val status: Int = 0,
  @field:WireField(
    tag = 5,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.process_exit_info.ProcessExitInfoEvent${'$'}ProcessImportance#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  @JvmField
  public val importance: ProcessImportance = ProcessImportance.PROCESS_IMPORTANCE_INVALID,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "proportionalSetSize",
    schemaIndex = 5,
  )
  @JvmField
  public val proportional_set_size: Long = 0L,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "residentSetSize",
    schemaIndex = 6,
  )
  @JvmField
  public val resident_set_size: Long = 0L,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7,
  )
  @JvmField
  public val timestamp: Long = 0L,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 8,
  )
  @JvmField
  public val description: String = "",
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 9,
  )
  @JvmField
  public val trace: String = "",
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "processStateSummary",
    schemaIndex = 10,
  )
  @JvmField
  public val process_state_summary: ByteString = ByteString.EMPTY,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ProcessExitInfoEvent, ProcessExitInfoEvent.Builder>(ADAPTER, unknownFields) {
  // Copies every known field and the unknown bytes into a fresh Builder. A field added to the
  // class but not here would silently reset to its default after a newBuilder().build() round
  // trip.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.pid = pid
    builder.process_name = process_name
    builder.reason = reason
    builder.status = status
    builder.importance = importance
    builder.proportional_set_size = proportional_set_size
    builder.resident_set_size = resident_set_size
    builder.timestamp = timestamp
    builder.description = description
    builder.trace = trace
    builder.process_state_summary = process_state_summary
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Every argument defaults to the current value, so a call like event.copy(status = 1) changes
  // only status. It keeps all other fields and the unknown bytes. This is the path redact uses.
  fun copy(
    pid: Int = this.pid,
    process_name: String = this.process_name,
    reason: ProcessExitReason = this.reason,
    status: Int = this.status,
    importance: ProcessImportance = this.importance,
    proportional_set_size: Long = this.proportional_set_size,
    resident_set_size: Long = this.resident_set_size,
    timestamp: Long = this.timestamp,
    description: String = this.description,
    trace: String = this.trace,
    process_state_summary: ByteString = this.process_state_summary,
    unknownFields: ByteString = this.unknownFields,
  ): ProcessExitInfoEvent = ProcessExitInfoEvent(pid, process_name, reason, status, importance,
      proportional_set_size, resident_set_size, timestamp, description, trace, process_state_summary,
      unknownFields)

  // Compares unknownFields first. Two events with identical known fields but different unknown
  // bytes are therefore unequal. ByteString and String fields compare by content, and enum fields
  // by identity.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ProcessExitInfoEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (pid != other.pid) return false
    if (process_name != other.process_name) return false
    if (reason != other.reason) return false
    if (status != other.status) return false
    if (importance != other.importance) return false
    if (proportional_set_size != other.proportional_set_size) return false
    if (resident_set_size != other.resident_set_size) return false
    if (timestamp != other.timestamp) return false
    if (description != other.description) return false
    if (trace != other.trace) return false
    if (process_state_summary != other.process_state_summary) return false
    return true
  }

  // The result is cached in the inherited hashCode field, where 0 means not yet computed. An
  // instance whose hash really works out to 0 is recomputed on every call. Fields are folded in
  // declaration order with multiplier 37, and Int fields are added directly. Example: a running
  // value of 1 with pid 2 gives 1 * 37 + 2 = 39. Overflow wraps as ordinary Int arithmetic.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + pid
      result = result * 37 + process_name.hashCode()
      result = result * 37 + reason.hashCode()
      result = result * 37 + status
      result = result * 37 + importance.hashCode()
      result = result * 37 + proportional_set_size.hashCode()
      result = result * 37 + resident_set_size.hashCode()
      result = result * 37 + timestamp.hashCode()
      result = result * 37 + description.hashCode()
      result = result * 37 + trace.hashCode()
      result = result * 37 + process_state_summary.hashCode()
      hashCode = result
    }
    return result
  }

  // Builds text such as ProcessExitInfoEvent{pid=12, process_name=..., ...}. The three string
  // fields pass through sanitize, and the byte summary uses ByteString's own toString.
  // unknownFields are never printed.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """pid=$pid"""
    result += """process_name=${sanitize(process_name)}"""
    result += """reason=$reason"""
    result += """status=$status"""
    result += """importance=$importance"""
    result += """proportional_set_size=$proportional_set_size"""
    result += """resident_set_size=$resident_set_size"""
    result += """timestamp=$timestamp"""
    result += """description=${sanitize(description)}"""
    result += """trace=${sanitize(trace)}"""
    result += """process_state_summary=$process_state_summary"""
    return result.joinToString(prefix = "ProcessExitInfoEvent{", separator = ", ", postfix = "}")
  }

  // Each constant's value is its wire number. Constant 0 is the default, so encode never writes it
  // for tag 3.
  enum class ProcessExitReason(
    override val `value`: Int,
  ) : WireEnum {
    PROCESS_EXIT_REASON_INVALID(0),
    PROCESS_EXIT_REASON_UNKNOWN(1),
    PROCESS_EXIT_REASON_EXIT_SELF(2),
    PROCESS_EXIT_REASON_SIGNALED(3),
    PROCESS_EXIT_REASON_LOW_MEMORY(4),
    PROCESS_EXIT_REASON_CRASH(5),
    PROCESS_EXIT_REASON_CRASH_NATIVE(6),
    PROCESS_EXIT_REASON_ANR(7),
    PROCESS_EXIT_REASON_INITIALIZATION_FAILURE(8),
    PROCESS_EXIT_REASON_PERMISSION_CHANGE(9),
    PROCESS_EXIT_REASON_EXCESSIVE_RESOURCE_USAGE(10),
    PROCESS_EXIT_REASON_USER_REQUESTED(11),
    PROCESS_EXIT_REASON_USER_STOPPED(12),
    PROCESS_EXIT_REASON_DEPENDENCY_DIED(13),
    PROCESS_EXIT_REASON_OTHER(14),
    PROCESS_EXIT_REASON_FREEZER(15),
    PROCESS_EXIT_REASON_PACKAGE_STATE_CHANGE(16),
    PROCESS_EXIT_REASON_PACKAGE_UPDATED(17),
    ;

    /**
     * PROCESS_EXIT_REASON_INVALID is passed as the adapter's identity, matching the default used
     * by the message. Lookup is delegated to fromValue below. When that returns null,
     * EnumAdapter's decode throws EnumConstantNotFoundException, which the message decoder catches
     * for tag 3.
     */
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ProcessExitReason> = object : EnumAdapter<ProcessExitReason>(
        ProcessExitReason::class,
        Syntax.PROTO_3,
        PROCESS_EXIT_REASON_INVALID
      ) {
        override fun fromValue(`value`: Int): ProcessExitReason? = ProcessExitReason.fromValue(value)
      }

      @JvmStatic
      fun fromValue(`value`: Int): ProcessExitReason? = when (value) {
        0 -> PROCESS_EXIT_REASON_INVALID
        1 -> PROCESS_EXIT_REASON_UNKNOWN
        2 -> PROCESS_EXIT_REASON_EXIT_SELF
        3 -> PROCESS_EXIT_REASON_SIGNALED
        4 -> PROCESS_EXIT_REASON_LOW_MEMORY
        5 -> PROCESS_EXIT_REASON_CRASH
        6 -> PROCESS_EXIT_REASON_CRASH_NATIVE
        7 -> PROCESS_EXIT_REASON_ANR
        8 -> PROCESS_EXIT_REASON_INITIALIZATION_FAILURE
        9 -> PROCESS_EXIT_REASON_PERMISSION_CHANGE
        10 -> PROCESS_EXIT_REASON_EXCESSIVE_RESOURCE_USAGE
        11 -> PROCESS_EXIT_REASON_USER_REQUESTED
        12 -> PROCESS_EXIT_REASON_USER_STOPPED
        13 -> PROCESS_EXIT_REASON_DEPENDENCY_DIED
        14 -> PROCESS_EXIT_REASON_OTHER
        15 -> PROCESS_EXIT_REASON_FREEZER
        16 -> PROCESS_EXIT_REASON_PACKAGE_STATE_CHANGE
        17 -> PROCESS_EXIT_REASON_PACKAGE_UPDATED
        else -> null
      }
    }
  }

  // Same scheme as ProcessExitReason: value is the wire number and 0 is the omitted default for
  // tag 5.
  enum class ProcessImportance(
    override val `value`: Int,
  ) : WireEnum {
    PROCESS_IMPORTANCE_INVALID(0),
    PROCESS_IMPORTANCE_UNKNOWN(1),
    PROCESS_IMPORTANCE_FOREGROUND(2),
    PROCESS_IMPORTANCE_FOREGROUND_SERVICE(3),
    PROCESS_IMPORTANCE_VISIBLE(4),
    PROCESS_IMPORTANCE_PERCEPTIBLE(5),
    PROCESS_IMPORTANCE_SERVICE(6),
    PROCESS_IMPORTANCE_CACHED(7),
    PROCESS_IMPORTANCE_GONE(8),
    ;

    /**
     * The adapter's identity is PROCESS_IMPORTANCE_INVALID. A null from fromValue makes
     * EnumAdapter's decode throw, which the tag 5 branch in the message decoder catches.
     */
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ProcessImportance> = object : EnumAdapter<ProcessImportance>(
        ProcessImportance::class,
        Syntax.PROTO_3,
        PROCESS_IMPORTANCE_INVALID
      ) {
        override fun fromValue(`value`: Int): ProcessImportance? = ProcessImportance.fromValue(value)
      }

      @JvmStatic
      fun fromValue(`value`: Int): ProcessImportance? = when (value) {
        0 -> PROCESS_IMPORTANCE_INVALID
        1 -> PROCESS_IMPORTANCE_UNKNOWN
        2 -> PROCESS_IMPORTANCE_FOREGROUND
        3 -> PROCESS_IMPORTANCE_FOREGROUND_SERVICE
        4 -> PROCESS_IMPORTANCE_VISIBLE
        5 -> PROCESS_IMPORTANCE_PERCEPTIBLE
        6 -> PROCESS_IMPORTANCE_SERVICE
        7 -> PROCESS_IMPORTANCE_CACHED
        8 -> PROCESS_IMPORTANCE_GONE
        else -> null
      }
    }
  }

  // Mutable counterpart of the message. Each field starts at the same default the constructor
  // uses, so building an untouched Builder equals an event built with no arguments.
  class Builder : Message.Builder<ProcessExitInfoEvent, Builder>() {
    @JvmField
    public var pid: Int = 0

    @JvmField
    public var process_name: String = ""

    @JvmField
    public var reason: ProcessExitReason = ProcessExitReason.PROCESS_EXIT_REASON_INVALID

    @JvmField
    public var status: Int = 0

    @JvmField
    public var importance: ProcessImportance = ProcessImportance.PROCESS_IMPORTANCE_INVALID

    @JvmField
    public var proportional_set_size: Long = 0L

    @JvmField
    public var resident_set_size: Long = 0L

    @JvmField
    public var timestamp: Long = 0L

    @JvmField
    public var description: String = ""

    @JvmField
    public var trace: String = ""

    @JvmField
    public var process_state_summary: ByteString = ByteString.EMPTY

    /**
     * Passes buildUnknownFields(), so bytes added through addUnknownFields, including those copied
     * by newBuilder, end up in the built event.
     */
    override fun build(): ProcessExitInfoEvent = ProcessExitInfoEvent(
      pid = pid,
      process_name = process_name,
      reason = reason,
      status = status,
      importance = importance,
      proportional_set_size = proportional_set_size,
      resident_set_size = resident_set_size,
      timestamp = timestamp,
      description = description,
      trace = trace,
      process_state_summary = process_state_summary,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * LENGTH_DELIMITED is the encoding used when this message is nested in another. The type URL
     * and proto path name the schema this adapter serves, and no identity value is given because a
     * message has none.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<ProcessExitInfoEvent> = object :
        ProtoAdapter<ProcessExitInfoEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      ProcessExitInfoEvent::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.process_exit_info.ProcessExitInfoEvent", 
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/process_exit_info/process_exit_info_model.proto"
    ) {
      // Starts from the unknown bytes' size and adds tag-plus-value size for each non-default
      // field. The checks must stay identical to encode, since a mismatch would give a wrong
      // length prefix. Example: pid = 150 costs 1 tag byte plus 2 varint bytes (0x96 0x01), so 3
      // bytes. A negative int32 pid costs 1 + 10 = 11 bytes.
      override fun encodedSize(`value`: ProcessExitInfoEvent): Int {
        var size = value.unknownFields.size
        if (value.pid != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.pid)
        if (value.process_name != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(2, value.process_name)
        if (value.reason != ProcessExitReason.PROCESS_EXIT_REASON_INVALID) size +=
            ProcessExitReason.ADAPTER.encodedSizeWithTag(3, value.reason)
        if (value.status != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.status)
        if (value.importance != ProcessImportance.PROCESS_IMPORTANCE_INVALID) size +=
            ProcessImportance.ADAPTER.encodedSizeWithTag(5, value.importance)
        if (value.proportional_set_size != 0L) size +=
            ProtoAdapter.INT64.encodedSizeWithTag(6, value.proportional_set_size)
        if (value.resident_set_size != 0L) size +=
            ProtoAdapter.INT64.encodedSizeWithTag(7, value.resident_set_size)
        if (value.timestamp != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(8, value.timestamp)
        if (value.description != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(9, value.description)
        if (value.trace != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.trace)
        if (value.process_state_summary != ByteString.EMPTY) size +=
            ProtoAdapter.BYTES.encodedSizeWithTag(11, value.process_state_summary)
        return size
      }

      // Writes known fields in ascending tag order, then appends the unknown bytes unchanged. A
      // decoder therefore sees them after the known fields.
      override fun encode(writer: ProtoWriter, `value`: ProcessExitInfoEvent) {
        if (value.pid != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.pid)
        if (value.process_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.process_name)
        if (value.reason != ProcessExitReason.PROCESS_EXIT_REASON_INVALID)
            ProcessExitReason.ADAPTER.encodeWithTag(writer, 3, value.reason)
        if (value.status != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.status)
        if (value.importance != ProcessImportance.PROCESS_IMPORTANCE_INVALID)
            ProcessImportance.ADAPTER.encodeWithTag(writer, 5, value.importance)
        if (value.proportional_set_size != 0L)
            ProtoAdapter.INT64.encodeWithTag(writer, 6, value.proportional_set_size)
        if (value.resident_set_size != 0L)
            ProtoAdapter.INT64.encodeWithTag(writer, 7, value.resident_set_size)
        if (value.timestamp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 8, value.timestamp)
        if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.description)
        if (value.trace != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.trace)
        if (value.process_state_summary != ByteString.EMPTY)
            ProtoAdapter.BYTES.encodeWithTag(writer, 11, value.process_state_summary)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end backward. Writing unknown bytes first and
      // tags 11 down to 1 therefore yields the same final byte order as the forward encode.
      // Reordering these calls would change the output order.
      override fun encode(writer: ReverseProtoWriter, `value`: ProcessExitInfoEvent) {
        writer.writeBytes(value.unknownFields)
        if (value.process_state_summary != ByteString.EMPTY)
            ProtoAdapter.BYTES.encodeWithTag(writer, 11, value.process_state_summary)
        if (value.trace != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.trace)
        if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.description)
        if (value.timestamp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 8, value.timestamp)
        if (value.resident_set_size != 0L)
            ProtoAdapter.INT64.encodeWithTag(writer, 7, value.resident_set_size)
        if (value.proportional_set_size != 0L)
            ProtoAdapter.INT64.encodeWithTag(writer, 6, value.proportional_set_size)
        if (value.importance != ProcessImportance.PROCESS_IMPORTANCE_INVALID)
            ProcessImportance.ADAPTER.encodeWithTag(writer, 5, value.importance)
        if (value.status != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.status)
        if (value.reason != ProcessExitReason.PROCESS_EXIT_REASON_INVALID)
            ProcessExitReason.ADAPTER.encodeWithTag(writer, 3, value.reason)
        if (value.process_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.process_name)
        if (value.pid != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.pid)
      }

      // Locals start at the proto3 defaults, so any tag absent from the input decodes as its
      // default. If a tag appears more than once, the last occurrence wins because each case
      // simply reassigns. forEachTag returns the bytes gathered by readUnknownField and
      // addUnknownField.
      override fun decode(reader: ProtoReader): ProcessExitInfoEvent {
        var pid = 0
        var process_name = ""
        var reason = ProcessExitReason.PROCESS_EXIT_REASON_INVALID
        var status = 0
        var importance = ProcessImportance.PROCESS_IMPORTANCE_INVALID
        var proportional_set_size = 0L
        var resident_set_size = 0L
        var timestamp = 0L
        var description = ""
        var trace = ""
        var process_state_summary = ByteString.EMPTY
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> pid = ProtoAdapter.INT32.decode(reader)
            2 -> process_name = ProtoAdapter.STRING.decode(reader)
            // An unrecognized number is kept as an unknown varint on tag 3 while reason stays
            // INVALID. Example: wire value 42 decodes to reason INVALID plus unknown bytes for tag
            // 3 with value 42, and re-encoding writes 42 back through unknownFields.
            3 -> try {
              reason = ProcessExitReason.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> status = ProtoAdapter.INT32.decode(reader)
            // Same handling as tag 3. A number outside 0 to 8 is stored as an unknown varint on
            // tag 5, and importance keeps its INVALID default.
            5 -> try {
              importance = ProcessImportance.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            6 -> proportional_set_size = ProtoAdapter.INT64.decode(reader)
            7 -> resident_set_size = ProtoAdapter.INT64.decode(reader)
            8 -> timestamp = ProtoAdapter.INT64.decode(reader)
            9 -> description = ProtoAdapter.STRING.decode(reader)
            10 -> trace = ProtoAdapter.STRING.decode(reader)
            11 -> process_state_summary = ProtoAdapter.BYTES.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Passes the unknown bytes collected above, so fields this version does not know survive a
        // decode and re-encode round trip.
        return ProcessExitInfoEvent(
          pid = pid,
          process_name = process_name,
          reason = reason,
          status = status,
          importance = importance,
          proportional_set_size = proportional_set_size,
          resident_set_size = resident_set_size,
          timestamp = timestamp,
          description = description,
          trace = trace,
          process_state_summary = process_state_summary,
          unknownFields = unknownFields
        )
      }

      // Only clears unknownFields. Every known field, including the strings and the byte summary,
      // is returned unchanged, since none is treated as redacted here.
      override fun redact(`value`: ProcessExitInfoEvent): ProcessExitInfoEvent = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed version number used when the message is serialized with Java serialization.
     */
    private const val serialVersionUID: Long = 0L
  }
}

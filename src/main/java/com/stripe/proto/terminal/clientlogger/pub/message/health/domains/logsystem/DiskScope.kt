/*
 * Holds an immutable proto3 message whose oneof "event" carries one size-on-disk reading, either
 * as a Counter at tag 1 or as a Gauge at tag 2, or carries neither. The two fields have different
 * metric types, so each is sized, written, read and redacted by its own adapter. Every way of
 * making an instance goes through the constructor, whose init check allows at most one reading.
 * Bytes under unrecognized tags are kept in unknownFields and written back out on encode.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.health.domains.logsystem

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.Internal
import com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Counter
import com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Gauge
import okio.ByteString
import kotlin.jvm.JvmField

public class DiskScope(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Counter#ADAPTER",
    jsonName = "sizeOnDiskCounter",
    oneofName = "event",
    schemaIndex = 0,
  )
  @JvmField
  public val size_on_disk_counter: Counter? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Gauge#ADAPTER",
    jsonName = "sizeOnDiskGauge",
    oneofName = "event",
    schemaIndex = 1,
  )
  @JvmField
  public val size_on_disk_gauge: Gauge? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DiskScope, DiskScope.Builder>(ADAPTER, unknownFields) {
  /**
   * Decode, copy and Builder.build all run this check. Supplying both a Counter and a Gauge throws
   * IllegalArgumentException.
   */
  init {
    require(Internal.countNonNull(size_on_disk_counter, size_on_disk_gauge) <= 1) {
      "At most one of size_on_disk_counter, size_on_disk_gauge may be non-null"
    }
  }

  /**
   * The returned builder holds the current Counter, Gauge and unknown bytes, so calling build on
   * it unchanged gives an equal message.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.size_on_disk_counter = size_on_disk_counter
    builder.size_on_disk_gauge = size_on_disk_gauge
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * The result is built through the constructor, so a copy that sets the missing field while the
   * other is still present is rejected.
   */
  public fun copy(
    size_on_disk_counter: Counter? = this.size_on_disk_counter,
    size_on_disk_gauge: Gauge? = this.size_on_disk_gauge,
    unknownFields: ByteString = this.unknownFields
  ): DiskScope = DiskScope(size_on_disk_counter, size_on_disk_gauge, unknownFields)

  /**
   * Messages match only when unknown bytes and both readings are equal, with null equal only to
   * null.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DiskScope) return false
    if (unknownFields != other.unknownFields) return false
    if (size_on_disk_counter != other.size_on_disk_counter) return false
    if (size_on_disk_gauge != other.size_on_disk_gauge) return false
    return true
  }

  /**
   * A computed hash is stored in the inherited hashCode field and reused while it is nonzero. For
   * an unknownFields hash h, no Counter and a Gauge hash g, the value is (h*37 + 0)*37 + g.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (size_on_disk_counter?.hashCode() ?: 0)
      result = result * 37 + (size_on_disk_gauge?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Absent readings are skipped, so a message carrying only a Gauge prints as
   * DiskScope{size_on_disk_gauge=...}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (size_on_disk_counter != null) result += """size_on_disk_counter=$size_on_disk_counter"""
    if (size_on_disk_gauge != null) result += """size_on_disk_gauge=$size_on_disk_gauge"""
    return result.joinToString(prefix = "DiskScope{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<DiskScope, Builder>() {
    @JvmField
    public var size_on_disk_counter: Counter? = null

    @JvmField
    public var size_on_disk_gauge: Gauge? = null

    /**
     * Assignments to the builder fields are unchecked, so setting both fields only fails here, at
     * construction.
     */
    public override fun build(): DiskScope =
        DiskScope(size_on_disk_counter, size_on_disk_gauge, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DiskScope> = object : ProtoAdapter<DiskScope>(
      FieldEncoding.LENGTH_DELIMITED, 
      DiskScope::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.health.domains.logsystem.DiskScope",
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/health/domains/logsystem/logsystem_health.proto"
    ) {
      // Null readings contribute 0 bytes, so the size counts only the present field plus the
      // retained unknown bytes.
      public override fun encodedSize(`value`: DiskScope): Int {
        var size = value.unknownFields.size
        size += Counter.ADAPTER.encodedSizeWithTag(1, value.size_on_disk_counter)
        size += Gauge.ADAPTER.encodedSizeWithTag(2, value.size_on_disk_gauge)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: DiskScope) {
        Counter.ADAPTER.encodeWithTag(writer, 1, value.size_on_disk_counter)
        Gauge.ADAPTER.encodeWithTag(writer, 2, value.size_on_disk_gauge)
        writer.writeBytes(value.unknownFields)
      }

      // This writer prepends data, so it emits unknown bytes first and tag 1 last. The finished
      // output then lists tag 1, tag 2 and the unknown bytes, in the same order as the forward
      // encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: DiskScope) {
        writer.writeBytes(value.unknownFields)
        Gauge.ADAPTER.encodeWithTag(writer, 2, value.size_on_disk_gauge)
        Counter.ADAPTER.encodeWithTag(writer, 1, value.size_on_disk_counter)
      }

      public override fun decode(reader: ProtoReader): DiskScope {
        var size_on_disk_counter: Counter? = null
        var size_on_disk_gauge: Gauge? = null
        // Tags other than 1 and 2 are copied into the returned unknown-field bytes. If a tag
        // repeats, only its last value is kept. A stream with both tag 1 and tag 2 fails the init
        // check at the constructor call.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> size_on_disk_counter = Counter.ADAPTER.decode(reader)
            2 -> size_on_disk_gauge = Gauge.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DiskScope(
          size_on_disk_counter = size_on_disk_counter,
          size_on_disk_gauge = size_on_disk_gauge,
          unknownFields = unknownFields
        )
      }

      // Each present reading is redacted by the adapter of its own type, and the retained unknown
      // bytes are replaced with ByteString.EMPTY.
      public override fun redact(`value`: DiskScope): DiskScope = value.copy(
        size_on_disk_counter = value.size_on_disk_counter?.let(Counter.ADAPTER::redact),
        size_on_disk_gauge = value.size_on_disk_gauge?.let(Gauge.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

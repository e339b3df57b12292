/*
 * Defines a protobuf message that carries one health metric event, as a `Counter` in sixteen
 * fields (tags 1 to 16) or a `Timer` in two (tags 17 and 18), all in a oneof named "event".
 * Instances are immutable and are built in three ways: through the constructor, `copy`, or
 * `Builder.build`. Each of these ends in the same constructor check, which allows at most one
 * non-null event. `ADAPTER` converts instances to and from the wire format, and its decode also
 * constructs through that check. Tags the adapter does not know are kept as raw bytes in
 * `unknownFields`. Those bytes take part in equality and hashing, are re-emitted after the known
 * fields on encode, and are dropped by `redact`.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline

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
import com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Timer
import okio.ByteString

/**
 * Every event property is nullable and defaults to null, so `TtpiSafScope()` is a valid empty
 * message with no event set. The `WireField` annotations hold the same tag numbers as the adapter
 * below, and also the JSON names and the oneof grouping. The adapter's hand-written encode and
 * decode calls must use the same numbers, or messages will round-trip into the wrong field.
 */
class TtpiSafScope(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Counter#ADAPTER",
    oneofName = "event",
    jsonName = "batchFetched",
    schemaIndex = 0,
  )
  @JvmField
  val batch_fetched: Counter? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Counter#ADAPTER",
    oneofName = "event",
    jsonName = "batchFetchFailed",
    schemaIndex = 1,
  )
  @JvmField
  val batch_fetch_failed: Counter? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Counter#ADAPTER",
    oneofName = "event",
    jsonName = "transactionEnriched",
    schemaIndex = 2,
  )
  @JvmField
  val transaction_enriched: Counter? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Counter#ADAPTER",
    oneofName = "event",
    jsonName = "transactionEnrichFailed",
    schemaIndex = 3,
  )
  @JvmField
  val transaction_enrich_failed: Counter? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Counter#ADAPTER",
    oneofName = "event",
    jsonName = "transactionForwarded",
    schemaIndex = 4,
  )
  @JvmField
  val transaction_forwarded: Counter? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Counter#ADAPTER",
    oneofName = "event",
    jsonName = "transactionForwardFailed",
    schemaIndex = 5,
  )
  @JvmField
  val transaction_forward_failed: Counter? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Counter#ADAPTER",
    oneofName = "event",
    jsonName = "batchResolved",
    schemaIndex = 6,
  )
  @JvmField
  val batch_resolved: Counter? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Counter#ADAPTER",
    oneofName = "event",
    jsonName = "batchResolutionFailed",
    schemaIndex = 7,
  )
  @JvmField
  val batch_resolution_failed: Counter? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Counter#ADAPTER",
    oneofName = "event",
    jsonName = "batchReset",
    schemaIndex = 8,
  )
  @JvmField
  val batch_reset: Counter? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Counter#ADAPTER",
    oneofName = "event",
    jsonName = "sessionStarted",
    schemaIndex = 9,
  )
  @JvmField
  val session_started: Counter? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Counter#ADAPTER",
    oneofName = "event",
    jsonName = "sessionStartFailed",
    schemaIndex = 10,
  )
  @JvmField
  val session_start_failed: Counter? = null,
  @field:WireField(
    tag = 12,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Counter#ADAPTER",
    oneofName = "event",
    jsonName = "transactionCollected",
    schemaIndex = 11,
  )
  @JvmField
  val transaction_collected: Counter? = null,
  @field:WireField(
    tag = 13,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Counter#ADAPTER",
    oneofName = "event",
    jsonName = "transactionCollectionFailed",
    schemaIndex = 12,
  )
  @JvmField
  val transaction_collection_failed: Counter? = null,
  @field:WireField(
    tag = 14,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Counter#ADAPTER",
    oneofName = "event",
    jsonName = "sessionExpired",
    schemaIndex = 13,
  )
  @JvmField
  val session_expired: Counter? = null,
  @field:WireField(
    tag = 15,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Counter#ADAPTER",
    oneofName = "event",
    jsonName = "sessionExited",
    schemaIndex = 14,
  )
  @JvmField
  val session_exited: Counter? = null,
  @field:WireField(
    tag = 16,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Counter#ADAPTER",
    oneofName = "event",
    jsonName = "sessionExitFailed",
    schemaIndex = 15,
  )
  @JvmField
  val session_exit_failed: Counter? = null,
  @field:WireField(
    tag = 17,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Timer#ADAPTER",
    oneofName = "event",
    jsonName = "sessionDuration",
    schemaIndex = 16,
  )
  @JvmField
  val session_duration: Timer? = null,
  @field:WireField(
    tag = 18,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Timer#ADAPTER",
    oneofName = "event",
    jsonName = "batchProcessingDuration",
    schemaIndex = 17,
  )
  @JvmField
  val batch_processing_duration: Timer? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TtpiSafScope, TtpiSafScope.Builder>(ADAPTER, unknownFields) {
  // Runs on every construction path, including `copy`, `Builder.build` and `ADAPTER.decode`. The
  // oneof rule therefore holds for every instance that exists.
  init {
    // `countNonNull` counts the arguments that are set, and `require` throws
    // `IllegalArgumentException` with the message below when the count exceeds 1. For example, if
    // `batch_fetched` and `session_duration` are both set, the count is 2 and construction fails.
    // Zero set fields passes. Any new event field added to the class must also be added to this
    // list, or the rule will not cover it.
    require(
        Internal.countNonNull(
            batch_fetched,
            batch_fetch_failed,
            transaction_enriched,
            transaction_enrich_failed,
            transaction_forwarded,
            transaction_forward_failed,
            batch_resolved,
            batch_resolution_failed,
            batch_reset,
            session_started,
            session_start_failed,
            transaction_collected,
            transaction_collection_failed,
            session_expired,
            session_exited,
            session_exit_failed,
            session_duration,
            batch_processing_duration
        ) <= 1
    ) {
        "At most one of batch_fetched, batch_fetch_failed, transaction_enriched, " +
            "transaction_enrich_failed, transaction_forwarded, transaction_forward_failed, " +
            "batch_resolved, batch_resolution_failed, batch_reset, session_started, " +
            "session_start_failed, transaction_collected, transaction_collection_failed, " +
            "session_expired, session_exited, session_exit_failed, session_duration, " +
            "batch_processing_duration may be non-null"
    }
  }

  // Returns a fresh `Builder` that starts with all eighteen fields and the unknown bytes of this
  // message. Changing the builder never changes this instance, because its properties are
  // read-only. To switch events, first set the current non-null field to null on the builder.
  // Otherwise `build()` sees two set fields and throws.
  override fun newBuilder(): Builder = Builder().also { builder ->
      builder.batch_fetched = batch_fetched
      builder.batch_fetch_failed = batch_fetch_failed
      builder.transaction_enriched = transaction_enriched
      builder.transaction_enrich_failed = transaction_enrich_failed
      builder.transaction_forwarded = transaction_forwarded
      builder.transaction_forward_failed = transaction_forward_failed
      builder.batch_resolved = batch_resolved
      builder.batch_resolution_failed = batch_resolution_failed
      builder.batch_reset = batch_reset
      builder.session_started = session_started
      builder.session_start_failed = session_start_failed
      builder.transaction_collected = transaction_collected
      builder.transaction_collection_failed = transaction_collection_failed
      builder.session_expired = session_expired
      builder.session_exited = session_exited
      builder.session_exit_failed = session_exit_failed
      builder.session_duration = session_duration
      builder.batch_processing_duration = batch_processing_duration
      // Carries the retained unknown bytes into the builder, so that `build()` returns them
      // through `buildUnknownFields()`. Without this step, a rebuilt message would silently lose
      // fields the adapter could not decode.
      builder.addUnknownFields(unknownFields)
  }

  // Two messages are equal only when they have the same class, identical unknown bytes, and equal
  // values in every one of the eighteen event fields. Field comparison uses the nested
  // `Counter`/`Timer` equality. Two messages that hold equal counters under different tags are not
  // equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TtpiSafScope) return false
    // The unknown bytes are checked first. Two messages with the same known event but different
    // leftover bytes compare as unequal.
    if (unknownFields != other.unknownFields) return false
    if (batch_fetched != other.batch_fetched) return false
    if (batch_fetch_failed != other.batch_fetch_failed) return false
    if (transaction_enriched != other.transaction_enriched) return false
    if (transaction_enrich_failed != other.transaction_enrich_failed) return false
    if (transaction_forwarded != other.transaction_forwarded) return false
    if (transaction_forward_failed != other.transaction_forward_failed) return false
    if (batch_resolved != other.batch_resolved) return false
    if (batch_resolution_failed != other.batch_resolution_failed) return false
    if (batch_reset != other.batch_reset) return false
    if (session_started != other.session_started) return false
    if (session_start_failed != other.session_start_failed) return false
    if (transaction_collected != other.transaction_collected) return false
    if (transaction_collection_failed != other.transaction_collection_failed) return false
    if (session_expired != other.session_expired) return false
    if (session_exited != other.session_exited) return false
    if (session_exit_failed != other.session_exit_failed) return false
    if (session_duration != other.session_duration) return false
    if (batch_processing_duration != other.batch_processing_duration) return false
    return true
  }

  // Uses the usual 37-multiplier fold over the unknown bytes and then each field in tag order, so
  // a field's position affects the result.
  override fun hashCode(): Int {
    // Cached in the inherited field; 0 means not yet computed.
    var result = super.hashCode
    // A computed value that happens to be exactly 0 cannot be told apart from "not yet computed".
    // That value is recomputed on each call, but the result is still correct.
    if (result == 0) {
      // Seeds the fold with the unknown bytes' hash. Equal messages have equal unknown bytes, so
      // they get equal seeds, which keeps `hashCode` consistent with `equals`.
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and then adds the field's hash, or 0 when the field is null.
      // Because every later step multiplies again, the same `Counter` hash lands differently
      // depending on its tag. For example, with seed u and only `batch_fetched` set to hash h, the
      // result is (u·37 + h)·37^17. With only `batch_fetch_failed` set, it is u·37^2·37^16 +
      // h·37^16. Int arithmetic wraps on overflow.
      result = result * 37 + (batch_fetched?.hashCode() ?: 0)
      result = result * 37 + (batch_fetch_failed?.hashCode() ?: 0)
      result = result * 37 + (transaction_enriched?.hashCode() ?: 0)
      result = result * 37 + (transaction_enrich_failed?.hashCode() ?: 0)
      result = result * 37 + (transaction_forwarded?.hashCode() ?: 0)
      result = result * 37 + (transaction_forward_failed?.hashCode() ?: 0)
      result = result * 37 + (batch_resolved?.hashCode() ?: 0)
      result = result * 37 + (batch_resolution_failed?.hashCode() ?: 0)
      result = result * 37 + (batch_reset?.hashCode() ?: 0)
      result = result * 37 + (session_started?.hashCode() ?: 0)
      result = result * 37 + (session_start_failed?.hashCode() ?: 0)
      result = result * 37 + (transaction_collected?.hashCode() ?: 0)
      result = result * 37 + (transaction_collection_failed?.hashCode() ?: 0)
      result = result * 37 + (session_expired?.hashCode() ?: 0)
      result = result * 37 + (session_exited?.hashCode() ?: 0)
      result = result * 37 + (session_exit_failed?.hashCode() ?: 0)
      result = result * 37 + (session_duration?.hashCode() ?: 0)
      result = result * 37 + (batch_processing_duration?.hashCode() ?: 0)
      // Stores the result in the inherited cache. This is sound because every property is
      // read-only, so the hash cannot change after the first computation.
      super.hashCode = result
    }
    // On a cache hit, returns the stored value without touching any field.
    return result
  }

  // Lists only the non-null fields, in tag order. An empty message prints as "TtpiSafScope{}", and
  // a message with only `session_duration` set prints as "TtpiSafScope{session_duration=...}",
  // using the `Timer`'s own string. Unknown bytes are never printed.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (batch_fetched != null) result += "batch_fetched=$batch_fetched"
    if (batch_fetch_failed != null) result += "batch_fetch_failed=$batch_fetch_failed"
    if (transaction_enriched != null) result += "transaction_enriched=$transaction_enriched"
    if (transaction_enrich_failed != null) result += "transaction_enrich_failed=$transaction_enrich_failed"
    if (transaction_forwarded != null) result += "transaction_forwarded=$transaction_forwarded"
    if (transaction_forward_failed != null) result += "transaction_forward_failed=$transaction_forward_failed"
    if (batch_resolved != null) result += "batch_resolved=$batch_resolved"
    if (batch_resolution_failed != null) result += "batch_resolution_failed=$batch_resolution_failed"
    if (batch_reset != null) result += "batch_reset=$batch_reset"
    if (session_started != null) result += "session_started=$session_started"
    if (session_start_failed != null) result += "session_start_failed=$session_start_failed"
    if (transaction_collected != null) result += "transaction_collected=$transaction_collected"
    if (transaction_collection_failed != null) result += "transaction_collection_failed=$transaction_collection_failed"
    if (session_expired != null) result += "session_expired=$session_expired"
    if (session_exited != null) result += "session_exited=$session_exited"
    if (session_exit_failed != null) result += "session_exit_failed=$session_exit_failed"
    if (session_duration != null) result += "session_duration=$session_duration"
    if (batch_processing_duration != null) result += "batch_processing_duration=$batch_processing_duration"
    // `joinToString` wraps the collected entries in the class name and braces and separates them
    // with ", ". When the list is empty, only the prefix and postfix remain.
    return result.joinToString(prefix = "TtpiSafScope{", separator = ", ", postfix = "}")
  }

  // Each parameter defaults to the current value, so callers name only what changes. The result
  // goes through the constructor, so the at-most-one check runs again. `copy(batch_reset = c)` on
  // a message that already has `batch_fetched` throws. `copy(batch_fetched = null, batch_reset =
  // c)` succeeds.
  fun copy(
    batch_fetched: Counter? = this.batch_fetched,
    batch_fetch_failed: Counter? = this.batch_fetch_failed,
    transaction_enriched: Counter? = this.transaction_enriched,
    transaction_enrich_failed: Counter? = this.transaction_enrich_failed,
    transaction_forwarded: Counter? = this.transaction_forwarded,
    transaction_forward_failed: Counter? = this.transaction_forward_failed,
    batch_resolved: Counter? = this.batch_resolved,
    batch_resolution_failed: Counter? = this.batch_resolution_failed,
    batch_reset: Counter? = this.batch_reset,
    session_started: Counter? = this.session_started,
    session_start_failed: Counter? = this.session_start_failed,
    transaction_collected: Counter? = this.transaction_collected,
    transaction_collection_failed: Counter? = this.transaction_collection_failed,
    session_expired: Counter? = this.session_expired,
    session_exited: Counter? = this.session_exited,
    session_exit_failed: Counter? = this.session_exit_failed,
    session_duration: Timer? = this.session_duration,
    batch_processing_duration: Timer? = this.batch_processing_duration,
    unknownFields: ByteString = this.unknownFields,
  ): TtpiSafScope = TtpiSafScope(batch_fetched, batch_fetch_failed, transaction_enriched,
      transaction_enrich_failed, transaction_forwarded, transaction_forward_failed, batch_resolved,
      batch_resolution_failed, batch_reset, session_started, session_start_failed,
      transaction_collected, transaction_collection_failed, session_expired, session_exited,
      session_exit_failed, session_duration, batch_processing_duration, unknownFields)

  // A mutable staging area whose fields can be set in any order and in any combination. No check
  // happens until `build()`, which is where setting two events at once is rejected.
  public class Builder : Message.Builder<TtpiSafScope, Builder>() {
    // Exposed as a plain public field through `@JvmField`, so Java callers assign it directly
    // instead of using a setter. The same holds for every builder field below.
    @JvmField
    public var batch_fetched: Counter? = null

    @JvmField
    public var batch_fetch_failed: Counter? = null

    @JvmField
    public var transaction_enriched: Counter? = null

    @JvmField
    public var transaction_enrich_failed: Counter? = null

    @JvmField
    public var transaction_forwarded: Counter? = null

    @JvmField
    public var transaction_forward_failed: Counter? = null

    @JvmField
    public var batch_resolved: Counter? = null

    @JvmField
    public var batch_resolution_failed: Counter? = null

    @JvmField
    public var batch_reset: Counter? = null

    @JvmField
    public var session_started: Counter? = null

    @JvmField
    public var session_start_failed: Counter? = null

    @JvmField
    public var transaction_collected: Counter? = null

    @JvmField
    public var transaction_collection_failed: Counter? = null

    @JvmField
    public var session_expired: Counter? = null

    @JvmField
    public var session_exited: Counter? = null

    @JvmField
    public var session_exit_failed: Counter? = null

    // The two duration fields take `Timer` values, unlike the sixteen `Counter` fields above. They
    // still share the single "event" slot with those counters.
    @JvmField
    public var session_duration: Timer? = null

    @JvmField
    public var batch_processing_duration: Timer? = null

    // Passes every staged field and the accumulated unknown bytes to the constructor. This call
    // throws `IllegalArgumentException` when more than one event field is non-null, and returns a
    // message with no event when none is set.
    override fun build(): TtpiSafScope = TtpiSafScope(
        batch_fetched = batch_fetched,
        batch_fetch_failed = batch_fetch_failed,
        transaction_enriched = transaction_enriched,
        transaction_enrich_failed = transaction_enrich_failed,
        transaction_forwarded = transaction_forwarded,
        transaction_forward_failed = transaction_forward_failed,
        batch_resolved = batch_resolved,
        batch_resolution_failed = batch_resolution_failed,
        batch_reset = batch_reset,
        session_started = session_started,
        session_start_failed = session_start_failed,
        transaction_collected = transaction_collected,
        transaction_collection_failed = transaction_collection_failed,
        session_expired = session_expired,
        session_exited = session_exited,
        session_exit_failed = session_exit_failed,
        session_duration = session_duration,
        batch_processing_duration = batch_processing_duration,
        unknownFields = buildUnknownFields()
      )
  }

  // Holds the single shared adapter that the superclass constructor receives, plus the
  // serialization constant.
  public companion object {
    /**
     * Configured as a length-delimited, proto3 message, with the type URL and proto source path
     * given here. Nested messages are sized and written through `Counter.ADAPTER` and
     * `Timer.ADAPTER`, so this adapter only arranges tags and leftover bytes.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<TtpiSafScope> = object : ProtoAdapter<TtpiSafScope>(
      FieldEncoding.LENGTH_DELIMITED, 
      TtpiSafScope::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.health.domains.offline.TtpiSafScope", 
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/health/domains/offline/offline_health.proto"
    ) {
      // Adds up the tagged size of each field, and Wire's `encodedSizeWithTag` contributes nothing
      // for a null value. Because at most one event is set, the total is normally the size of one
      // tagged nested message plus the raw length of `unknownFields`. An empty message with no
      // unknown bytes sizes to 0.
      override fun encodedSize(value: TtpiSafScope): Int = Counter.ADAPTER.encodedSizeWithTag(1, value.batch_fetched) +
          Counter.ADAPTER.encodedSizeWithTag(2, value.batch_fetch_failed) +
          Counter.ADAPTER.encodedSizeWithTag(3, value.transaction_enriched) +
          Counter.ADAPTER.encodedSizeWithTag(4, value.transaction_enrich_failed) +
          Counter.ADAPTER.encodedSizeWithTag(5, value.transaction_forwarded) +
          Counter.ADAPTER.encodedSizeWithTag(6, value.transaction_forward_failed) +
          Counter.ADAPTER.encodedSizeWithTag(7, value.batch_resolved) +
          Counter.ADAPTER.encodedSizeWithTag(8, value.batch_resolution_failed) +
          Counter.ADAPTER.encodedSizeWithTag(9, value.batch_reset) +
          Counter.ADAPTER.encodedSizeWithTag(10, value.session_started) +
          Counter.ADAPTER.encodedSizeWithTag(11, value.session_start_failed) +
          Counter.ADAPTER.encodedSizeWithTag(12, value.transaction_collected) +
          Counter.ADAPTER.encodedSizeWithTag(13, value.transaction_collection_failed) +
          Counter.ADAPTER.encodedSizeWithTag(14, value.session_expired) +
          Counter.ADAPTER.encodedSizeWithTag(15, value.session_exited) +
          Counter.ADAPTER.encodedSizeWithTag(16, value.session_exit_failed) +
          Timer.ADAPTER.encodedSizeWithTag(17, value.session_duration) +
          Timer.ADAPTER.encodedSizeWithTag(18, value.batch_processing_duration) +
          value.unknownFields.size

      // The forward writer emits fields in ascending tag order, and null fields write nothing. The
      // result must stay byte-for-byte consistent with `encodedSize` and with the reverse encoder
      // below.
      override fun encode(writer: ProtoWriter, value: TtpiSafScope) {
        Counter.ADAPTER.encodeWithTag(writer, 1, value.batch_fetched)
        Counter.ADAPTER.encodeWithTag(writer, 2, value.batch_fetch_failed)
        Counter.ADAPTER.encodeWithTag(writer, 3, value.transaction_enriched)
        Counter.ADAPTER.encodeWithTag(writer, 4, value.transaction_enrich_failed)
        Counter.ADAPTER.encodeWithTag(writer, 5, value.transaction_forwarded)
        Counter.ADAPTER.encodeWithTag(writer, 6, value.transaction_forward_failed)
        Counter.ADAPTER.encodeWithTag(writer, 7, value.batch_resolved)
        Counter.ADAPTER.encodeWithTag(writer, 8, value.batch_resolution_failed)
        Counter.ADAPTER.encodeWithTag(writer, 9, value.batch_reset)
        Counter.ADAPTER.encodeWithTag(writer, 10, value.session_started)
        Counter.ADAPTER.encodeWithTag(writer, 11, value.session_start_failed)
        Counter.ADAPTER.encodeWithTag(writer, 12, value.transaction_collected)
        Counter.ADAPTER.encodeWithTag(writer, 13, value.transaction_collection_failed)
        Counter.ADAPTER.encodeWithTag(writer, 14, value.session_expired)
        Counter.ADAPTER.encodeWithTag(writer, 15, value.session_exited)
        Counter.ADAPTER.encodeWithTag(writer, 16, value.session_exit_failed)
        Timer.ADAPTER.encodeWithTag(writer, 17, value.session_duration)
        Timer.ADAPTER.encodeWithTag(writer, 18, value.batch_processing_duration)
        // The unknown bytes are appended after the known fields unchanged, which keeps
        // unrecognised data when a message passes through this code.
        writer.writeBytes(value.unknownFields)
      }

      // `ReverseProtoWriter` fills its buffer from the end toward the front. The calls therefore
      // run in the mirror order of the forward encoder, so that the finished bytes read as tags 1
      // through 18 followed by the unknown bytes. Any reordering or new field must be mirrored in
      // both encoders.
      override fun encode(writer: ReverseProtoWriter, value: TtpiSafScope) {
        // Written first here so that it ends up last in the output, matching where the forward
        // writer places it.
        writer.writeBytes(value.unknownFields)
        Timer.ADAPTER.encodeWithTag(writer, 18, value.batch_processing_duration)
        Timer.ADAPTER.encodeWithTag(writer, 17, value.session_duration)
        Counter.ADAPTER.encodeWithTag(writer, 16, value.session_exit_failed)
        Counter.ADAPTER.encodeWithTag(writer, 15, value.session_exited)
        Counter.ADAPTER.encodeWithTag(writer, 14, value.session_expired)
        Counter.ADAPTER.encodeWithTag(writer, 13, value.transaction_collection_failed)
        Counter.ADAPTER.encodeWithTag(writer, 12, value.transaction_collected)
        Counter.ADAPTER.encodeWithTag(writer, 11, value.session_start_failed)
        Counter.ADAPTER.encodeWithTag(writer, 10, value.session_started)
        Counter.ADAPTER.encodeWithTag(writer, 9, value.batch_reset)
        Counter.ADAPTER.encodeWithTag(writer, 8, value.batch_resolution_failed)
        Counter.ADAPTER.encodeWithTag(writer, 7, value.batch_resolved)
        Counter.ADAPTER.encodeWithTag(writer, 6, value.transaction_forward_failed)
        Counter.ADAPTER.encodeWithTag(writer, 5, value.transaction_forwarded)
        Counter.ADAPTER.encodeWithTag(writer, 4, value.transaction_enrich_failed)
        Counter.ADAPTER.encodeWithTag(writer, 3, value.transaction_enriched)
        Counter.ADAPTER.encodeWithTag(writer, 2, value.batch_fetch_failed)
        // Written last in reverse so that tag 1 comes first in the final bytes.
        Counter.ADAPTER.encodeWithTag(writer, 1, value.batch_fetched)
      }

      // Collects each field into a local variable while reading, and then constructs once at the
      // end. The at-most-one rule is therefore checked only after the whole input is read. If the
      // input carries two different event tags, construction throws instead of returning a
      // message.
      override fun decode(reader: ProtoReader): TtpiSafScope {
        // Every local starts as null, so a tag that is absent from the input leaves its field
        // unset in the result.
        var batch_fetched: Counter? = null
        var batch_fetch_failed: Counter? = null
        var transaction_enriched: Counter? = null
        var transaction_enrich_failed: Counter? = null
        var transaction_forwarded: Counter? = null
        var transaction_forward_failed: Counter? = null
        var batch_resolved: Counter? = null
        var batch_resolution_failed: Counter? = null
        var batch_reset: Counter? = null
        var session_started: Counter? = null
        var session_start_failed: Counter? = null
        var transaction_collected: Counter? = null
        var transaction_collection_failed: Counter? = null
        var session_expired: Counter? = null
        var session_exited: Counter? = null
        var session_exit_failed: Counter? = null
        var session_duration: Timer? = null
        var batch_processing_duration: Timer? = null
        // `forEachTag` calls the lambda once per field in the input and returns the bytes of every
        // field passed to `readUnknownField`. Those bytes become the message's `unknownFields`.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A plain assignment. If the same tag appears twice, the later nested message replaces
            // the earlier one rather than being combined with it.
            1 -> batch_fetched = Counter.ADAPTER.decode(reader)
            2 -> batch_fetch_failed = Counter.ADAPTER.decode(reader)
            3 -> transaction_enriched = Counter.ADAPTER.decode(reader)
            4 -> transaction_enrich_failed = Counter.ADAPTER.decode(reader)
            5 -> transaction_forwarded = Counter.ADAPTER.decode(reader)
            6 -> transaction_forward_failed = Counter.ADAPTER.decode(reader)
            7 -> batch_resolved = Counter.ADAPTER.decode(reader)
            8 -> batch_resolution_failed = Counter.ADAPTER.decode(reader)
            9 -> batch_reset = Counter.ADAPTER.decode(reader)
            10 -> session_started = Counter.ADAPTER.decode(reader)
            11 -> session_start_failed = Counter.ADAPTER.decode(reader)
            12 -> transaction_collected = Counter.ADAPTER.decode(reader)
            13 -> transaction_collection_failed = Counter.ADAPTER.decode(reader)
            14 -> session_expired = Counter.ADAPTER.decode(reader)
            15 -> session_exited = Counter.ADAPTER.decode(reader)
            16 -> session_exit_failed = Counter.ADAPTER.decode(reader)
            // Tags 17 and 18 are read with `Timer.ADAPTER`. Sending a `Counter` body under these
            // tags would be read as a `Timer`, so the tag numbers must match the `WireField`
            // adapters above.
            17 -> session_duration = Timer.ADAPTER.decode(reader)
            18 -> batch_processing_duration = Timer.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The named arguments keep each decoded value bound to its own property, regardless of the
        // constructor's parameter order.
        return TtpiSafScope(
          batch_fetched = batch_fetched,
          batch_fetch_failed = batch_fetch_failed,
          transaction_enriched = transaction_enriched,
          transaction_enrich_failed = transaction_enrich_failed,
          transaction_forwarded = transaction_forwarded,
          transaction_forward_failed = transaction_forward_failed,
          batch_resolved = batch_resolved,
          batch_resolution_failed = batch_resolution_failed,
          batch_reset = batch_reset,
          session_started = session_started,
          session_start_failed = session_start_failed,
          transaction_collected = transaction_collected,
          transaction_collection_failed = transaction_collection_failed,
          session_expired = session_expired,
          session_exited = session_exited,
          session_exit_failed = session_exit_failed,
          session_duration = session_duration,
          batch_processing_duration = batch_processing_duration,
          unknownFields = unknownFields
        )
      }

      // Replaces each set nested message with its own adapter's redacted form, leaves null fields
      // null, and empties the unknown bytes. Unrecognised data that might hold sensitive values
      // therefore never survives. The input has at most one field set, so the `copy` always passes
      // the constructor check.
      override fun redact(value: TtpiSafScope): TtpiSafScope = value.copy(
        batch_fetched = value.batch_fetched?.let(Counter.ADAPTER::redact),
        batch_fetch_failed = value.batch_fetch_failed?.let(Counter.ADAPTER::redact),
        transaction_enriched = value.transaction_enriched?.let(Counter.ADAPTER::redact),
        transaction_enrich_failed = value.transaction_enrich_failed?.let(Counter.ADAPTER::redact),
        transaction_forwarded = value.transaction_forwarded?.let(Counter.ADAPTER::redact),
        transaction_forward_failed = value.transaction_forward_failed?.let(Counter.ADAPTER::redact),
        batch_resolved = value.batch_resolved?.let(Counter.ADAPTER::redact),
        batch_resolution_failed = value.batch_resolution_failed?.let(Counter.ADAPTER::redact),
        batch_reset = value.batch_reset?.let(Counter.ADAPTER::redact),
        session_started = value.session_started?.let(Counter.ADAPTER::redact),
        session_start_failed = value.session_start_failed?.let(Counter.ADAPTER::redact),
        transaction_collected = value.transaction_collected?.let(Counter.ADAPTER::redact),
        transaction_collection_failed = value.transaction_collection_failed?.let(Counter.ADAPTER::redact),
        session_expired = value.session_expired?.let(Counter.ADAPTER::redact),
        session_exited = value.session_exited?.let(Counter.ADAPTER::redact),
        session_exit_failed = value.session_exit_failed?.let(Counter.ADAPTER::redact),
        session_duration = value.session_duration?.let(Timer.ADAPTER::redact),
        batch_processing_duration = value.batch_processing_duration?.let(Timer.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixes the Java serialization version identifier of this message class at 0.
     */
    private const val serialVersionUID: Long = 0L
  }
}

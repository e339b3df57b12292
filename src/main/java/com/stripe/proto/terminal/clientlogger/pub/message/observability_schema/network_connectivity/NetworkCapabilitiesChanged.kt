/*
 * Holds a snapshot of seven boolean network capability flags as a proto3 message, and converts it
 * to and from the protobuf wire format. Values are built through the constructor, copy or Builder
 * and stay immutable afterwards. ADAPTER writes only the flags that are true, followed by any
 * unknown field bytes. Decoding reads tags back into the flags and keeps unrecognised tags as
 * unknownFields, so they survive a decode and re-encode round trip. equals, hashCode and toString
 * all derive from the same seven flags, although toString leaves unknownFields out.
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
 * Each flag defaults to false, which is the proto3 identity value. Because of OMIT_IDENTITY, a
 * false flag is never written, so on the wire a false flag looks the same as a flag that was never
 * set.
 */
class NetworkCapabilitiesChanged(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "hasInternet",
    schemaIndex = 0,
  )
  @JvmField
  val has_internet: Boolean = false,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isValidated",
    schemaIndex = 1,
  )
  @JvmField
  val is_validated: Boolean = false,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isCaptivePortal",
    schemaIndex = 2,
  )
  @JvmField
  val is_captive_portal: Boolean = false,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isNotSuspended",
    schemaIndex = 3,
  )
  @JvmField
  val is_not_suspended: Boolean = false,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isNotCongested",
    schemaIndex = 4,
  )
  @JvmField
  val is_not_congested: Boolean = false,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isNotRoaming",
    schemaIndex = 5,
  )
  @JvmField
  val is_not_roaming: Boolean = false,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isNotMetered",
    schemaIndex = 6,
  )
  @JvmField
  val is_not_metered: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<NetworkCapabilitiesChanged, NetworkCapabilitiesChanged.Builder>(ADAPTER,
    unknownFields) {
  // Copies every flag and the unknown bytes into a fresh Builder, so calling build() on it without
  // changes yields an object equal to this one.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.has_internet = has_internet
    builder.is_validated = is_validated
    builder.is_captive_portal = is_captive_portal
    builder.is_not_suspended = is_not_suspended
    builder.is_not_congested = is_not_congested
    builder.is_not_roaming = is_not_roaming
    builder.is_not_metered = is_not_metered
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Any argument left out keeps this object's value, so copy(has_internet = true) changes only
  // that flag and carries the unknown bytes over.
  public fun copy(
    has_internet: Boolean = this.has_internet,
    is_validated: Boolean = this.is_validated,
    is_captive_portal: Boolean = this.is_captive_portal,
    is_not_suspended: Boolean = this.is_not_suspended,
    is_not_congested: Boolean = this.is_not_congested,
    is_not_roaming: Boolean = this.is_not_roaming,
    is_not_metered: Boolean = this.is_not_metered,
    unknownFields: ByteString = this.unknownFields,
  ): NetworkCapabilitiesChanged = NetworkCapabilitiesChanged(has_internet = has_internet,
      is_validated = is_validated, is_captive_portal = is_captive_portal, is_not_suspended =
      is_not_suspended, is_not_congested = is_not_congested, is_not_roaming = is_not_roaming,
      is_not_metered = is_not_metered, unknownFields = unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NetworkCapabilitiesChanged) return false
    // Unknown bytes count toward equality, so two messages with identical flags but different
    // unrecognised tags from decoding are not equal.
    if (unknownFields != other.unknownFields) return false
    if (has_internet != other.has_internet) return false
    if (is_validated != other.is_validated) return false
    if (is_captive_portal != other.is_captive_portal) return false
    if (is_not_suspended != other.is_not_suspended) return false
    if (is_not_congested != other.is_not_congested) return false
    if (is_not_roaming != other.is_not_roaming) return false
    if (is_not_metered != other.is_not_metered) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the Message base field, where 0 means not yet computed. A message
    // whose real hash is 0 is recomputed on every call, but the answer is the same each time.
    var result = super.hashCode
    if (result == 0) {
      // Each step multiplies by 37 and adds the Boolean hash, which is 1231 for true and 1237 for
      // false. Int overflow wraps silently, and that is fine for a hash.
      result = unknownFields.hashCode()
      result = result * 37 + has_internet.hashCode()
      result = result * 37 + is_validated.hashCode()
      result = result * 37 + is_captive_portal.hashCode()
      result = result * 37 + is_not_suspended.hashCode()
      result = result * 37 + is_not_congested.hashCode()
      result = result * 37 + is_not_roaming.hashCode()
      result = result * 37 + is_not_metered.hashCode()
      // Storing the result is safe because every field is a val, so the hash cannot change after
      // construction.
      super.hashCode = result
    }
    return result
  }

  // Prints all seven flags, false ones included, for example
  // NetworkCapabilitiesChanged{has_internet=true, is_validated=false, …}. Unknown bytes are not
  // shown.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """has_internet=$has_internet"""
    result += """is_validated=$is_validated"""
    result += """is_captive_portal=$is_captive_portal"""
    result += """is_not_suspended=$is_not_suspended"""
    result += """is_not_congested=$is_not_congested"""
    result += """is_not_roaming=$is_not_roaming"""
    result += """is_not_metered=$is_not_metered"""
    return result.joinToString(prefix = "NetworkCapabilitiesChanged{", separator = ", ", postfix =
        "}")
  }

  // A mutable counterpart whose fields start at false, matching the constructor defaults. It is
  // filled either directly or through newBuilder().
  public class Builder : Message.Builder<NetworkCapabilitiesChanged, Builder>() {
    @JvmField
    public var has_internet: Boolean = false

    @JvmField
    public var is_validated: Boolean = false

    @JvmField
    public var is_captive_portal: Boolean = false

    @JvmField
    public var is_not_suspended: Boolean = false

    @JvmField
    public var is_not_congested: Boolean = false

    @JvmField
    public var is_not_roaming: Boolean = false

    @JvmField
    public var is_not_metered: Boolean = false

    /**
     * buildUnknownFields() hands over any bytes added through addUnknownFields, such as those
     * copied in by newBuilder().
     */
    override fun build(): NetworkCapabilitiesChanged = NetworkCapabilitiesChanged(has_internet =
        has_internet, is_validated = is_validated, is_captive_portal = is_captive_portal,
        is_not_suspended = is_not_suspended, is_not_congested = is_not_congested, is_not_roaming =
        is_not_roaming, is_not_metered = is_not_metered, unknownFields = buildUnknownFields())
  }

  public companion object {
    /**
     * Declared as LENGTH_DELIMITED because a whole message is embedded as a byte block. The type
     * URL and proto file path identify the schema, and PROTO_3 matches the omit-false rule used
     * below.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<NetworkCapabilitiesChanged> = object :
        ProtoAdapter<NetworkCapabilitiesChanged>(
      FieldEncoding.LENGTH_DELIMITED, 
      NetworkCapabilitiesChanged::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.network_connectivity.NetworkCapabilitiesChanged",
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/network_connectivity/network_connectivity_model.proto"
    ) {
      // Must count exactly the bytes that encode writes. Each true flag on tags 1 to 7 costs 2
      // bytes, one tag byte and one varint byte. For example, has_internet and is_validated set to
      // true with no unknown bytes gives 2 + 2 = 4.
      override fun encodedSize(value: NetworkCapabilitiesChanged): Int {
        @Suppress("NAME_SHADOWING")
        var size = value.unknownFields.size
        // The != false test mirrors the condition in both encode methods. If the two were to
        // differ, the declared size would not match the written bytes.
        if (value.has_internet != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1,
            value.has_internet)
        if (value.is_validated != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2,
            value.is_validated)
        if (value.is_captive_portal != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3,
            value.is_captive_portal)
        if (value.is_not_suspended != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4,
            value.is_not_suspended)
        if (value.is_not_congested != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(5,
            value.is_not_congested)
        if (value.is_not_roaming != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(6,
            value.is_not_roaming)
        if (value.is_not_metered != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(7,
            value.is_not_metered)
        return size
      }

      // Writes true flags in ascending tag order, then appends the unknown bytes saved from an
      // earlier decode.
      override fun encode(writer: ProtoWriter, value: NetworkCapabilitiesChanged) {
        if (value.has_internet != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1,
            value.has_internet)
        if (value.is_validated != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
            value.is_validated)
        if (value.is_captive_portal != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
            value.is_captive_portal)
        if (value.is_not_suspended != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4,
            value.is_not_suspended)
        if (value.is_not_congested != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5,
            value.is_not_congested)
        if (value.is_not_roaming != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6,
            value.is_not_roaming)
        if (value.is_not_metered != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7,
            value.is_not_metered)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds output back to front. Writing unknownFields first and then tags
      // 7 down to 1 produces the same byte order as the forward encode, with fields ascending and
      // unknown bytes last.
      override fun encode(writer: ReverseProtoWriter, value: NetworkCapabilitiesChanged) {
        writer.writeBytes(value.unknownFields)
        if (value.is_not_metered != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7,
            value.is_not_metered)
        if (value.is_not_roaming != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6,
            value.is_not_roaming)
        if (value.is_not_congested != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5,
            value.is_not_congested)
        if (value.is_not_suspended != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4,
            value.is_not_suspended)
        if (value.is_captive_portal != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
            value.is_captive_portal)
        if (value.is_validated != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
            value.is_validated)
        if (value.has_internet != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1,
            value.has_internet)
      }

      // Locals start at false, so any tag missing from the input decodes as false. This matches
      // how encode drops false flags.
      override fun decode(reader: ProtoReader): NetworkCapabilitiesChanged {
        var has_internet: Boolean = false
        var is_validated: Boolean = false
        var is_captive_portal: Boolean = false
        var is_not_suspended: Boolean = false
        var is_not_congested: Boolean = false
        var is_not_roaming: Boolean = false
        var is_not_metered: Boolean = false
        // forEachTag walks every tag until the message ends and returns the bytes collected by
        // readUnknownField. A tag that appears twice is decoded twice, and the later value
        // overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Tags 1 to 7 must stay paired with the same fields that encode uses. Swapping two of
            // them would silently move values between flags on decode.
            1 -> has_internet = ProtoAdapter.BOOL.decode(reader)
            2 -> is_validated = ProtoAdapter.BOOL.decode(reader)
            3 -> is_captive_portal = ProtoAdapter.BOOL.decode(reader)
            4 -> is_not_suspended = ProtoAdapter.BOOL.decode(reader)
            5 -> is_not_congested = ProtoAdapter.BOOL.decode(reader)
            6 -> is_not_roaming = ProtoAdapter.BOOL.decode(reader)
            7 -> is_not_metered = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return NetworkCapabilitiesChanged(has_internet = has_internet, is_validated = is_validated,
            is_captive_portal = is_captive_portal, is_not_suspended = is_not_suspended,
            is_not_congested = is_not_congested, is_not_roaming = is_not_roaming, is_not_metered =
            is_not_metered, unknownFields = unknownFields)
      }

      // Redaction drops only the unknown bytes. All seven flags are kept, since none of them is
      // marked as redacted.
      override fun redact(value: NetworkCapabilitiesChanged): NetworkCapabilitiesChanged =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    /**
     * A fixed serial version value for Java serialization of the message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}

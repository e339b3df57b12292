/*
 * Defines a proto3 message of five string fields and two integer fields, along with the builder
 * and the adapter that turn it into bytes and back. Values can be set through the constructor,
 * `copy`, or the mutable `Builder`; `ADAPTER` then serializes them and parses them back. Fields
 * holding their default value (empty string or zero) are never written, so decoding a message with
 * a field missing gives that field its default again. Tags the adapter does not recognize are kept
 * as raw bytes in `unknownFields` and written out again on encode, so data from newer writers
 * survives a round trip. `hashCode` caches its result in state inherited from `Message`.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Immutable message whose properties map to tags 1 through 7. OMIT_IDENTITY is why the adapter
 * skips a field equal to its default. The deprecated `mcc` and `mnc` are still encoded and decoded
 * like the others.
 */
public class ApnInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "apnName",
        schemaIndex = 0,
    )
    @JvmField
    public val apn_name: String = "",

    @Deprecated(message = "mcc is deprecated")
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    @JvmField
    public val mcc: Int = 0,

    @Deprecated(message = "mnc is deprecated")
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    @JvmField
    public val mnc: Int = 0,

    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    @JvmField
    public val apn: String = "",

    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
    )
    @JvmField
    public val type: String = "",

    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "mccStr",
        schemaIndex = 5,
    )
    @JvmField
    public val mcc_str: String = "",

    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "mncStr",
        schemaIndex = 6,
    )
    @JvmField
    public val mnc_str: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ApnInfo, ApnInfo.Builder>(ADAPTER, unknownFields) {
  // Copies every field and the unknown bytes, so calling `build()` on an unmodified builder yields
  // a message equal to this one.
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.apn_name = apn_name
    builder.mcc = mcc
    builder.mnc = mnc
    builder.apn = apn
    builder.type = type
    builder.mcc_str = mcc_str
    builder.mnc_str = mnc_str
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Unknown bytes take part in the comparison, so two messages with the same seven fields but
  // different unrecognized tags are not equal.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ApnInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (apn_name != other.apn_name) return false
    if (mcc != other.mcc) return false
    if (mnc != other.mnc) return false
    if (apn != other.apn) return false
    if (type != other.type) return false
    if (mcc_str != other.mcc_str) return false
    if (mnc_str != other.mnc_str) return false
    return true
  }

  // A cached value of 0 means "not yet computed". A message whose hash really works out to 0 is
  // therefore recomputed on every call, though the result is still correct. Each step multiplies
  // the running total by 37 and adds the next field's hash, in declaration order.
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + apn_name.hashCode()
      result = result * 37 + mcc.hashCode()
      result = result * 37 + mnc.hashCode()
      result = result * 37 + apn.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + mcc_str.hashCode()
      result = result * 37 + mnc_str.hashCode()
      hashCode = result
    }
    return result
  }

  // String fields go through `sanitize`, while integers print as-is, for example `mcc=310`.
  // Unknown bytes are left out of the text.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """apn_name=${sanitize(apn_name)}"""
    result += """mcc=$mcc"""
    result += """mnc=$mnc"""
    result += """apn=${sanitize(apn)}"""
    result += """type=${sanitize(type)}"""
    result += """mcc_str=${sanitize(mcc_str)}"""
    result += """mnc_str=${sanitize(mnc_str)}"""
    return result.joinToString(prefix = "ApnInfo{", separator = ", ", postfix = "}")
  }

  // Any argument left out keeps this instance's value. `redact` below relies on this to replace
  // only `unknownFields`.
  public fun copy(
    apn_name: String = this.apn_name,
    mcc: Int = this.mcc,
    mnc: Int = this.mnc,
    apn: String = this.apn,
    type: String = this.type,
    mcc_str: String = this.mcc_str,
    mnc_str: String = this.mnc_str,
    unknownFields: ByteString = this.unknownFields,
  ): ApnInfo = ApnInfo(apn_name, mcc, mnc, apn, type, mcc_str, mnc_str, unknownFields)

  // Mutable counterpart of the message. Every field starts at its proto3 default, so building an
  // untouched builder gives the same values as decoding an empty byte stream.
  public class Builder : Message.Builder<ApnInfo, Builder>() {
    @JvmField
    public var apn_name: String = ""

    @JvmField
    public var mcc: Int = 0

    @JvmField
    public var mnc: Int = 0

    @JvmField
    public var apn: String = ""

    @JvmField
    public var type: String = ""

    @JvmField
    public var mcc_str: String = ""

    @JvmField
    public var mnc_str: String = ""

    // `buildUnknownFields` returns whatever bytes were added through `addUnknownFields`, for
    // example by `newBuilder`.
    public override fun build(): ApnInfo = ApnInfo(
      apn_name = apn_name,
      mcc = mcc,
      mnc = mnc,
      apn = apn,
      type = type,
      mcc_str = mcc_str,
      mnc_str = mnc_str,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * Length-delimited adapter registered under a type URL and proto3 syntax, and shared by every
     * instance through the `Message` constructor.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<ApnInfo> = object : ProtoAdapter<ApnInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      ApnInfo::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.network_connectivity.ApnInfo",
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/network_connectivity/network_connectivity_model.proto"
    ) {
      // The skip conditions must match `encode` exactly, because an enclosing message uses this
      // size as the length prefix. Example: with only `apn_name = "ab"` set, the size is 1 tag
      // byte plus 1 length byte plus 2 data bytes, which is 4.
      override fun encodedSize(`value`: ApnInfo): Int {
        var size = value.unknownFields.size
        if (value.apn_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.apn_name)
        if (value.mcc != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.mcc)
        if (value.mnc != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.mnc)
        if (value.apn != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.apn)
        if (value.type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.type)
        if (value.mcc_str != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.mcc_str)
        if (value.mnc_str != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.mnc_str)
        return size
      }

      // Writes fields in ascending tag order and appends the preserved unknown bytes last.
      override fun encode(writer: ProtoWriter, `value`: ApnInfo) {
        if (value.apn_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.apn_name)
        if (value.mcc != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.mcc)
        if (value.mnc != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.mnc)
        if (value.apn != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.apn)
        if (value.type != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.type)
        if (value.mcc_str != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.mcc_str)
        if (value.mnc_str != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.mnc_str)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills its buffer from back to front, so the calls run in the opposite
      // order. The unknown bytes are written first here so they land at the end, and tag 1 is
      // written last so it lands at the front. The resulting bytes match the forward `encode`.
      override fun encode(writer: ReverseProtoWriter, `value`: ApnInfo) {
        writer.writeBytes(value.unknownFields)
        if (value.mnc_str != "") ProtoAdapter.STRING.encodeWithTag(writer,
            7, value.mnc_str)
        if (value.mcc_str != "") ProtoAdapter.STRING.encodeWithTag(writer,
            6, value.mcc_str)
        if (value.type != "") ProtoAdapter.STRING.encodeWithTag(writer,
            5, value.type)
        if (value.apn != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.apn)
        if (value.mnc != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.mnc)
        if (value.mcc != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.mcc)
        if (value.apn_name != "") ProtoAdapter.STRING.encodeWithTag(writer,
            1, value.apn_name)
      }

      // Each local starts at its default, so a tag absent from the input leaves the default in
      // place. If a tag appears more than once, the later value overwrites the earlier one.
      override fun decode(reader: ProtoReader): ApnInfo {
        var apn_name: String = ""
        var mcc: Int = 0
        var mnc: Int = 0
        var apn: String = ""
        var type: String = ""
        var mcc_str: String = ""
        var mnc_str: String = ""
        // `forEachTag` returns the bytes collected by `readUnknownField` calls for tags outside 1
        // through 7, and those bytes become the decoded message's `unknownFields`.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> apn_name = ProtoAdapter.STRING.decode(reader)
            2 -> mcc = ProtoAdapter.INT32.decode(reader)
            3 -> mnc = ProtoAdapter.INT32.decode(reader)
            4 -> apn = ProtoAdapter.STRING.decode(reader)
            5 -> type = ProtoAdapter.STRING.decode(reader)
            6 -> mcc_str = ProtoAdapter.STRING.decode(reader)
            7 -> mnc_str = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ApnInfo(
          apn_name = apn_name,
          mcc = mcc,
          mnc = mnc,
          apn = apn,
          type = type,
          mcc_str = mcc_str,
          mnc_str = mnc_str,
          unknownFields = unknownFields
        )
      }

      // Clears only the unknown bytes. All seven known fields, including the free-text strings,
      // are returned unchanged.
      override fun redact(`value`: ApnInfo): ApnInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * A fixed serialization version for the companion.
     */
    private const val serialVersionUID: Long = 0L
  }
}

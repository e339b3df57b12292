/*
 * Defines a protobuf message that describes a barcode scanner: its type, where it is mounted,
 * which barcode formats it reads and whether it has a light. Bytes read from the wire that the
 * message does not recognise are kept in unknownFields. New values come from the constructor, copy
 * or Builder, and newBuilder seeds a Builder from an existing message. The companion ADAPTER
 * encodes and decodes under proto3 rules, leaving fields equal to their default off the wire and
 * keeping unrecognised tags or enum numbers as unknown fields, so re-encoding does not lose them.
 */
package com.stripe.proto.api.sdk

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

/**
 * Every default is the proto3 default for its field, so ScannerInfo() with empty unknownFields
 * encodes to zero bytes.
 */
public class ScannerInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.api.sdk.ScannerType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  public val type: ScannerType = ScannerType.SCANNER_TYPE_INVALID,
  @field:WireField(
    tag = 2,
    adapter = "com.stripe.proto.api.sdk.ScannerLocation#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  @JvmField
  public val location: ScannerLocation = ScannerLocation.SCANNER_LOCATION_INVALID,
  supported_formats: List<BarcodeFormat> = emptyList(),
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "hasLight",
    schemaIndex = 3,
  )
  @JvmField
  public val has_light: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ScannerInfo, ScannerInfo.Builder>(ADAPTER, unknownFields) {
  /**
   * Declared in the body instead of the constructor so the incoming list can pass through
   * immutableCopyOf under its field name before it is stored.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.stripe.proto.api.sdk.BarcodeFormat#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "supportedFormats",
    schemaIndex = 2,
  )
  @JvmField
  public val supported_formats: List<BarcodeFormat> = immutableCopyOf("supported_formats",
      supported_formats)

  /**
   * The Builder receives the same field values plus the unknown fields, so building it unchanged
   * yields a message equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.type = type
    builder.location = location
    builder.supported_formats = supported_formats
    builder.has_light = has_light
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown fields count toward equality, so two messages with the same four fields but different
   * retained unknown bytes are unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ScannerInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (location != other.location) return false
    if (supported_formats != other.supported_formats) return false
    if (has_light != other.has_light) return false
    return true
  }

  /**
   * A cached value of 0 means the hash has not been computed yet, so a message whose real hash is
   * 0 recomputes it on every call; each field is folded in with the multiplier 37.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + location.hashCode()
      result = result * 37 + supported_formats.hashCode()
      result = result * 37 + has_light.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * An empty supported_formats list is left out and unknown fields are never shown, e.g.
   * "ScannerInfo{type=CAMERA, location=REAR, has_light=false}".
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """type=$type"""
    result += """location=$location"""
    if (supported_formats.isNotEmpty()) result += """supported_formats=$supported_formats"""
    result += """has_light=$has_light"""
    return result.joinToString(prefix = "ScannerInfo{", separator = ", ", postfix = "}")
  }

  public fun copy(
    type: ScannerType = this.type,
    location: ScannerLocation = this.location,
    supported_formats: List<BarcodeFormat> = this.supported_formats,
    has_light: Boolean = this.has_light,
    unknownFields: ByteString = this.unknownFields,
  ): ScannerInfo = ScannerInfo(type, location, supported_formats, has_light, unknownFields)

  /**
   * Mutable counterpart of the message whose fields start at the same proto3 defaults as the
   * constructor.
   */
  public class Builder : Message.Builder<ScannerInfo, Builder>() {
    @JvmField
    public var type: ScannerType = ScannerType.SCANNER_TYPE_INVALID

    @JvmField
    public var location: ScannerLocation = ScannerLocation.SCANNER_LOCATION_INVALID

    @JvmField
    public var supported_formats: List<BarcodeFormat> = emptyList()

    @JvmField
    public var has_light: Boolean = false

    // buildUnknownFields supplies whatever was added through addUnknownFields, for example by
    // newBuilder.
    public override fun build(): ScannerInfo {
      return ScannerInfo(
        type = type,
        location = location,
        supported_formats = supported_formats,
        has_light = has_light,
        unknownFields = buildUnknownFields()
      )
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ScannerInfo> = object : ProtoAdapter<ScannerInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      ScannerInfo::class, 
      "type.googleapis.com/com.stripe.proto.api.sdk.ScannerInfo", 
      Syntax.PROTO_3, 
      null, 
      "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
    ) {
      // The size must agree with what both encode methods write, so each field is counted under
      // the same default test, e.g. type CAMERA adds one key byte plus a one-byte varint.
      public override fun encodedSize(`value`: ScannerInfo): Int {
        var size = value.unknownFields.size
        if (value.type != ScannerType.SCANNER_TYPE_INVALID) size +=
            ScannerType.ADAPTER.encodedSizeWithTag(1, value.type)
        if (value.location != ScannerLocation.SCANNER_LOCATION_INVALID) size +=
            ScannerLocation.ADAPTER.encodedSizeWithTag(2, value.location)
        size += BarcodeFormat.ADAPTER.asRepeated().encodedSizeWithTag(3, value.supported_formats)
        if (value.has_light) size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.has_light)
        return size
      }

      // Writes fields in ascending tag order, then appends the retained unknown bytes.
      public override fun encode(writer: ProtoWriter, `value`: ScannerInfo) {
        if (value.type != ScannerType.SCANNER_TYPE_INVALID) ScannerType.ADAPTER.encodeWithTag(writer,
            1, value.type)
        if (value.location != ScannerLocation.SCANNER_LOCATION_INVALID)
            ScannerLocation.ADAPTER.encodeWithTag(writer, 2, value.location)
        BarcodeFormat.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.supported_formats)
        if (value.has_light) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.has_light)
        writer.writeBytes(value.unknownFields)
      }

      // Writes in the opposite order to the forward encoder because a ReverseProtoWriter fills its
      // output from the end, which gives the same final byte order.
      public override fun encode(writer: ReverseProtoWriter, `value`: ScannerInfo) {
        writer.writeBytes(value.unknownFields)
        if (value.has_light) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.has_light)
        BarcodeFormat.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.supported_formats)
        if (value.location != ScannerLocation.SCANNER_LOCATION_INVALID)
            ScannerLocation.ADAPTER.encodeWithTag(writer, 2, value.location)
        if (value.type != ScannerType.SCANNER_TYPE_INVALID) ScannerType.ADAPTER.encodeWithTag(writer,
            1, value.type)
      }

      // Each local starts at its default, so a tag absent from the input leaves that field at its
      // default.
      public override fun decode(reader: ProtoReader): ScannerInfo {
        var type: ScannerType = ScannerType.SCANNER_TYPE_INVALID
        var location: ScannerLocation = ScannerLocation.SCANNER_LOCATION_INVALID
        val supported_formats = mutableListOf<BarcodeFormat>()
        var has_light: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number with no constant, e.g. 7 under tag 1, is kept as a varint unknown
            // field, and type stays at its default.
            1 -> try {
              type = ScannerType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> try {
              location = ScannerLocation.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Each occurrence of tag 3 adds to the list, so values spread over several entries are
            // combined instead of replaced.
            3 -> try {
              BarcodeFormat.ADAPTER.tryDecode(reader, supported_formats)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // If tag 4 appears more than once, the last value read wins.
            4 -> has_light = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ScannerInfo(
          type = type,
          location = location,
          supported_formats = supported_formats,
          has_light = has_light,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are dropped; no field here is marked for redaction, so all four
      // keep their values.
      public override fun redact(`value`: ScannerInfo): ScannerInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

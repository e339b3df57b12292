/*
 * Defines an immutable protobuf message with four proto3 fields: an enum `type` (tag 1), the
 * strings `kcv` (tag 2) and `keyset_id` (tag 3), and an int `slot` (tag 4), plus the raw bytes of
 * unrecognised tags. The companion `ADAPTER` sizes, encodes and decodes the message, and it omits
 * each field whose value equals its default (`KEY_BLOCK_TYPE_INVALID`, "" or 0). `decode` does not
 * fail when the enum number is one `KeyBlockType` lacks; it stores that number among the unknown
 * fields, so the number survives a later re-encode. New values come from `copy` or from
 * `newBuilder`/`Builder.build`.
 */
package com.stripe.proto.terminal.terminal.pub.message.core

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * The constructor defaults equal the proto3 defaults, so a default instance encodes to zero bytes
 * and still decodes back to an equal instance.
 */
class KeyBlockInfo(
  type: KeyBlockType = KeyBlockType.KEY_BLOCK_TYPE_INVALID,
  kcv: String = "",
  keyset_id: String = "",
  slot: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<KeyBlockInfo, KeyBlockInfo.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.terminal.terminal.pub.message.core.KeyBlockType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  public val type: KeyBlockType = type

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  @JvmField
  public val kcv: String = kcv

  /**
   * `jsonName` gives the JSON form the key `keysetId`, while the Kotlin property and proto field
   * keep the name `keyset_id`.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "keysetId",
    schemaIndex = 2,
  )
  @JvmField
  public val keyset_id: String = keyset_id

  /**
   * `slot` is written as a protobuf int32 varint. A negative value is sign-extended and takes 10
   * bytes on the wire, while 0 is not written at all.
   */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  @JvmField
  public val slot: Int = slot

  /**
   * Copies all four fields and the unknown bytes, so an unmodified builder rebuilds an equal
   * instance.
   */
  override fun newBuilder(): Builder = Builder().apply {
    type = this@KeyBlockInfo.type
    kcv = this@KeyBlockInfo.kcv
    keyset_id = this@KeyBlockInfo.keyset_id
    slot = this@KeyBlockInfo.slot
    addUnknownFields(unknownFields)
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is KeyBlockInfo) return false
    // Unknown bytes take part in equality. This includes an enum number kept there by `decode`, so
    // two messages that both show `type` as `KEY_BLOCK_TYPE_INVALID` can still be unequal.
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (kcv != other.kcv) return false
    if (keyset_id != other.keyset_id) return false
    if (slot != other.slot) return false
    return true
  }

  /**
   * The hash is computed once and cached in `super.hashCode`, with 0 meaning "not yet computed".
   * It starts from the unknown bytes and then folds in each field in declaration order,
   * multiplying by 37 before each one.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + kcv.hashCode()
      result = result * 37 + keyset_id.hashCode()
      result = result * 37 + slot.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """type=$type"""
    result += """kcv=${sanitize(kcv)}"""
    result += """keyset_id=${sanitize(keyset_id)}"""
    result += """slot=$slot"""
    return result.joinToString(prefix = "KeyBlockInfo{", separator = ", ", postfix = "}")
  }

  /**
   * Each default argument is the current value, so only the named arguments change in the new
   * instance.
   */
  fun copy(
    type: KeyBlockType = this.type,
    kcv: String = this.kcv,
    keyset_id: String = this.keyset_id,
    slot: Int = this.slot,
    unknownFields: ByteString = this.unknownFields,
  ): KeyBlockInfo = KeyBlockInfo(type, kcv, keyset_id, slot, unknownFields)

  /**
   * The builder's defaults match the constructor's defaults, so `build()` on a fresh builder gives
   * the all-default message.
   */
  public class Builder : Message.Builder<KeyBlockInfo, Builder>() {
    @JvmField
    public var type: KeyBlockType = KeyBlockType.KEY_BLOCK_TYPE_INVALID

    @JvmField
    public var kcv: String = ""

    @JvmField
    public var keyset_id: String = ""

    @JvmField
    public var slot: Int = 0

    // `buildUnknownFields()` turns the bytes added through `addUnknownFields` into the new
    // instance's `unknownFields`.
    override fun build(): KeyBlockInfo = KeyBlockInfo(
      type = type,
      kcv = kcv,
      keyset_id = keyset_id,
      slot = slot,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<KeyBlockInfo> = object : ProtoAdapter<KeyBlockInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      KeyBlockInfo::class, 
      "type.googleapis.com/com.stripe.terminal.terminal.pub.message.core.KeyBlockInfo", 
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/terminal/pub/message/core/terminal_common.proto"
    ) {
      // This must agree byte for byte with both `encode` overloads, since a length-delimited
      // parent uses it as the length prefix. For example, `slot` 1 adds 1 tag byte and 1 varint
      // byte (2 bytes), and `slot` 0 adds nothing.
      override fun encodedSize(value: KeyBlockInfo): Int {
        var size = value.unknownFields.size
        if (value.type != KeyBlockType.KEY_BLOCK_TYPE_INVALID) size +=
            KeyBlockType.ADAPTER.encodedSizeWithTag(1, value.type)
        if (value.kcv != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.kcv)
        if (value.keyset_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.keyset_id)
        if (value.slot != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.slot)
        return size
      }

      override fun encode(writer: ProtoWriter, value: KeyBlockInfo) {
        // `type` is written only when it is not `KEY_BLOCK_TYPE_INVALID`; that constant acts as
        // the proto3 default.
        if (value.type != KeyBlockType.KEY_BLOCK_TYPE_INVALID) KeyBlockType.ADAPTER.encodeWithTag(
            writer, 1, value.type)
        if (value.kcv != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.kcv)
        if (value.keyset_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.keyset_id)
        if (value.slot != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.slot)
        writer.writeBytes(value.unknownFields)
      }

      // Mirrors the forward `encode` in reverse order, because `ReverseProtoWriter` fills its
      // buffer from the end.
      override fun encode(writer: ReverseProtoWriter, value: KeyBlockInfo) {
        writer.writeBytes(value.unknownFields)
        if (value.slot != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.slot)
        if (value.keyset_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.keyset_id)
        if (value.kcv != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.kcv)
        if (value.type != KeyBlockType.KEY_BLOCK_TYPE_INVALID) KeyBlockType.ADAPTER.encodeWithTag(
            writer, 1, value.type)
      }

      // Locals start at the defaults, so absent tags keep them. If a tag repeats, the last value
      // wins. Tags other than 1–4 are kept by `readUnknownField`.
      override fun decode(reader: ProtoReader): KeyBlockInfo {
        var type: KeyBlockType = KeyBlockType.KEY_BLOCK_TYPE_INVALID
        var kcv: String = ""
        var keyset_id: String = ""
        var slot: Int = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If the wire holds an enum number that `KeyBlockType` lacks, say 99, `type` stays
            // `KEY_BLOCK_TYPE_INVALID` and 99 is stored as an unknown varint under tag 1. `encode`
            // then writes 99 back out with the unknown bytes.
            1 -> try {
              type = KeyBlockType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> kcv = ProtoAdapter.STRING.decode(reader)
            3 -> keyset_id = ProtoAdapter.STRING.decode(reader)
            4 -> slot = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return KeyBlockInfo(
          type = type,
          kcv = kcv,
          keyset_id = keyset_id,
          slot = slot,
          unknownFields = unknownFields
        )
      }

      // Redaction only drops the unknown bytes, including any unrecognised enum number stored
      // there; `type`, `kcv`, `keyset_id` and `slot` are all kept.
      override fun redact(value: KeyBlockInfo): KeyBlockInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

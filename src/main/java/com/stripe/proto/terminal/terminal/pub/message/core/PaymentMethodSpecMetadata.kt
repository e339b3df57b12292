/*
 * Holds the name, version and commit hash of a translation spec as three immutable strings, and
 * converts them to and from protobuf wire format through the ADAPTER in the companion object.
 * Changes go through newBuilder or copy, and both carry the unknown field bytes along, so tags
 * this class does not know survive a decode, edit and re-encode cycle. The adapter writes a field
 * only when its string is non-empty, so an empty string and an absent field encode the same and
 * both decode back to empty. encodedSize and the two encode methods must skip the same fields,
 * because a nested message is length-prefixed with the computed size.
 */
package com.stripe.proto.terminal.terminal.pub.message.core

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import com.squareup.wire.`internal`.sanitize
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * Metadata of a reader payment method translation spec: its name, version and commit hash.
 */
public class PaymentMethodSpecMetadata(
  /**
   * Name of the translation spec.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  public val name: String = "",
  /**
   * Version of the translation spec.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = OMIT_IDENTITY,
    schemaIndex = 1,
  )
  @JvmField
  public val version: String = "",
  /**
   * Commit hash of the translation spec.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = OMIT_IDENTITY,
    jsonName = "commitHash",
    schemaIndex = 2,
  )
  @JvmField
  public val commit_hash: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PaymentMethodSpecMetadata, PaymentMethodSpecMetadata.Builder>(ADAPTER, unknownFields)
    {
  /**
   * Copies each field and the kept unknown bytes into a fresh Builder, so calling build() on an
   * untouched builder gives a message equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.name = name
    builder.version = version
    builder.commit_hash = commit_hash
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Builds a new instance directly instead of going through a Builder; redact relies on this to
   * replace only unknownFields.
   */
  public fun copy(
    name: String = this.name,
    version: String = this.version,
    commit_hash: String = this.commit_hash,
    unknownFields: ByteString = this.unknownFields,
  ): PaymentMethodSpecMetadata = PaymentMethodSpecMetadata(name, version, commit_hash, unknownFields)

  /**
   * Unknown field bytes are compared too, so two decoded messages with the same three strings but
   * different unrecognized tags are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PaymentMethodSpecMetadata) return false
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (version != other.version) return false
    if (commit_hash != other.commit_hash) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
   * hash that really comes out as 0 is recomputed on every call. For field hashes u, n, v, c the
   * result is ((u*37+n)*37+v)*37+c, with Int overflow wrapping around.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + version.hashCode()
      result = result * 37 + commit_hash.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Each string goes through sanitize, and unknownFields are left out of the text.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """name=${sanitize(name)}"""
    result += """version=${sanitize(version)}"""
    result += """commit_hash=${sanitize(commit_hash)}"""
    return result.joinToString(prefix = "PaymentMethodSpecMetadata{", separator = ", ", postfix =
        "}")
  }

  /**
   * The mutable fields start as empty strings, the same defaults the constructor uses, so an unset
   * field builds the same as an omitted one.
   */
  public class Builder : Message.Builder<PaymentMethodSpecMetadata,
      Builder>() {
    @JvmField
    public var name: String = ""

    @JvmField
    public var version: String = ""

    @JvmField
    public var commit_hash: String = ""

    /**
     * buildUnknownFields gathers whatever was passed to addUnknownFields, including the bytes
     * copied in by newBuilder.
     */
    public override fun build(): PaymentMethodSpecMetadata = PaymentMethodSpecMetadata(
      name = name,
      version = version,
      commit_hash = commit_hash,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PaymentMethodSpecMetadata> = object :
        ProtoAdapter<PaymentMethodSpecMetadata>(
      FieldEncoding.LENGTH_DELIMITED,
      PaymentMethodSpecMetadata::class,
      "type.googleapis.com/com.stripe.terminal.terminal.pub.message.core.PaymentMethodSpecMetadata",
      PROTO_3,
      null,
      "src/proto/com/stripe/terminal/terminal/pub/message/core/terminal_common.proto"
    ) {
      // Starts from the raw size of the unknown bytes and adds the tagged size of each non-empty
      // field. For example, name "ab" alone with no unknown bytes gives 1 tag byte + 1 length byte
      // + 2 bytes = 4.
      public override fun encodedSize(value: PaymentMethodSpecMetadata): Int {
        var size = value.unknownFields.size
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        if (value.version != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.version)
        if (value.commit_hash != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, 
            value.commit_hash)
        return size
      }

      // Writes tags 1, 2, 3 in order, then appends the unknown bytes unchanged at the end.
      public override fun encode(writer: ProtoWriter, value: PaymentMethodSpecMetadata) {
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        if (value.version != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.version)
        if (value.commit_hash != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.commit_hash)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the steps run backwards, unknown
      // bytes first and then tags 3, 2, 1, to produce the same byte order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, value: PaymentMethodSpecMetadata) {
        writer.writeBytes(value.unknownFields)
        if (value.commit_hash != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.commit_hash)
        if (value.version != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.version)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
      }

      // Fields missing from the input stay empty, and a tag that appears twice keeps its later
      // value because each match overwrites the variable. Any other tag goes to readUnknownField,
      // and forEachTag returns those bytes for the new message.
      public override fun decode(reader: ProtoReader): PaymentMethodSpecMetadata {
        var name: String = ""
        var version: String = ""
        var commit_hash: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> name = ProtoAdapter.STRING.decode(reader)
            2 -> version = ProtoAdapter.STRING.decode(reader)
            3 -> commit_hash = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PaymentMethodSpecMetadata(
          name = name,
          version = version,
          commit_hash = commit_hash,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; the three strings are returned unchanged.
      public override fun redact(value: PaymentMethodSpecMetadata): PaymentMethodSpecMetadata =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

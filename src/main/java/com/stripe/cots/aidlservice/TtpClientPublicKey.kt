/*
 * Models a proto3 message with three tagged fields: a client public key string (tag 1), a repeated
 * list of certificate strings (tag 2) and a server public key hash string (tag 3). The companion
 * ProtoAdapter measures, writes and reads these fields, and any unrecognised tags are kept as
 * unknownFields. With OMIT_IDENTITY, an empty string is never written, and a field that is missing
 * on the wire decodes back to "". The builder and copy() both feed the constructor, so each path
 * passes through the same immutableCopyOf step on the certificate list. equals, hashCode and
 * toString cover all three fields.
 */
package com.stripe.cots.aidlservice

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

public class TtpClientPublicKey(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  public val clientPublicKey: String = "",
  clientPublicCertificates: List<String> = emptyList(),
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  @JvmField
  public val serverPublicKeyHash: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TtpClientPublicKey, TtpClientPublicKey.Builder>(ADAPTER, unknownFields) {
  /**
   * The field is declared in the body so that the constructor argument can first go through
   * immutableCopyOf. The message then holds an unmodifiable list that later changes to the
   * caller's list do not reach.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  @JvmField
  public val clientPublicCertificates: List<String> =
      immutableCopyOf("clientPublicCertificates", clientPublicCertificates)

  public override fun newBuilder(): Builder {
    val builder = Builder()
    // The builder starts from the current values, so setting one field and calling build() keeps
    // the other fields and the unknown bytes.
    builder.clientPublicKey = clientPublicKey
    builder.clientPublicCertificates = clientPublicCertificates
    builder.serverPublicKeyHash = serverPublicKeyHash
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    clientPublicKey: String = this.clientPublicKey,
    clientPublicCertificates: List<String> = this.clientPublicCertificates,
    serverPublicKeyHash: String = this.serverPublicKeyHash,
    unknownFields: ByteString = this.unknownFields,
  ): TtpClientPublicKey = TtpClientPublicKey(clientPublicKey, clientPublicCertificates,
      serverPublicKeyHash, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TtpClientPublicKey) return false
    // The list comparison is element by element and in order, so the same certificates in a
    // different order make the messages unequal.
    if (unknownFields != other.unknownFields) return false
    if (clientPublicKey != other.clientPublicKey) return false
    if (clientPublicCertificates != other.clientPublicCertificates) return false
    if (serverPublicKeyHash != other.serverPublicKeyHash) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in super.hashCode, and 0 means it has not been computed yet. A message
    // whose real hash is 0 recomputes it on every call, with the same result.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + clientPublicKey.hashCode()
      result = result * 37 + clientPublicCertificates.hashCode()
      result = result * 37 + serverPublicKeyHash.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """clientPublicKey=${sanitize(clientPublicKey)}"""
    // An empty certificate list is left out of the text, but both strings are printed even when
    // they are empty.
    if (clientPublicCertificates.isNotEmpty()) {
      result += """clientPublicCertificates=${sanitize(clientPublicCertificates)}"""
    }
    result += """serverPublicKeyHash=${sanitize(serverPublicKeyHash)}"""
    return result.joinToString(prefix = "TtpClientPublicKey{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<TtpClientPublicKey, Builder>() {
    @JvmField
    public var clientPublicKey: String = ""

    @JvmField
    public var clientPublicCertificates: List<String> = emptyList<String>()

    @JvmField
    public var serverPublicKeyHash: String = ""

    public override fun build(): TtpClientPublicKey = TtpClientPublicKey(
      clientPublicKey = clientPublicKey,
      clientPublicCertificates = clientPublicCertificates,
      serverPublicKeyHash = serverPublicKeyHash,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TtpClientPublicKey> = object : ProtoAdapter<TtpClientPublicKey>(
      FieldEncoding.LENGTH_DELIMITED, 
      TtpClientPublicKey::class, 
      "type.googleapis.com/com.stripe.cots.aidlservice.TtpClientPublicKey", 
      Syntax.PROTO_3, 
      null, 
      "com/stripe/cots/aidlservice/ttp_aidl_model.proto"
    ) {
      public override fun encodedSize(`value`: TtpClientPublicKey): Int {
        var size = value.unknownFields.size
        // Adding to the size only for a non-empty string matches the same check in encode, so the
        // computed size equals the bytes actually written.
        if (value.clientPublicKey != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.clientPublicKey)
        // Each element carries its own tag. For the list ["a", "bc"], each element takes one key
        // byte and one length byte, so the total is (1+1+1) + (1+1+2) = 7 bytes. An empty list
        // adds 0.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2,
            value.clientPublicCertificates)
        if (value.serverPublicKeyHash != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(3, value.serverPublicKeyHash)
        return size
      }

      // Fields are written in tag order 1, 2, 3, followed by the preserved unknown bytes.
      public override fun encode(writer: ProtoWriter, `value`: TtpClientPublicKey) {
        if (value.clientPublicKey != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.clientPublicKey)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.clientPublicCertificates)
        if (value.serverPublicKeyHash != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.serverPublicKeyHash)
        writer.writeBytes(value.unknownFields)
      }

      // This writer fills its buffer from the end toward the start. Writing the unknown bytes
      // first and the tags in reverse order therefore yields the same layout as the forward
      // encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: TtpClientPublicKey) {
        writer.writeBytes(value.unknownFields)
        if (value.serverPublicKeyHash != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.serverPublicKeyHash)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.clientPublicCertificates)
        if (value.clientPublicKey != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.clientPublicKey)
      }

      public override fun decode(reader: ProtoReader): TtpClientPublicKey {
        var clientPublicKey: String = ""
        var serverPublicKeyHash: String = ""
        val clientPublicCertificates = mutableListOf<String>()
        // If tag 1 or tag 3 appears more than once, the last value wins. Each tag 2 occurrence is
        // appended, so the certificates keep their wire order.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> clientPublicKey = ProtoAdapter.STRING.decode(reader)
            2 -> clientPublicCertificates.add(ProtoAdapter.STRING.decode(reader))
            3 -> serverPublicKeyHash = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TtpClientPublicKey(
          clientPublicKey = clientPublicKey,
          serverPublicKeyHash = serverPublicKeyHash,
          clientPublicCertificates = clientPublicCertificates,
          unknownFields = unknownFields
        )
      }

      // Redaction clears only the unknown bytes. The key, the certificates and the hash stay as
      // they were.
      public override fun redact(`value`: TtpClientPublicKey): TtpClientPublicKey = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

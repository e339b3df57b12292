/*
 * Holds the proto3 message that reports the outcome of a PIN collection: a result code, a PIN
 * block that is kept out of logs, public-key and hash strings, a user-facing error message, a
 * signature and an optional nested signing key. Instances are immutable. newBuilder and copy
 * produce changed versions, and Builder.build turns mutable state back into a message. The
 * companion ADAPTER does all wire encoding, decoding and redaction. Values equal to their proto3
 * defaults are never written, so a decoded message cannot tell an empty field from an absent one.
 */
package com.stripe.cots.aidlservice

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
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * Every parameter defaults to its proto3 identity value (FAILURE, an empty string or null), which
 * is the same value the adapter skips when encoding. Bytes under unrecognized tags are carried in
 * unknownFields so that re-encoding keeps them.
 */
class TtpCollectPinResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.cots.aidlservice.TtpCollectPinResponse${'$'}Result#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  @JvmField
  val result: Result = Result.FAILURE,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    redacted = true,
    schemaIndex = 1
  )
  @JvmField
  val pinBlock: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  @JvmField
  val clientPublicKey: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  @JvmField
  val serverPublicKeyHash: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4
  )
  @JvmField
  val userErrorMessage: String = "",
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5
  )
  @JvmField
  val pinBlockSignature: String = "",
  @field:WireField(
    tag = 7,
    adapter = "com.stripe.cots.aidlservice.TtpClientPublicKey#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6
  )
  @JvmField
  val pinSignatureKey: TtpClientPublicKey? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TtpCollectPinResponse, TtpCollectPinResponse.Builder>(ADAPTER, unknownFields) {
  // Copies every field and the unknown bytes, so calling build() on an untouched builder gives a
  // message equal to this one.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.result = result
    builder.pinBlock = pinBlock
    builder.clientPublicKey = clientPublicKey
    builder.serverPublicKeyHash = serverPublicKeyHash
    builder.userErrorMessage = userErrorMessage
    builder.pinBlockSignature = pinBlockSignature
    builder.pinSignatureKey = pinSignatureKey
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Unknown bytes take part in equality, so two messages with the same known fields but different
  // unrecognized data are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TtpCollectPinResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (result != other.result) return false
    if (pinBlock != other.pinBlock) return false
    if (clientPublicKey != other.clientPublicKey) return false
    if (serverPublicKeyHash != other.serverPublicKeyHash) return false
    if (userErrorMessage != other.userErrorMessage) return false
    if (pinBlockSignature != other.pinBlockSignature) return false
    if (pinSignatureKey != other.pinSignatureKey) return false
    return true
  }

  // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. A message
  // whose hash really is 0 is recomputed on each call. Each step multiplies the running value by
  // 37 and adds the next field's hash. For example, a running value of 2 followed by a field hash
  // of 5 gives 2*37+5 = 79. A null key adds 0.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + this.result.hashCode()
      result = result * 37 + pinBlock.hashCode()
      result = result * 37 + clientPublicKey.hashCode()
      result = result * 37 + serverPublicKeyHash.hashCode()
      result = result * 37 + userErrorMessage.hashCode()
      result = result * 37 + pinBlockSignature.hashCode()
      result = result * 37 + (pinSignatureKey?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """result=${this.result}"""
    // The field is marked redacted, so its value is replaced by a fixed mask here. The other
    // strings, including the signature, are printed verbatim.
    result += """pinBlock=██"""
    result += """clientPublicKey=$clientPublicKey"""
    result += """serverPublicKeyHash=$serverPublicKeyHash"""
    result += """userErrorMessage=$userErrorMessage"""
    result += """pinBlockSignature=$pinBlockSignature"""
    // A null key is left out of the output instead of being printed as null.
    if (pinSignatureKey != null) result += """pinSignatureKey=$pinSignatureKey"""
    return result.joinToString(prefix = "TtpCollectPinResponse{", separator = ", ", postfix = "}")
  }

  // Any argument that is not given keeps this message's value, including the unknown bytes. redact
  // relies on this to change only the fields it names.
  fun copy(
    result: Result = this.result,
    pinBlock: String = this.pinBlock,
    clientPublicKey: String = this.clientPublicKey,
    serverPublicKeyHash: String = this.serverPublicKeyHash,
    userErrorMessage: String = this.userErrorMessage,
    pinBlockSignature: String = this.pinBlockSignature,
    pinSignatureKey: TtpClientPublicKey? = this.pinSignatureKey,
    unknownFields: ByteString = this.unknownFields
  ): TtpCollectPinResponse = TtpCollectPinResponse(result, pinBlock, clientPublicKey,
      serverPublicKeyHash, userErrorMessage, pinBlockSignature, pinSignatureKey, unknownFields)

  // The mutable counterpart of the message. Its fields start at the same defaults as the
  // constructor, so build() on a fresh builder equals a default message.
  class Builder : Message.Builder<TtpCollectPinResponse, Builder>() {
    @JvmField
    var result: Result = Result.FAILURE

    @JvmField
    var pinBlock: String = ""

    @JvmField
    var clientPublicKey: String = ""

    @JvmField
    var serverPublicKeyHash: String = ""

    @JvmField
    var userErrorMessage: String = ""

    @JvmField
    var pinBlockSignature: String = ""

    @JvmField
    var pinSignatureKey: TtpClientPublicKey? = null

    // buildUnknownFields returns whatever addUnknownFields gathered, for example the bytes that
    // newBuilder copied across.
    override fun build(): TtpCollectPinResponse = TtpCollectPinResponse(
        result = result,
        pinBlock = pinBlock,
        clientPublicKey = clientPublicKey,
        serverPublicKeyHash = serverPublicKeyHash,
        userErrorMessage = userErrorMessage,
        pinBlockSignature = pinBlockSignature,
        pinSignatureKey = pinSignatureKey,
        unknownFields = buildUnknownFields()
    )
  }

  // The value of each constant is its wire number. FAILURE is 0, the proto3 identity, so it is
  // never written and is what a reader sees when field 1 is absent.
  enum class Result(
    override val value: Int
  ) : WireEnum {
    FAILURE(0),
    SUCCESS(1),
    CANCELED(2),
    ATTESTATION_FAILURE(3),
    INSECURE_CONDITION(4),
    LIBRARY_UNAVAILABLE(5);

    companion object {
      /**
       * FAILURE is given as the identity value. When fromValue returns null, decoding this enum
       * throws EnumConstantNotFoundException, which the message decoder catches.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<Result> = object : EnumAdapter<Result>(
        Result::class,
        Syntax.PROTO_3,
        Result.FAILURE
      ) {
        override fun fromValue(`value`: Int): Result? = Result.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): Result? = when (value) {
        0 -> FAILURE
        1 -> SUCCESS
        2 -> CANCELED
        3 -> ATTESTATION_FAILURE
        4 -> INSECURE_CONDITION
        5 -> LIBRARY_UNAVAILABLE
        else -> null
      }
    }
  }

  companion object {
    /**
     * Declares length-delimited encoding, the type URL, proto3 syntax and the source .proto path.
     * The null argument is the identity value for the whole message.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<TtpCollectPinResponse> = object : ProtoAdapter<TtpCollectPinResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      TtpCollectPinResponse::class, 
      "type.googleapis.com/com.stripe.cots.aidlservice.TtpCollectPinResponse", 
      Syntax.PROTO_3, 
      null, 
      "com/stripe/cots/aidlservice/ttp_aidl_service.proto"
    ) {
      // Adds the unknown bytes to the tagged size of each field that is not a default. The skip
      // tests must match both encode methods, or a length prefix written from this size will
      // disagree with the bytes. For example, a message whose only non-default field is result
      // SUCCESS takes 2 bytes: one key byte for field 1 as a varint and one byte for the value 1.
      override fun encodedSize(`value`: TtpCollectPinResponse): Int {
        var size = value.unknownFields.size
        if (value.result != TtpCollectPinResponse.Result.FAILURE) size +=
            TtpCollectPinResponse.Result.ADAPTER.encodedSizeWithTag(1, value.result)
        if (value.pinBlock != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.pinBlock)
        if (value.clientPublicKey != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(3, value.clientPublicKey)
        if (value.serverPublicKeyHash != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(4, value.serverPublicKeyHash)
        if (value.userErrorMessage != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(5, value.userErrorMessage)
        if (value.pinBlockSignature != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(6, value.pinBlockSignature)
        if (value.pinSignatureKey != null) size +=
            TtpClientPublicKey.ADAPTER.encodedSizeWithTag(7, value.pinSignatureKey)
        return size
      }

      // Writes fields in ascending tag order, then appends the unknown bytes.
      override fun encode(writer: ProtoWriter, `value`: TtpCollectPinResponse) {
        if (value.result != TtpCollectPinResponse.Result.FAILURE)
            TtpCollectPinResponse.Result.ADAPTER.encodeWithTag(writer, 1, value.result)
        if (value.pinBlock != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.pinBlock)
        if (value.clientPublicKey != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.clientPublicKey)
        if (value.serverPublicKeyHash != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.serverPublicKeyHash)
        if (value.userErrorMessage != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
            value.userErrorMessage)
        if (value.pinBlockSignature != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
            value.pinBlockSignature)
        if (value.pinSignatureKey != null) TtpClientPublicKey.ADAPTER.encodeWithTag(writer, 7,
            value.pinSignatureKey)
        writer.writeBytes(value.unknownFields)
      }

      // A ReverseProtoWriter builds its output back to front, so the calls run in the opposite
      // order (unknown bytes first, tag 1 last). The final byte layout then matches the forward
      // encoder.
      override fun encode(writer: ReverseProtoWriter, `value`: TtpCollectPinResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.pinSignatureKey != null) TtpClientPublicKey.ADAPTER.encodeWithTag(writer, 7,
            value.pinSignatureKey)
        if (value.pinBlockSignature != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
            value.pinBlockSignature)
        if (value.userErrorMessage != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
            value.userErrorMessage)
        if (value.serverPublicKeyHash != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.serverPublicKeyHash)
        if (value.clientPublicKey != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.clientPublicKey)
        if (value.pinBlock != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.pinBlock)
        if (value.result != TtpCollectPinResponse.Result.FAILURE)
            TtpCollectPinResponse.Result.ADAPTER.encodeWithTag(writer, 1, value.result)
      }

      // Every local starts at its default, so a field missing from the input keeps its identity
      // value. If a tag appears more than once, the later value replaces the earlier one,
      // including the nested key, which is not merged.
      override fun decode(reader: ProtoReader): TtpCollectPinResponse {
        var result: TtpCollectPinResponse.Result = TtpCollectPinResponse.Result.FAILURE
        var pinBlock: String = ""
        var clientPublicKey: String = ""
        var serverPublicKeyHash: String = ""
        var userErrorMessage: String = ""
        var pinBlockSignature: String = ""
        var pinSignatureKey: TtpClientPublicKey? = null
        // forEachTag loops over the fields and returns, as a ByteString, whatever readUnknownField
        // or addUnknownField recorded during the loop.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              result = TtpCollectPinResponse.Result.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An enum number with no constant, such as 7, is stored as an unknown varint under
              // tag 1, and result keeps its earlier value (FAILURE if none came before).
              // Re-encoding therefore still writes the 7.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> pinBlock = ProtoAdapter.STRING.decode(reader)
            3 -> clientPublicKey = ProtoAdapter.STRING.decode(reader)
            4 -> serverPublicKeyHash = ProtoAdapter.STRING.decode(reader)
            5 -> userErrorMessage = ProtoAdapter.STRING.decode(reader)
            6 -> pinBlockSignature = ProtoAdapter.STRING.decode(reader)
            7 -> pinSignatureKey = TtpClientPublicKey.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TtpCollectPinResponse(
          result = result,
          pinBlock = pinBlock,
          clientPublicKey = clientPublicKey,
          serverPublicKeyHash = serverPublicKeyHash,
          userErrorMessage = userErrorMessage,
          pinBlockSignature = pinBlockSignature,
          pinSignatureKey = pinSignatureKey,
          unknownFields = unknownFields
        )
      }

      // Blanks the PIN block, redacts the nested key through its own adapter and drops all unknown
      // bytes. The public keys, hash, error message and signature are kept as they are.
      override fun redact(`value`: TtpCollectPinResponse): TtpCollectPinResponse = value.copy(
        pinBlock = "",
        pinSignatureKey = value.pinSignatureKey?.let(TtpClientPublicKey.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed version id used when the message goes through Java serialization.
     */
    private const val serialVersionUID: Long = 0L
  }
}

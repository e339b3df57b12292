/*
 * Holds the result of a collect-payment-method call as an immutable proto3 message and converts it
 * to and from the protobuf wire format with the Wire library. The companion ADAPTER drives both
 * directions. When encoding, it writes only fields that differ from their defaults. When decoding,
 * it reads tags into local variables and keeps any tag it does not recognise as raw unknown-field
 * bytes, so they survive a round trip. The nested Outcome enum maps integer codes to result states
 * and has its own adapter for tag 1. Builder, newBuilder and copy each rebuild a new instance from
 * every field, and redact produces a copy with card and PIN data removed.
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
 * Every field has a proto3 default (UNKNOWN, empty string or null) that the adapter treats as
 * absent. A value equal to its default is therefore never written and cannot be told apart from a
 * missing field after decoding. Fields marked redacted are hidden by toString and cleared by
 * ADAPTER.redact.
 */
class TtpCollectPaymentMethodResponse(
  /**
   * The outcome of the collect payment method operation.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.cots.aidlservice.TtpCollectPaymentMethodResponse${'$'}Outcome#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  val outcome: Outcome = Outcome.UNKNOWN,
  /**
   * EMV blob data.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    redacted = true,
    schemaIndex = 1,
  )
  @JvmField
  val emvBlob: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    redacted = true,
    schemaIndex = 2,
  )
  @JvmField
  val encryptedTrack2: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    redacted = true,
    schemaIndex = 3,
  )
  @JvmField
  val cryptogram: String = "",
  /**
   * PIN data.
   */
  @field:WireField(
    tag = 5,
    adapter = "com.stripe.cots.aidlservice.TtpPinData#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    redacted = true,
    schemaIndex = 4,
  )
  @JvmField
  val pinData: TtpPinData? = null,
  /**
   * Optional message to display to the user in the event of an error.
   */
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  @JvmField
  val userErrorMessage: String = "",
  /**
   * Non-card payment method identifier.
   */
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  @JvmField
  val nonCardPaymentMethod: String = "",
  /**
   * Optional client public key.
   */
  @field:WireField(
    tag = 8,
    adapter = "com.stripe.cots.aidlservice.TtpClientPublicKey#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7,
  )
  @JvmField
  val track2ClientPublicKey: TtpClientPublicKey? = null,
  /**
   * Optional client signature key.
   */
  @field:WireField(
    tag = 9,
    adapter = "com.stripe.cots.aidlservice.TtpClientPublicKey#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 8,
  )
  @JvmField
  val track2SignatureKey: TtpClientPublicKey? = null,
  /**
   * Encrypted track 2 signature.
   */
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 9,
  )
  @JvmField
  val encryptedTrack2Signature: String = "",
  /**
   * Locale used during the transaction.
   */
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 10,
  )
  @JvmField
  val transactionLocale: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TtpCollectPaymentMethodResponse, TtpCollectPaymentMethodResponse.Builder>(ADAPTER,
    unknownFields) {
  // Copies every field and the unknown-field bytes into a fresh Builder, so build on the result
  // gives a message equal to this one. A field added to the constructor must also be copied here,
  // or it silently resets to its default.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.outcome = outcome
    builder.emvBlob = emvBlob
    builder.encryptedTrack2 = encryptedTrack2
    builder.cryptogram = cryptogram
    builder.pinData = pinData
    builder.userErrorMessage = userErrorMessage
    builder.nonCardPaymentMethod = nonCardPaymentMethod
    builder.track2ClientPublicKey = track2ClientPublicKey
    builder.track2SignatureKey = track2SignatureKey
    builder.encryptedTrack2Signature = encryptedTrack2Signature
    builder.transactionLocale = transactionLocale
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Unknown fields are compared first, so two responses with identical known fields but different
  // unrecognised bytes are not equal. Nested pinData and key messages are compared with their own
  // equals.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TtpCollectPaymentMethodResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (outcome != other.outcome) return false
    if (emvBlob != other.emvBlob) return false
    if (encryptedTrack2 != other.encryptedTrack2) return false
    if (cryptogram != other.cryptogram) return false
    if (pinData != other.pinData) return false
    if (userErrorMessage != other.userErrorMessage) return false
    if (nonCardPaymentMethod != other.nonCardPaymentMethod) return false
    if (track2ClientPublicKey != other.track2ClientPublicKey) return false
    if (track2SignatureKey != other.track2SignatureKey) return false
    if (encryptedTrack2Signature != other.encryptedTrack2Signature) return false
    if (transactionLocale != other.transactionLocale) return false
    return true
  }

  // The hash is cached in the base class field, where zero means not yet computed. Each field is
  // folded in as result * 37 + fieldHash, and a null nested message contributes 0; for example, a
  // running value r becomes r * 37 + outcome.hashCode(). If the final hash happens to be 0, it is
  // recomputed on every call. The message is immutable, so the cache never goes stale.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + outcome.hashCode()
      result = result * 37 + emvBlob.hashCode()
      result = result * 37 + encryptedTrack2.hashCode()
      result = result * 37 + cryptogram.hashCode()
      result = result * 37 + (pinData?.hashCode() ?: 0)
      result = result * 37 + userErrorMessage.hashCode()
      result = result * 37 + nonCardPaymentMethod.hashCode()
      result = result * 37 + (track2ClientPublicKey?.hashCode() ?: 0)
      result = result * 37 + (track2SignatureKey?.hashCode() ?: 0)
      result = result * 37 + encryptedTrack2Signature.hashCode()
      result = result * 37 + transactionLocale.hashCode()
      super.hashCode = result
    }
    return result
  }

  // Redacted fields print a fixed placeholder whatever their content, even when empty, so their
  // values do not appear in this text. pinData is listed only when set. The two key fields print
  // through their own toString, so what they show depends on that type.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """outcome=$outcome"""
    result += """emvBlob=██"""
    result += """encryptedTrack2=██"""
    result += """cryptogram=██"""
    if (pinData != null) result += """pinData=██"""
    result += """userErrorMessage=$userErrorMessage"""
    result += """nonCardPaymentMethod=$nonCardPaymentMethod"""
    if (track2ClientPublicKey != null) result += """track2ClientPublicKey=$track2ClientPublicKey"""
    if (track2SignatureKey != null) result += """track2SignatureKey=$track2SignatureKey"""
    result += """encryptedTrack2Signature=$encryptedTrack2Signature"""
    result += """transactionLocale=$transactionLocale"""
    return result.joinToString(prefix="TtpCollectPaymentMethodResponse{", separator=", ", postfix="}")
  }

  // Creates a new instance directly rather than through a Builder. Any argument left out keeps
  // this message's current value, including the unknown-field bytes, and redact relies on this to
  // replace only the sensitive fields.
  fun copy(
    outcome: Outcome = this.outcome,
    emvBlob: String = this.emvBlob,
    encryptedTrack2: String = this.encryptedTrack2,
    cryptogram: String = this.cryptogram,
    pinData: TtpPinData? = this.pinData,
    userErrorMessage: String = this.userErrorMessage,
    nonCardPaymentMethod: String = this.nonCardPaymentMethod,
    track2ClientPublicKey: TtpClientPublicKey? = this.track2ClientPublicKey,
    track2SignatureKey: TtpClientPublicKey? = this.track2SignatureKey,
    encryptedTrack2Signature: String = this.encryptedTrack2Signature,
    transactionLocale: String = this.transactionLocale,
    unknownFields: ByteString = this.unknownFields,
  ): TtpCollectPaymentMethodResponse = TtpCollectPaymentMethodResponse(outcome, emvBlob,
      encryptedTrack2, cryptogram, pinData, userErrorMessage, nonCardPaymentMethod,
      track2ClientPublicKey, track2SignatureKey, encryptedTrack2Signature, transactionLocale,
      unknownFields)

  // Mutable counterpart filled by newBuilder. Its field defaults match the constructor defaults,
  // so an untouched Builder builds the same message as the no-argument constructor.
  class Builder : Message.Builder<TtpCollectPaymentMethodResponse, Builder>() {
    @JvmField
    var outcome: Outcome = Outcome.UNKNOWN

    @JvmField
    var emvBlob: String = ""

    @JvmField
    var encryptedTrack2: String = ""

    @JvmField
    var cryptogram: String = ""

    @JvmField
    var pinData: TtpPinData? = null

    @JvmField
    var userErrorMessage: String = ""

    @JvmField
    var nonCardPaymentMethod: String = ""

    @JvmField
    var track2ClientPublicKey: TtpClientPublicKey? = null

    @JvmField
    var track2SignatureKey: TtpClientPublicKey? = null

    @JvmField
    var encryptedTrack2Signature: String = ""

    @JvmField
    var transactionLocale: String = ""

    // Unknown fields collected through addUnknownFields are passed on via buildUnknownFields, so a
    // decode, newBuilder, build cycle keeps unrecognised data.
    override fun build(): TtpCollectPaymentMethodResponse = TtpCollectPaymentMethodResponse(outcome,
        emvBlob, encryptedTrack2, cryptogram, pinData, userErrorMessage, nonCardPaymentMethod,
        track2ClientPublicKey, track2SignatureKey, encryptedTrack2Signature, transactionLocale,
        buildUnknownFields())

  }

  // Each constant carries the integer written on the wire for tag 1. Those numbers must stay
  // fixed, because encoded messages refer to them and not to the names.
  enum class Outcome(
    override val value: Int,
  ) : WireEnum {
    /**
     * Value 0 is the proto3 default: an UNKNOWN outcome is never encoded, and a message with no
     * tag 1 decodes to it.
     */
    UNKNOWN(0),
    ACCESS_NOT_ALLOWED(1),
    APPROVED(2),
    PROCEED_ONLINE(3),
    NFC_IS_DISABLED(4),
    CANCELED(5),
    UNEXPECTED_ERROR(6),
    PIN_COLLECTED(7),
    CARD_READ_TIMED_OUT(8),
    INSECURE_ENVIRONMENT(9),
    /**
     * A non-card payment method was selected.
     */
    NON_CARD_METHOD_SELECTED(10),
    /**
     * The TTP PIN library is unavailable.
     */
    PIN_LIBRARY_UNAVAILABLE(11),
    ;

    companion object {
      /**
       * Enum adapter for proto3 with UNKNOWN as the identity value. When fromValue returns null,
       * decoding raises EnumConstantNotFoundException, which the message decoder catches for tag
       * 1.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<Outcome> = object : EnumAdapter<Outcome>(
          Outcome::class,
          Syntax.PROTO_3,
          UNKNOWN
      ) {
        override fun fromValue(value: Int): Outcome? = Outcome.fromValue(value)
      }

      /**
       * Maps a wire integer to its constant. Any value outside 0..11, such as 12 or -1, gives null
       * rather than an exception, leaving the caller to decide what to do.
       */
      @JvmStatic
      fun fromValue(value: Int): Outcome? = when (value) {
        0 -> UNKNOWN
        1 -> ACCESS_NOT_ALLOWED
        2 -> APPROVED
        3 -> PROCEED_ONLINE
        4 -> NFC_IS_DISABLED
        5 -> CANCELED
        6 -> UNEXPECTED_ERROR
        7 -> PIN_COLLECTED
        8 -> CARD_READ_TIMED_OUT
        9 -> INSECURE_ENVIRONMENT
        10 -> NON_CARD_METHOD_SELECTED
        11 -> PIN_LIBRARY_UNAVAILABLE
        else -> null
      }
    }
  }

  companion object {
    /**
     * Adapter shared by all instances and handed to the base Message constructor. It is declared
     * LENGTH_DELIMITED because an embedded response is written as a length-prefixed block of
     * bytes.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<TtpCollectPaymentMethodResponse> =
        object : ProtoAdapter<TtpCollectPaymentMethodResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      TtpCollectPaymentMethodResponse::class, 
      "type.googleapis.com/com.stripe.cots.aidlservice.TtpCollectPaymentMethodResponse", 
      Syntax.PROTO_3, 
      null, 
      "com/stripe/cots/aidlservice/ttp_aidl_service.proto"
    ) {
      // Must agree byte for byte with both encode methods, since writers use this size for length
      // prefixes. It starts with the raw unknown-field size, then adds each non-default field
      // together with its key. For example, outcome APPROVED costs 2 bytes (a 1-byte key plus
      // varint 2), and emvBlob "AB" costs 4 (key, length byte and two bytes), so those two alone
      // give 6.
      override fun encodedSize(value: TtpCollectPaymentMethodResponse): Int {
        var size = value.unknownFields.size
        if (value.outcome != Outcome.UNKNOWN) size += Outcome.ADAPTER.encodedSizeWithTag(1, value.outcome)
        if (value.emvBlob != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.emvBlob)
        if (value.encryptedTrack2 != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.encryptedTrack2)
        if (value.cryptogram != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.cryptogram)
        // Nested messages have no default check here; the adapter counts 0 for a null value, so an
        // absent pinData adds nothing.
        size += TtpPinData.ADAPTER.encodedSizeWithTag(5, value.pinData)
        if (value.userErrorMessage != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.userErrorMessage)
        if (value.nonCardPaymentMethod != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.nonCardPaymentMethod)
        size += TtpClientPublicKey.ADAPTER.encodedSizeWithTag(8, value.track2ClientPublicKey)
        size += TtpClientPublicKey.ADAPTER.encodedSizeWithTag(9, value.track2SignatureKey)
        if (value.encryptedTrack2Signature != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.encryptedTrack2Signature)
        if (value.transactionLocale != "") size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.transactionLocale)
        return size
      }

      // Writes fields in ascending tag order, skipping defaults exactly as encodedSize does, and
      // appends the unknown-field bytes last.
      override fun encode(writer: ProtoWriter, value: TtpCollectPaymentMethodResponse) {
        if (value.outcome != Outcome.UNKNOWN) Outcome.ADAPTER.encodeWithTag(writer, 1, value.outcome)
        if (value.emvBlob != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.emvBlob)
        if (value.encryptedTrack2 != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.encryptedTrack2)
        if (value.cryptogram != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.cryptogram)
        // The adapter skips a null nested message itself, so no explicit null check is needed.
        TtpPinData.ADAPTER.encodeWithTag(writer, 5, value.pinData)
        if (value.userErrorMessage != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
            value.userErrorMessage)
        if (value.nonCardPaymentMethod != "") ProtoAdapter.STRING.encodeWithTag(writer, 7,
            value.nonCardPaymentMethod)
        TtpClientPublicKey.ADAPTER.encodeWithTag(writer, 8, value.track2ClientPublicKey)
        TtpClientPublicKey.ADAPTER.encodeWithTag(writer, 9, value.track2SignatureKey)
        if (value.encryptedTrack2Signature != "") ProtoAdapter.STRING.encodeWithTag(writer, 10,
            value.encryptedTrack2Signature)
        if (value.transactionLocale != "") ProtoAdapter.STRING.encodeWithTag(writer, 11,
            value.transactionLocale)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end. Fields are therefore written in the
      // opposite order, unknown bytes first and tag 1 last, which yields the same byte sequence as
      // the forward encoder. A new field must be added in mirrored positions in both methods.
      override fun encode(writer: ReverseProtoWriter, value: TtpCollectPaymentMethodResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.transactionLocale != "") ProtoAdapter.STRING.encodeWithTag(writer, 11,
            value.transactionLocale)
        if (value.encryptedTrack2Signature != "") ProtoAdapter.STRING.encodeWithTag(writer, 10,
            value.encryptedTrack2Signature)
        TtpClientPublicKey.ADAPTER.encodeWithTag(writer, 9, value.track2SignatureKey)
        TtpClientPublicKey.ADAPTER.encodeWithTag(writer, 8, value.track2ClientPublicKey)
        if (value.nonCardPaymentMethod != "") ProtoAdapter.STRING.encodeWithTag(writer, 7,
            value.nonCardPaymentMethod)
        if (value.userErrorMessage != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
            value.userErrorMessage)
        TtpPinData.ADAPTER.encodeWithTag(writer, 5, value.pinData)
        if (value.cryptogram != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.cryptogram)
        if (value.encryptedTrack2 != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.encryptedTrack2)
        if (value.emvBlob != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.emvBlob)
        if (value.outcome != Outcome.UNKNOWN) Outcome.ADAPTER.encodeWithTag(writer, 1, value.outcome)
      }

      // Each local starts at its field's default, so tags missing from the input leave defaults in
      // place. A tag seen more than once keeps the last value read.
      override fun decode(reader: ProtoReader): TtpCollectPaymentMethodResponse {
        var outcome: Outcome = Outcome.UNKNOWN
        var emvBlob: String = ""
        var encryptedTrack2: String = ""
        var cryptogram: String = ""
        var pinData: TtpPinData? = null
        var userErrorMessage: String = ""
        var nonCardPaymentMethod: String = ""
        var track2ClientPublicKey: TtpClientPublicKey? = null
        var track2SignatureKey: TtpClientPublicKey? = null
        var encryptedTrack2Signature: String = ""
        var transactionLocale: String = ""
        // forEachTag runs the lambda once per tag and returns the unknown fields gathered along
        // the way. Every branch must consume its value from the reader, or the stream position
        // goes out of step.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An outcome code this enum does not know, such as 12, makes the enum adapter throw.
            // Instead of failing, the raw number is kept as an unknown varint field, so
            // re-encoding sends it on unchanged, while outcome keeps its prior value.
            1 -> try {
              outcome = Outcome.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> emvBlob = ProtoAdapter.STRING.decode(reader)
            3 -> encryptedTrack2 = ProtoAdapter.STRING.decode(reader)
            4 -> cryptogram = ProtoAdapter.STRING.decode(reader)
            // A nested message is decoded from its own length-delimited payload. Because the
            // result is assigned rather than merged, a repeated tag 5 replaces earlier PIN data.
            5 -> pinData = TtpPinData.ADAPTER.decode(reader)
            6 -> userErrorMessage = ProtoAdapter.STRING.decode(reader)
            7 -> nonCardPaymentMethod = ProtoAdapter.STRING.decode(reader)
            8 -> track2ClientPublicKey = TtpClientPublicKey.ADAPTER.decode(reader)
            9 -> track2SignatureKey = TtpClientPublicKey.ADAPTER.decode(reader)
            10 -> encryptedTrack2Signature = ProtoAdapter.STRING.decode(reader)
            11 -> transactionLocale = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments tie each decoded local to its constructor parameter, so the positional
        // order of the constructor can change without mixing up fields here.
        return TtpCollectPaymentMethodResponse(
          outcome = outcome,
          emvBlob = emvBlob,
          encryptedTrack2 = encryptedTrack2,
          cryptogram = cryptogram,
          pinData = pinData,
          userErrorMessage = userErrorMessage,
          nonCardPaymentMethod = nonCardPaymentMethod,
          track2ClientPublicKey = track2ClientPublicKey,
          track2SignatureKey = track2SignatureKey,
          encryptedTrack2Signature = encryptedTrack2Signature,
          transactionLocale = transactionLocale,
          unknownFields = unknownFields
        )
      }

      // Returns a copy meant for display. The three card-data strings become empty, pinData is
      // dropped, both key fields pass through their own adapter's redact, and unknown fields are
      // discarded because their content is not inspected. Outcome, userErrorMessage,
      // nonCardPaymentMethod, encryptedTrack2Signature and transactionLocale are kept as they are.
      override fun redact(value: TtpCollectPaymentMethodResponse): TtpCollectPaymentMethodResponse =
          value.copy(
        emvBlob = "",
        encryptedTrack2 = "",
        cryptogram = "",
        pinData = null,
        track2ClientPublicKey = value.track2ClientPublicKey?.let(TtpClientPublicKey.ADAPTER::redact),
        track2SignatureKey = value.track2SignatureKey?.let(TtpClientPublicKey.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed version marker for Java serialization of this message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}

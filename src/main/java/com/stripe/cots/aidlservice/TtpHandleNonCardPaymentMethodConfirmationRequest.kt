/*
 * Carries a finished non-card payment confirmation as a proto3 message: a method type string, an
 * opaque byte payload and a restartable flag. The companion ADAPTER handles its wire size,
 * encoding and decoding. Each of the three fields treats its default value as absent, so a
 * default-valued request with no unknown fields encodes to zero bytes. newBuilder and copy both
 * carry the unknown-field bytes, so tags this class does not read survive a decode, edit and
 * re-encode.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Notifies TTP of a completed confirmation from a non-card payment method.
 */
class TtpHandleNonCardPaymentMethodConfirmationRequest(
  /**
   * The payment method type for this payment attempt.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  val paymentMethodType: String = "",
  /** The completed non-card payment method data. */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  @JvmField
  val paymentMethodData: ByteString = ByteString.EMPTY,
  /**
   * Whether the transaction is restartable.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  @JvmField
  val transactionIsRestartable: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TtpHandleNonCardPaymentMethodConfirmationRequest, TtpHandleNonCardPaymentMethodConfirmationRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * Seeds the builder with all three fields and the unknown-field bytes, so build() on an
   * untouched builder returns a request equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.paymentMethodType = paymentMethodType
    builder.paymentMethodData = paymentMethodData
    builder.transactionIsRestartable = transactionIsRestartable
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * paymentMethodData is compared by content through ByteString equality. unknownFields are
   * included, so extra unread tags make otherwise matching requests unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TtpHandleNonCardPaymentMethodConfirmationRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (paymentMethodType != other.paymentMethodType) return false
    if (paymentMethodData != other.paymentMethodData) return false
    if (transactionIsRestartable != other.transactionIsRestartable) return false
    return true
  }

  /**
   * Caches the hash in the inherited hashCode slot, treating 0 as not yet computed. A request
   * whose hash really is 0 is recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + paymentMethodType.hashCode()
      result = result * 37 + paymentMethodData.hashCode()
      result = result * 37 + transactionIsRestartable.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Every field is printed even at its default, so an empty request shows paymentMethodType= with
   * nothing after it. Only the type string goes through sanitize; the payload is rendered by
   * ByteString's own toString.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """paymentMethodType=${sanitize(paymentMethodType)}"""
    result += """paymentMethodData=$paymentMethodData"""
    result += """transactionIsRestartable=$transactionIsRestartable"""
    return result.joinToString(prefix = "TtpHandleNonCardPaymentMethodConfirmationRequest{",
        separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps this instance's value, including unknownFields. Pass
   * ByteString.EMPTY to drop them.
   */
  fun copy(
    paymentMethodType: String = this.paymentMethodType,
    paymentMethodData: ByteString = this.paymentMethodData,
    transactionIsRestartable: Boolean = this.transactionIsRestartable,
    unknownFields: ByteString = this.unknownFields,
  ): TtpHandleNonCardPaymentMethodConfirmationRequest =
      TtpHandleNonCardPaymentMethodConfirmationRequest(paymentMethodType, paymentMethodData,
      transactionIsRestartable, unknownFields)

  /**
   * Defaults match the proto3 identity values, so fields never set on the builder are omitted when
   * the built request is encoded.
   */
  class Builder : Message.Builder<TtpHandleNonCardPaymentMethodConfirmationRequest, Builder>() {
    @JvmField
    var paymentMethodType: String = ""

    @JvmField
    var paymentMethodData: ByteString = ByteString.EMPTY

    @JvmField
    var transactionIsRestartable: Boolean = false

    override fun build(): TtpHandleNonCardPaymentMethodConfirmationRequest =
        TtpHandleNonCardPaymentMethodConfirmationRequest(
      paymentMethodType = paymentMethodType,
      paymentMethodData = paymentMethodData,
      transactionIsRestartable = transactionIsRestartable,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TtpHandleNonCardPaymentMethodConfirmationRequest> = object :
        ProtoAdapter<TtpHandleNonCardPaymentMethodConfirmationRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      TtpHandleNonCardPaymentMethodConfirmationRequest::class, 
      "type.googleapis.com/com.stripe.cots.aidlservice.TtpHandleNonCardPaymentMethodConfirmationRequest", 
      Syntax.PROTO_3, 
      null, 
      "com/stripe/cots/aidlservice/ttp_aidl_service.proto"
    ) {
      override fun encodedSize(value: TtpHandleNonCardPaymentMethodConfirmationRequest): Int {
        var size = value.unknownFields.size
        // Each field counts only when it differs from its proto3 default. Worked example: a
        // 4-character ASCII type string adds 1 key byte, 1 length byte and 4 data bytes, 6 in all;
        // a true restartable flag adds 2 more.
        if (value.paymentMethodType != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(1, value.paymentMethodType)
        // != compares ByteString contents, so any zero-length ByteString is skipped, not only the
        // EMPTY instance itself.
        if (value.paymentMethodData != ByteString.EMPTY) size +=
            ProtoAdapter.BYTES.encodedSizeWithTag(2, value.paymentMethodData)
        if (value.transactionIsRestartable != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(3, value.transactionIsRestartable)
        return size
      }

      override fun encode(writer: ProtoWriter,
          value: TtpHandleNonCardPaymentMethodConfirmationRequest) {
        // Uses the same skip rules and field order as encodedSize. A change to a condition here
        // must be mirrored there and in the reverse encode, or sizes and bytes diverge.
        if (value.paymentMethodType != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.paymentMethodType)
        if (value.paymentMethodData != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.paymentMethodData)
        if (value.transactionIsRestartable != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.transactionIsRestartable)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter,
          value: TtpHandleNonCardPaymentMethodConfirmationRequest) {
        // The reverse writer prepends, so unknown fields go in first and tag 1 last. The finished
        // bytes then read tag 1, 2, 3, unknown fields, matching the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.transactionIsRestartable != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.transactionIsRestartable)
        if (value.paymentMethodData != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.paymentMethodData)
        if (value.paymentMethodType != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.paymentMethodType)
      }

      // Locals start at the identity values, so any tag missing from the input decodes to "",
      // EMPTY or false, exactly as if it had been written with that default.
      override fun decode(reader: ProtoReader): TtpHandleNonCardPaymentMethodConfirmationRequest {
        var paymentMethodType: String = ""
        var paymentMethodData: ByteString = ByteString.EMPTY
        var transactionIsRestartable: Boolean = false
        // Unrecognised tags are gathered by readUnknownField into the returned bytes. A tag seen
        // twice keeps its last value, since each read simply reassigns the local.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> paymentMethodType = ProtoAdapter.STRING.decode(reader)
            2 -> paymentMethodData = ProtoAdapter.BYTES.decode(reader)
            3 -> transactionIsRestartable = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TtpHandleNonCardPaymentMethodConfirmationRequest(
          paymentMethodType = paymentMethodType,
          paymentMethodData = paymentMethodData,
          transactionIsRestartable = transactionIsRestartable,
          unknownFields = unknownFields
        )
      }

      // Clears only unknown fields; the payment method type, the payload bytes and the restartable
      // flag are returned unchanged.
      override fun
          redact(value: TtpHandleNonCardPaymentMethodConfirmationRequest): TtpHandleNonCardPaymentMethodConfirmationRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

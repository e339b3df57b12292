/*
 * Carries a surcharge amount, a notice text and a consent-collection setting as a proto3 message
 * and converts it to and from the protobuf wire format through Wire. amount_surcharge and notice
 * are wrapper-typed, so null means absent and is distinct from 0 or an empty string.
 * consent_collection is a plain enum whose INVALID value is treated as unset and is never written.
 * ADAPTER handles sizing, encoding, decoding and redaction, while Builder, newBuilder and copy
 * produce changed instances of the immutable message. The notice field is marked redacted, which
 * both toString and redact honour.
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
import okio.ByteString

class DisplaySurchargeConsentRequest(
  amount_surcharge: Long? = null,
  notice: String? = null,
  consent_collection: SurchargeConsentCollection = SurchargeConsentCollection.INVALID,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DisplaySurchargeConsentRequest, DisplaySurchargeConsentRequest.Builder>(ADAPTER,
    unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "amountSurcharge",
    schemaIndex = 0
  )
  /**
   * Encoded as a wrapper message under tag 1. When it is null, both encodedSizeWithTag and
   * encodeWithTag contribute nothing, so the field is absent on the wire.
   */
  @JvmField
  val amount_surcharge: Long? = amount_surcharge

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    redacted = true,
    schemaIndex = 1
  )
  /**
   * Marked redacted, so toString masks it and redact replaces it with null.
   */
  @JvmField
  val notice: String? = notice

  @field:WireField(
    tag = 3,
    adapter = "com.stripe.proto.api.sdk.SurchargeConsentCollection#ADAPTER",
    jsonName = "consentCollection",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  /**
   * INVALID is treated as the identity value. It is skipped on encode and is what decode yields
   * when tag 3 is missing.
   */
  @JvmField
  val consent_collection: SurchargeConsentCollection = consent_collection

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.amount_surcharge = amount_surcharge
    builder.notice = notice
    builder.consent_collection = consent_collection
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    amount_surcharge: Long? = this.amount_surcharge,
    notice: String? = this.notice,
    consent_collection: SurchargeConsentCollection = this.consent_collection,
    unknownFields: ByteString = this.unknownFields,
  ): DisplaySurchargeConsentRequest = DisplaySurchargeConsentRequest(
    amount_surcharge = amount_surcharge,
    notice = notice,
    consent_collection = consent_collection,
    unknownFields = unknownFields,
  )

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DisplaySurchargeConsentRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (amount_surcharge != other.amount_surcharge) return false
    if (notice != other.notice) return false
    if (consent_collection != other.consent_collection) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Null wrappers contribute 0 to the running product, and the result is cached the same way
      // as in the base class, with 0 forcing a recompute.
      result = result * 37 + (amount_surcharge?.hashCode() ?: 0)
      result = result * 37 + (notice?.hashCode() ?: 0)
      result = result * 37 + consent_collection.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (amount_surcharge != null) result += """amount_surcharge=$amount_surcharge"""
    // The notice text is never printed; only a fixed mask shows that one is present.
    if (notice != null) result += """notice=██"""
    // Printed even when INVALID, unlike the nullable fields, which are omitted when null.
    result += """consent_collection=$consent_collection"""
    return result.joinToString(separator = ", ", prefix = "DisplaySurchargeConsentRequest{", postfix
        = "}")
  }

  class Builder : Message.Builder<DisplaySurchargeConsentRequest, Builder>() {
    @JvmField
    var amount_surcharge: Long? = null

    @JvmField
    var notice: String? = null

    @JvmField
    var consent_collection: SurchargeConsentCollection = SurchargeConsentCollection.INVALID

    /**
     * Builder defaults match the constructor's, so an untouched Builder builds the same message as
     * DisplaySurchargeConsentRequest().
     */
    override fun build(): DisplaySurchargeConsentRequest = DisplaySurchargeConsentRequest(
      amount_surcharge = amount_surcharge,
      notice = notice,
      consent_collection = consent_collection,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<DisplaySurchargeConsentRequest> = object :
        ProtoAdapter<DisplaySurchargeConsentRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      DisplaySurchargeConsentRequest::class, 
      "type.googleapis.com/com.stripe.proto.api.sdk.DisplaySurchargeConsentRequest", 
      Syntax.PROTO_3, 
      null, 
      "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
    ) {
      override fun encodedSize(value: DisplaySurchargeConsentRequest): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1, value.amount_surcharge)
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.notice)
        // This INVALID check must match the one in both encode methods, or the computed size would
        // disagree with the bytes actually written.
        if (value.consent_collection != SurchargeConsentCollection.INVALID) size +=
            SurchargeConsentCollection.ADAPTER.encodedSizeWithTag(3, value.consent_collection)
        return size
      }

      override fun encode(writer: ProtoWriter, value: DisplaySurchargeConsentRequest) {
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.amount_surcharge)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.notice)
        if (value.consent_collection != SurchargeConsentCollection.INVALID)
            SurchargeConsentCollection.ADAPTER.encodeWithTag(writer, 3, value.consent_collection)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: DisplaySurchargeConsentRequest) {
        // Fields go in reverse tag order because the reverse writer prepends. The output then
        // reads tag 1, 2, 3 followed by the unknown fields, as the forward encoder writes them.
        writer.writeBytes(value.unknownFields)
        if (value.consent_collection != SurchargeConsentCollection.INVALID)
            SurchargeConsentCollection.ADAPTER.encodeWithTag(writer, 3, value.consent_collection)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.notice)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.amount_surcharge)
      }

      override fun decode(reader: ProtoReader): DisplaySurchargeConsentRequest {
        var amount_surcharge: Long? = null
        var notice: String? = null
        var consent_collection: SurchargeConsentCollection = SurchargeConsentCollection.INVALID
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> amount_surcharge = ProtoAdapter.INT64_VALUE.decode(reader)
            2 -> notice = ProtoAdapter.STRING_VALUE.decode(reader)
            // An enum number the enum does not define is not lost. It is stored in unknownFields
            // as a tag-3 varint and re-emitted on encode. consent_collection meanwhile keeps its
            // prior value, which is INVALID if no earlier tag 3 was read.
            3 -> try {
              consent_collection = SurchargeConsentCollection.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return DisplaySurchargeConsentRequest(
          amount_surcharge = amount_surcharge,
          notice = notice,
          consent_collection = consent_collection,
          unknownFields = unknownFields
        )
      }

      // Only notice is cleared outright. amount_surcharge goes through the wrapper adapter's
      // redact when present and stays null otherwise. consent_collection is kept unchanged, and
      // unknown fields are dropped.
      override fun redact(value: DisplaySurchargeConsentRequest): DisplaySurchargeConsentRequest =
          value.copy(
        amount_surcharge  = value.amount_surcharge?.let { ProtoAdapter.INT64_VALUE.redact(it) },
        notice = null,
        unknownFields = ByteString.EMPTY
      )
    }
  }
}

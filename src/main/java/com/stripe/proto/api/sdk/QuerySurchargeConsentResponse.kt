/*
 * Holds the reply to a surcharge-consent query and converts it to and from protobuf bytes. The
 * reply carries either a consent status or an `Error` describing a failure, and never both.
 * `ADAPTER` in the companion does the encoding, sizing, decoding and redaction, while `Builder`,
 * `copy` and `newBuilder` convert between immutable instances and mutable drafts. Unrecognised
 * tags and enum numbers are carried through in `unknownFields`, so a message decoded and
 * re-encoded keeps data this schema does not know about.
 */
package com.stripe.proto.api.sdk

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
import com.squareup.wire.internal.Internal
import com.stripe.proto.model.sdk.Error
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

class QuerySurchargeConsentResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.api.sdk.QuerySurchargeConsentResponse${'$'}ConsentStatus#ADAPTER",
    oneofName = "type_specific_response_fields",
    jsonName = "consentStatus",
    schemaIndex = 0,
  )
  val consent_status: ConsentStatus? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.stripe.proto.model.sdk.Error#ADAPTER",
    oneofName = "type_specific_response_fields",
    schemaIndex = 1,
  )
  val failed: Error? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<QuerySurchargeConsentResponse, QuerySurchargeConsentResponse.Builder>(ADAPTER,
    unknownFields) {
  /**
   * Both fields belong to the same oneof, so a constructor call, `copy` or `Builder.build()` that
   * sets both fails here with IllegalArgumentException; setting neither is allowed.
   */
  init {
    require(Internal.countNonNull(consent_status, failed) <= 1) {
      "At most one of consent_status, failed may be non-null"
    }
  }

  /**
   * The builder receives the same field references and the unknown bytes, so building it unchanged
   * yields an instance equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.consent_status = consent_status
    builder.failed = failed
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    consent_status: ConsentStatus? = this.consent_status,
    failed: Error? = this.failed,
    unknownFields: ByteString = this.unknownFields,
  ): QuerySurchargeConsentResponse = QuerySurchargeConsentResponse(consent_status, failed,
      unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is QuerySurchargeConsentResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (consent_status != other.consent_status) return false
    if (failed != other.failed) return false
    return true
  }

  /**
   * A cached value of zero means the hash has not been computed yet; a hash that genuinely comes
   * out as zero is simply recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Fields are folded in declaration order with multiplier 37, so a null field contributes 0
      // but still shifts the running result.
      result = result * 37 + (consent_status?.hashCode() ?: 0)
      result = result * 37 + (failed?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (consent_status != null) result += """consent_status=${consent_status}"""
    if (failed != null) result += """failed=${failed}"""
    return result.joinToString(prefix = "QuerySurchargeConsentResponse{", separator = ", ",
        postfix = "}")
  }

  class Builder : Message.Builder<QuerySurchargeConsentResponse, Builder>() {
    @JvmField
    var consent_status: ConsentStatus? = null

    @JvmField
    var failed: Error? = null

    override fun build(): QuerySurchargeConsentResponse = QuerySurchargeConsentResponse(consent_status, failed, buildUnknownFields())
  }

  /**
   * Each constant's `value` is its wire number. `CONSENT_INVALID` is 0, which makes it the proto3
   * default.
   */
  enum class ConsentStatus(
    override val `value`: Int,
  ) : WireEnum {
    CONSENT_INVALID(0),
    CONSENT_PENDING(1),
    CONSENT_CANCELED(2),
    CONSENT_ACCEPTED(3),
    CONSENT_TIMEOUT(4),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ConsentStatus> = object : EnumAdapter<ConsentStatus>(
          ConsentStatus::class, Syntax.PROTO_3, CONSENT_INVALID) {
        override fun fromValue(`value`: Int): ConsentStatus? =
            ConsentStatus.fromValue(value
            )
      }
      @JvmStatic
      fun fromValue(`value`: Int): ConsentStatus? = when (value) {
        0 -> CONSENT_INVALID
        1 -> CONSENT_PENDING
        2 -> CONSENT_CANCELED
        3 -> CONSENT_ACCEPTED
        4 -> CONSENT_TIMEOUT
        else -> null
      }
    }
  }

  companion object {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val ADAPTER: ProtoAdapter<QuerySurchargeConsentResponse> =
        object : ProtoAdapter<QuerySurchargeConsentResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      QuerySurchargeConsentResponse::class, 
      "type.googleapis.com/com.stripe.proto.api.sdk.QuerySurchargeConsentResponse",
      Syntax.PROTO_3, 
      null, 
      "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
    ) {
      override fun encodedSize(`value`: QuerySurchargeConsentResponse): Int {
        var size = value.unknownFields.size
        // A null field adds nothing, so an instance with neither field set measures only its
        // unknown bytes.
        size += ConsentStatus.ADAPTER.encodedSizeWithTag(1, value.consent_status)
        size += Error.ADAPTER.encodedSizeWithTag(2, value.failed)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: QuerySurchargeConsentResponse) {
        ConsentStatus.ADAPTER.encodeWithTag(writer, 1, value.consent_status)
        Error.ADAPTER.encodeWithTag(writer, 2, value.failed)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so steps run in the opposite order to
      // `encode` above; the output still has tag 1, then tag 2, then the unknown bytes.
      override fun encode(writer: ReverseProtoWriter,
          `value`: QuerySurchargeConsentResponse) {
        writer.writeBytes(value.unknownFields)
        Error.ADAPTER.encodeWithTag(writer, 2, value.failed)
        ConsentStatus.ADAPTER.encodeWithTag(writer, 1, value.consent_status)
      }

      override fun decode(reader: ProtoReader): QuerySurchargeConsentResponse {
        var consent_status: ConsentStatus? = null
        var failed: Error? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If the status number is not recognised (for example 9), it is stored as a varint
            // unknown field under tag 1 and `consent_status` stays null, so re-encoding still
            // emits the 9.
            1 -> try {
                consent_status = ConsentStatus.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
            // Unrecognized enum values are kept as unknown fields.
            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // If a payload contains both tag 1 and tag 2 with recognised values, both locals
            // become non-null and the constructor's oneof check throws.
            2 -> failed = Error.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return QuerySurchargeConsentResponse(consent_status, failed, unknownFields)
      }

      // Only `failed` is passed through its own redaction; `consent_status` is kept as is, and the
      // unknown bytes are dropped because their content cannot be inspected.
      override fun redact(`value`: QuerySurchargeConsentResponse):
          QuerySurchargeConsentResponse = value.copy(
        failed = value.failed?.let(Error.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

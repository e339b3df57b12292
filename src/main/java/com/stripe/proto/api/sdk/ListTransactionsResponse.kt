/*
 * Holds a protobuf response with a list of Transaction messages, a boolean flag, an optional
 * string and an optional Error, as an immutable Wire message. Changes go through newBuilder or
 * copy, which both produce a new instance. The companion ADAPTER turns instances into proto3 wire
 * bytes and back: encodedSize and the two encode methods must agree on which fields they write.
 * decode rebuilds an instance and keeps any tags it does not recognise as unknownFields, so they
 * survive re-encoding.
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
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import com.stripe.proto.model.sdk.Error
import okio.ByteString

class ListTransactionsResponse(
  data_: List<Transaction> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "hasMore",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  @JvmField
  val has_more: Boolean = false,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "nextPage",
    schemaIndex = 2,
  )
  @JvmField
  val next_page: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.stripe.proto.model.sdk.Error#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  @JvmField
  val error: Error? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListTransactionsResponse, ListTransactionsResponse.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.api.sdk.Transaction#ADAPTER",
    label = WireField.Label.REPEATED,
    declaredName = "data",
    schemaIndex = 0,
  )
  /**
   * The constructor argument is passed through immutableCopyOf rather than stored directly. Tag 1
   * is repeated, so an empty list simply puts no elements on the wire.
   */
  @JvmField
  val data_: List<Transaction> = immutableCopyOf("data_", data_)

  /**
   * Copies every field and the unknown bytes, so building the returned Builder unchanged gives a
   * message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.data_ = data_
    builder.has_more = has_more
    builder.next_page = next_page
    builder.error = error
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * unknownFields take part in equality, so two messages with the same known fields but different
   * unrecognised bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListTransactionsResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (data_ != other.data_) return false
    if (has_more != other.has_more) return false
    if (next_page != other.next_page) return false
    if (error != other.error) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning not yet computed. A
   * message whose hash really works out to 0 is therefore recomputed on every call. The fields are
   * folded in with multiplier 37, starting from unknownFields.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + data_.hashCode()
    result = result * 37 + has_more.hashCode()
    result = result * 37 + next_page.hashCode()
    result = result * 37 + error.hashCode()
    hashCode = result
    return result
  }

  /**
   * An empty list and null fields are left out, but has_more is always printed. next_page goes
   * through sanitize before it is embedded.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (data_.isNotEmpty()) result += """data_=$data_"""
    result += """has_more=$has_more"""
    if (next_page != null) result += """next_page=${sanitize(next_page)}"""
    if (error != null) result += """error=$error"""
    return result.joinToString(prefix = "ListTransactionsResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    data_: List<Transaction> = this.data_,
    has_more: Boolean = this.has_more,
    next_page: String? = this.next_page,
    error: Error? = this.error,
    unknownFields: ByteString = this.unknownFields,
  ): ListTransactionsResponse = ListTransactionsResponse(data_, has_more, next_page, error, unknownFields)

  /**
   * Mutable counterpart of the message, with the same defaults as the constructor. Unknown fields
   * are added through the inherited addUnknownFields.
   */
  class Builder : Message.Builder<ListTransactionsResponse, Builder>() {
    @JvmField
    var data_: List<Transaction> = emptyList()

    @JvmField
    var has_more: Boolean = false

    @JvmField
    var next_page: String? = null

    @JvmField
    var error: Error? = null

    // buildUnknownFields supplies the unknown bytes gathered by this builder.
    override fun build(): ListTransactionsResponse = ListTransactionsResponse(
      data_ = data_,
      has_more = has_more,
      next_page = next_page,
      error = error,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ListTransactionsResponse> = object : ProtoAdapter<ListTransactionsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      ListTransactionsResponse::class, 
      "type.googleapis.com/com.stripe.proto.api.sdk.ListTransactionsResponse", 
      Syntax.PROTO_3, 
      null, 
      "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
    ) {
      // Must count exactly what encode writes. has_more is skipped when false because the field is
      // OMIT_IDENTITY. The null next_page and error fields add nothing.
      override fun encodedSize(value: ListTransactionsResponse): Int {
        var size = value.unknownFields.size
        size += Transaction.ADAPTER.asRepeated().encodedSizeWithTag(1, value.data_)
        if (value.has_more != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.has_more)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.next_page)
        size += Error.ADAPTER.encodedSizeWithTag(4, value.error)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ListTransactionsResponse) {
        Transaction.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.data_)
        if (value.has_more != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.has_more)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.next_page)
        Error.ADAPTER.encodeWithTag(writer, 4, value.error)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer prepends its output, so fields are written from last to first. The
      // resulting bytes come out in tag order 1 to 4, followed by the unknown fields, the same
      // layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: ListTransactionsResponse) {
        writer.writeBytes(value.unknownFields)
        Error.ADAPTER.encodeWithTag(writer, 4, value.error)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.next_page)
        if (value.has_more != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.has_more)
        Transaction.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.data_)
      }

      // Every tag-1 occurrence appends one Transaction, while a repeated tag 2, 3 or 4 overwrites
      // the earlier value. A missing has_more becomes false, and a missing list becomes empty.
      // Unrecognised tags are read into unknownFields rather than dropped.
      override fun decode(reader: ProtoReader): ListTransactionsResponse {
        var data_: MutableList<Transaction>? = null
        var has_more: Boolean? = null
        var next_page: String? = null
        var error: Error? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> (data_ ?: mutableListOf<Transaction>().also { data_ = it }).add(Transaction.ADAPTER.decode(reader))
            2 -> has_more = ProtoAdapter.BOOL.decode(reader)
            3 -> next_page = ProtoAdapter.STRING.decode(reader)
            4 -> error = Error.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ListTransactionsResponse(
          data_ = data_.orEmpty(),
          has_more = has_more ?: false,
          next_page = next_page,
          error = error,
          unknownFields = unknownFields
        )
      }

      // Drops the unknown bytes and redacts each Transaction and the error through their own
      // adapters. has_more and next_page are copied unchanged.
      override fun redact(value: ListTransactionsResponse): ListTransactionsResponse = value.copy(
        data_ = value.data_.redactElements(Transaction.ADAPTER),
        error = value.error?.let(Error.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serialization version for this message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}

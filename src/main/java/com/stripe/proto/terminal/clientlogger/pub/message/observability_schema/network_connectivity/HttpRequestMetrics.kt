/*
 * Holds one HTTP request's network metrics as an immutable Wire protobuf message and converts it
 * to and from proto3 bytes: connect attempts, retries, byte counts, DNS and TLS timing lists,
 * total duration, status, service, method, and an optional URL and context. Instances come from
 * the constructor, copy or the mutable Builder, and all three end in the primary constructor.
 * ADAPTER is the codec. encodedSize and both encode overloads skip fields that hold their proto3
 * default, decode rebuilds an instance tag by tag and keeps unrecognised data in unknownFields,
 * and redact strips the URL, context and unknown bytes.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.network_connectivity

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
import com.stripe.proto.net.rpc.base.ApplicationEC
import okio.ByteString

/**
 * Fields marked OMIT_IDENTITY are left off the wire when they hold their default (0, empty string,
 * APPLICATION_EC_INVALID or null), so a decoded message cannot tell an explicit default from an
 * absent field. The two list arguments are plain constructor parameters; the stored properties of
 * the same name are declared in the class body.
 */
class HttpRequestMetrics(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "numConnectAttempts",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    @JvmField
    val num_connect_attempts: Long = 0L,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "numRequestRetries",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    @JvmField
    val num_request_retries: Long = 0L,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "requestBytes",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    @JvmField
    val request_bytes: Long = 0L,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "responseBytes",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    @JvmField
    val response_bytes: Long = 0L,
    dns_duration_ms: List<Long> = emptyList(),
    tls_duration_ms: List<Long> = emptyList(),
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "requestDurationMs",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 6,
    )
    @JvmField
    val request_duration_ms: Long = 0L,
    @field:WireField(
        tag = 8,
        adapter = "com.stripe.proto.net.rpc.base.ApplicationEC#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 7,
    )
    @JvmField
    val status: ApplicationEC = ApplicationEC.APPLICATION_EC_INVALID,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 8,
    )
    @JvmField
    val service: String = "",
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 9,
    )
    @JvmField
    val method: String = "",
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "httpUrl",
        schemaIndex = 10,
    )
    @JvmField
    val http_url: String? = null,
    @field:WireField(
        tag = 12,
        adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.network_connectivity.Context#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 11,
    )
    @JvmField
    val context: Context? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<HttpRequestMetrics, HttpRequestMetrics.Builder>(ADAPTER, unknownFields) {
    // Packed repeated int64: the whole list goes out as one length-delimited record under tag 5.
    // For example, [12, 300] costs 1 tag byte, 1 length byte, then 1 + 2 varint bytes, 5 bytes in
    // all; an empty list writes nothing.
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "dnsDurationMs",
        label = WireField.Label.PACKED,
        schemaIndex = 4,
    )
    // Initialised from the constructor parameter of the same name through Wire's immutableCopyOf,
    // whose string argument is the field name it reports.
    @JvmField
    val dns_duration_ms: List<Long> = immutableCopyOf("dns_duration_ms", dns_duration_ms)

    // Same packed layout as dns_duration_ms, under tag 6.
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "tlsDurationMs",
        label = WireField.Label.PACKED,
        schemaIndex = 5,
    )
    @JvmField
    val tls_duration_ms: List<Long> = immutableCopyOf("tls_duration_ms", tls_duration_ms)

    // Copies every field plus unknownFields into a fresh Builder, so calling build() on an
    // untouched builder yields an equal message. The lists are handed over by reference and pass
    // through the constructor again only when build() runs.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.num_connect_attempts = num_connect_attempts
        builder.num_request_retries = num_request_retries
        builder.request_bytes = request_bytes
        builder.response_bytes = response_bytes
        builder.dns_duration_ms = dns_duration_ms
        builder.tls_duration_ms = tls_duration_ms
        builder.request_duration_ms = request_duration_ms
        builder.status = status
        builder.service = service
        builder.method = method
        builder.http_url = http_url
        builder.context = context
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Each argument defaults to this message's current value, so only the named fields change. The
    // result goes through the primary constructor, so its list handling applies again; redact
    // below relies on this.
    fun copy(
        num_connect_attempts: Long = this.num_connect_attempts,
        num_request_retries: Long = this.num_request_retries,
        request_bytes: Long = this.request_bytes,
        response_bytes: Long = this.response_bytes,
        dns_duration_ms: List<Long> = this.dns_duration_ms,
        tls_duration_ms: List<Long> = this.tls_duration_ms,
        request_duration_ms: Long = this.request_duration_ms,
        status: ApplicationEC = this.status,
        service: String = this.service,
        method: String = this.method,
        http_url: String? = this.http_url,
        context: Context? = this.context,
        unknownFields: ByteString = this.unknownFields,
    ) =
        HttpRequestMetrics(
            num_connect_attempts = num_connect_attempts,
            num_request_retries = num_request_retries,
            request_bytes = request_bytes,
            response_bytes = response_bytes,
            dns_duration_ms = dns_duration_ms,
            tls_duration_ms = tls_duration_ms,
            request_duration_ms = request_duration_ms,
            status = status,
            service = service,
            method = method,
            http_url = http_url,
            context = context,
            unknownFields = unknownFields,
        )

    // Two messages are equal only when their unknownFields match too. A message decoded with an
    // unrecognised status number therefore differs from one built with the same visible fields.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is HttpRequestMetrics) return false
        if (unknownFields != other.unknownFields) return false
        if (num_connect_attempts != other.num_connect_attempts) return false
        if (num_request_retries != other.num_request_retries) return false
        if (request_bytes != other.request_bytes) return false
        if (response_bytes != other.response_bytes) return false
        if (dns_duration_ms != other.dns_duration_ms) return false
        if (tls_duration_ms != other.tls_duration_ms) return false
        if (request_duration_ms != other.request_duration_ms) return false
        if (status != other.status) return false
        if (service != other.service) return false
        if (method != other.method) return false
        if (http_url != other.http_url) return false
        if (context != other.context) return false
        return true
    }

    // hashCode is a field inherited from Message and used as a cache, with 0 meaning not yet
    // computed, so a message whose hash genuinely works out to 0 is recomputed on every call.
    // Example: with only num_connect_attempts = 1 set, the second step gives
    // unknownFields.hashCode() * 37 + 1, and that value is multiplied by 37 at each following
    // field.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + num_connect_attempts.hashCode()
            result = result * 37 + num_request_retries.hashCode()
            result = result * 37 + request_bytes.hashCode()
            result = result * 37 + response_bytes.hashCode()
            result = result * 37 + dns_duration_ms.hashCode()
            result = result * 37 + tls_duration_ms.hashCode()
            result = result * 37 + request_duration_ms.hashCode()
            result = result * 37 + status.hashCode()
            result = result * 37 + service.hashCode()
            result = result * 37 + method.hashCode()
            // A null nullable field contributes 0 but still shifts the running value by the factor
            // of 37.
            result = result * 37 + (http_url?.hashCode() ?: 0)
            result = result * 37 + (context?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    // Scalars are always printed, lists only when non-empty, and nullable fields only when set.
    // String values pass through Wire's sanitize before the parts are joined.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """num_connect_attempts=$num_connect_attempts"""
        result += """num_request_retries=$num_request_retries"""
        result += """request_bytes=$request_bytes"""
        result += """response_bytes=$response_bytes"""
        if (dns_duration_ms.isNotEmpty()) result += """dns_duration_ms=$dns_duration_ms"""
        if (tls_duration_ms.isNotEmpty()) result += """tls_duration_ms=$tls_duration_ms"""
        result += """request_duration_ms=$request_duration_ms"""
        result += """status=$status"""
        result += """service=${sanitize(service)}"""
        result += """method=${sanitize(method)}"""
        if (http_url != null) result += """http_url=${sanitize(http_url)}"""
        if (context != null) result += """context=$context"""
        return result.joinToString(prefix = "HttpRequestMetrics{", separator = ", ", postfix = "}")
    }

    // Mutable counterpart used by newBuilder. Its defaults match the constructor's, and fields may
    // be set in any order before build().
    class Builder : Message.Builder<HttpRequestMetrics, Builder>() {
        @JvmField
        var num_connect_attempts: Long = 0L

        @JvmField
        var num_request_retries: Long = 0L

        @JvmField
        var request_bytes: Long = 0L

        @JvmField
        var response_bytes: Long = 0L

        @JvmField
        var dns_duration_ms: List<Long> = emptyList()

        @JvmField
        var tls_duration_ms: List<Long> = emptyList()

        @JvmField
        var request_duration_ms: Long = 0L

        @JvmField
        var status: ApplicationEC = ApplicationEC.APPLICATION_EC_INVALID

        @JvmField
        var service: String = ""

        @JvmField
        var method: String = ""

        @JvmField
        var http_url: String? = null

        @JvmField
        var context: Context? = null

        /**
         * Unknown fields added through addUnknownFields are collected by buildUnknownFields. The
         * list fields go through the primary constructor as in any other call.
         */
        override fun build(): HttpRequestMetrics {
            return HttpRequestMetrics(
                num_connect_attempts = num_connect_attempts,
                num_request_retries = num_request_retries,
                request_bytes = request_bytes,
                response_bytes = response_bytes,
                dns_duration_ms = dns_duration_ms,
                tls_duration_ms = tls_duration_ms,
                request_duration_ms = request_duration_ms,
                status = status,
                service = service,
                method = method,
                http_url = http_url,
                context = context,
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        /**
         * LENGTH_DELIMITED because the message is carried as a nested record. The type URL names
         * the message when it is packed into google.protobuf.Any, and the null argument is the
         * adapter's identity value.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<HttpRequestMetrics> = object :
            ProtoAdapter<HttpRequestMetrics>(
                FieldEncoding.LENGTH_DELIMITED,
                HttpRequestMetrics::class,
                "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.network_connectivity.HttpRequestMetrics",
                Syntax.PROTO_3,
                null,
                "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/network_connectivity/network_connectivity_model.proto"
            ) {
            // Must match exactly what encode writes, since callers size buffers and length
            // prefixes from it, and each condition mirrors one in encode. Example: with only
            // num_connect_attempts = 3 set, the result is 1 tag byte + 1 varint byte = 2, plus
            // unknownFields.size. A negative int64 always takes 10 varint bytes.
            override fun encodedSize(value: HttpRequestMetrics): Int {
                var size = value.unknownFields.size
                if (value.num_connect_attempts != 0L) size +=
                    ProtoAdapter.INT64.encodedSizeWithTag(1, value.num_connect_attempts)
                if (value.num_request_retries != 0L) size +=
                    ProtoAdapter.INT64.encodedSizeWithTag(2, value.num_request_retries)
                if (value.request_bytes != 0L) size +=
                    ProtoAdapter.INT64.encodedSizeWithTag(3, value.request_bytes)
                if (value.response_bytes != 0L) size +=
                    ProtoAdapter.INT64.encodedSizeWithTag(4, value.response_bytes)
                // No guard is needed here because the packed adapter itself yields 0 for an empty
                // list.
                size +=
                    ProtoAdapter.INT64.asPacked().encodedSizeWithTag(5, value.dns_duration_ms)
                size +=
                    ProtoAdapter.INT64.asPacked().encodedSizeWithTag(6, value.tls_duration_ms)
                if (value.request_duration_ms != 0L) size +=
                    ProtoAdapter.INT64.encodedSizeWithTag(7, value.request_duration_ms)
                // status is omitted when it equals the proto3 default APPLICATION_EC_INVALID.
                if (value.status != ApplicationEC.APPLICATION_EC_INVALID) size +=
                    ApplicationEC.ADAPTER.encodedSizeWithTag(8, value.status)
                if (value.service != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.service)
                if (value.method != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.method)
                // http_url is a StringValue wrapper, so an empty string is still written as a
                // present wrapper and only null omits it. By contrast, an empty service or method
                // is skipped.
                if (value.http_url != null) size +=
                    ProtoAdapter.STRING_VALUE.encodedSizeWithTag(11, value.http_url)
                if (value.context != null) size += Context.ADAPTER.encodedSizeWithTag(12, value.context)
                return size
            }

            // Writes fields in ascending tag order, then appends unknownFields last so they
            // round-trip after the known fields.
            override fun encode(writer: ProtoWriter, value: HttpRequestMetrics) {
                if (value.num_connect_attempts != 0L)
                    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.num_connect_attempts)
                if (value.num_request_retries != 0L)
                    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.num_request_retries)
                if (value.request_bytes != 0L)
                    ProtoAdapter.INT64.encodeWithTag(writer, 3, value.request_bytes)
                if (value.response_bytes != 0L)
                    ProtoAdapter.INT64.encodeWithTag(writer, 4, value.response_bytes)
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 5, value.dns_duration_ms)
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 6, value.tls_duration_ms)
                if (value.request_duration_ms != 0L)
                    ProtoAdapter.INT64.encodeWithTag(writer, 7, value.request_duration_ms)
                if (value.status != ApplicationEC.APPLICATION_EC_INVALID)
                    ApplicationEC.ADAPTER.encodeWithTag(writer, 8, value.status)
                if (value.service != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.service)
                if (value.method != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.method)
                if (value.http_url != null)
                    ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 11, value.http_url)
                if (value.context != null)
                    Context.ADAPTER.encodeWithTag(writer, 12, value.context)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so this overload emits everything
            // in exactly reverse order: unknownFields first, then tag 12 down to tag 1. Keeping
            // this mirror order yields the same bytes as the forward encoder; reordering here
            // would change the byte layout.
            override fun encode(writer: ReverseProtoWriter, value: HttpRequestMetrics) {
                writer.writeBytes(value.unknownFields)
                if (value.context != null)
                    Context.ADAPTER.encodeWithTag(writer, 12, value.context)
                if (value.http_url != null)
                    ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 11, value.http_url)
                if (value.method != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.method)
                if (value.service != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.service)
                if (value.status != ApplicationEC.APPLICATION_EC_INVALID)
                    ApplicationEC.ADAPTER.encodeWithTag(writer, 8, value.status)
                if (value.request_duration_ms != 0L)
                    ProtoAdapter.INT64.encodeWithTag(writer, 7, value.request_duration_ms)
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 6, value.tls_duration_ms)
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 5, value.dns_duration_ms)
                if (value.response_bytes != 0L)
                    ProtoAdapter.INT64.encodeWithTag(writer, 4, value.response_bytes)
                if (value.request_bytes != 0L)
                    ProtoAdapter.INT64.encodeWithTag(writer, 3, value.request_bytes)
                if (value.num_request_retries != 0L)
                    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.num_request_retries)
                if (value.num_connect_attempts != 0L)
                    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.num_connect_attempts)
            }

            // Locals start at the proto3 defaults, so absent tags keep those values, and when a
            // scalar tag repeats the last value read wins. readUnknownField keeps any tag this
            // adapter does not know, and forEachTag returns those bytes as unknownFields.
            override fun decode(reader: ProtoReader): HttpRequestMetrics {
                var num_connect_attempts: Long = 0L
                var num_request_retries: Long = 0L
                var request_bytes: Long = 0L
                var response_bytes: Long = 0L
                var dns_duration_ms: MutableList<Long>? = null
                var tls_duration_ms: MutableList<Long>? = null
                var request_duration_ms: Long = 0L
                var status: ApplicationEC = ApplicationEC.APPLICATION_EC_INVALID
                var service: String = ""
                var method: String = ""
                var http_url: String? = null
                var context: Context? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> num_connect_attempts = ProtoAdapter.INT64.decode(reader)
                        2 -> num_request_retries = ProtoAdapter.INT64.decode(reader)
                        3 -> request_bytes = ProtoAdapter.INT64.decode(reader)
                        4 -> response_bytes = ProtoAdapter.INT64.decode(reader)
                        // The list is created lazily on the first tag-5 element, so a message
                        // without that tag allocates nothing and ends with an empty list. Each
                        // decoded element is appended in wire order, whether it arrived packed or
                        // as separately tagged values.
                        5 -> {
                            // A packed int64 needs at least one byte per element, so the field's
                            // byte length bounds the element count. The length is clamped before
                            // toInt so a huge value cannot overflow the capacity.
                            if (dns_duration_ms == null) {
                                // Pre-size from the minimum remaining length of the field
                                dns_duration_ms = ArrayList(reader.nextFieldMinLengthInBytes().coerceAtMost(Int.MAX_VALUE.toLong()).toInt())
                            }
                            dns_duration_ms!!.add(ProtoAdapter.INT64.decode(reader))
                        }
                        6 -> {
                            if (tls_duration_ms == null) {
                                // Same lazy, clamped pre-sizing as tag 5.
                                tls_duration_ms = ArrayList(reader.nextFieldMinLengthInBytes().coerceAtMost(Int.MAX_VALUE.toLong()).toInt())
                            }
                            tls_duration_ms!!.add(ProtoAdapter.INT64.decode(reader))
                        }
                        7 -> request_duration_ms = ProtoAdapter.INT64.decode(reader)
                        // A status number outside ApplicationEC raises
                        // EnumConstantNotFoundException. The raw number is then stored as a VARINT
                        // unknown field, so status keeps its prior value (the default unless an
                        // earlier tag 8 was read), and the number is written out again when the
                        // message is re-encoded.
                        8 -> try {
                            status = ApplicationEC.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        9 -> service = ProtoAdapter.STRING.decode(reader)
                        10 -> method = ProtoAdapter.STRING.decode(reader)
                        11 -> http_url = ProtoAdapter.STRING_VALUE.decode(reader)
                        12 -> context = Context.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Lists that were never read become empty lists, matching the constructor
                // defaults.
                return HttpRequestMetrics(
                    num_connect_attempts = num_connect_attempts,
                    num_request_retries = num_request_retries,
                    request_bytes = request_bytes,
                    response_bytes = response_bytes,
                    dns_duration_ms = dns_duration_ms ?: listOf(),
                    tls_duration_ms = tls_duration_ms ?: listOf(),
                    request_duration_ms = request_duration_ms,
                    status = status,
                    service = service,
                    method = method,
                    http_url = http_url,
                    context = context,
                    unknownFields = unknownFields
                )
            }

            // Clears unknownFields and passes http_url and context through their own adapters'
            // redact, leaving null ones null. copy carries every other field over unchanged.
            override fun redact(value: HttpRequestMetrics): HttpRequestMetrics = value.copy(
                http_url = value.http_url?.let { ProtoAdapter.STRING_VALUE.redact(it) },
                context = value.context?.let { Context.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed serial version for Java serialization of the message.
         */
        private const val serialVersionUID: Long = 0L
    }
}

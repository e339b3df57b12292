/*
 * Defines the exception raised for a failed request-body compression; its message is built from
 * the call's service, method and sizes, and the failing throwable is kept as its cause.
 */
package com.stripe.stripeterminal.internal.common.crpc

/**
 * Exception reported when a request body fails to compress.
 */

internal class RequestCompressionFailureException(
    service: String?,
    method: String?,
    originalBytes: Long,
    compressedBytes: Long,
    cause: Throwable
) : IllegalStateException(
    buildCompressionFailureMessage(
        service,
        method,
        originalBytes,
        compressedBytes
    ),
    cause
)

private fun buildCompressionFailureMessage(
    service: String?,
    method: String?,
    originalBytes: Long,
    compressedBytes: Long
): String = buildString {
    append("Failed to compress request body ")

    /**
     * The inner builder gathers only the non-null service and method parts, each ending in a
     * space, and `also` appends them to the outer message; with service "Foo", no method and sizes
     * 10 and 8 the message is "Failed to compress request body service=Foo original_bytes=10
     * compressed_bytes=8".
     */
    buildString {
        if (service != null) {
            append("service=$service ")
        }

        if (method != null) {
            append("method=$method ")
        }
    }.also { append(it) }

    append("original_bytes=")
    append(originalBytes)
    append(" compressed_bytes=")
    append(compressedBytes)
}

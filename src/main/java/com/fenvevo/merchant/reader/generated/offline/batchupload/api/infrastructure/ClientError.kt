/*
 * Client-error response with optional message and untyped body; status defaults to -1, headers to
 * empty.
 */
package com.fenvevo.merchant.reader.generated.offline.batchupload.api.infrastructure

class ClientError<out T>(
    val message: String? = null,
    val body: Any? = null,
    override val statusCode: Int = -1,
    override val headers: Map<String, List<String>> = mapOf()
) : ApiResponse<T>(responseType = ResponseType.ClientError)

/*
 * Client-error result with an optional message and raw body; statusCode -1 means no code was set.
 */
package com.fenvevo.receipts.core.network.model

class ClientError<T>(
    val message: String? = null,
    val body: Any? = null,
    override val statusCode: Int = -1,
    override val headers: Map<String, List<String>> = emptyMap()
) : ApiResponse<T>(responseType = ResponseType.ClientError)

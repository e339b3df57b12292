/*
 * Base type for HTTP results that pairs a ResponseType tag with a status code and headers.
 */
package com.fenvevo.receipts.core.network.model

abstract class ApiResponse<T>(
    val responseType: ResponseType
) : Response {
    abstract val statusCode: Int
    abstract val headers: Map<String, List<String>>
}

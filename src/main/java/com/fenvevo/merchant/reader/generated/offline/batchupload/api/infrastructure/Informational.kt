/*
 * Informational response carrying status text; status code defaults to -1, headers to an empty
 * map.
 */
package com.fenvevo.merchant.reader.generated.offline.batchupload.api.infrastructure

class Informational<out T>(
    val statusText: String,
    override val statusCode: Int = -1,
    override val headers: Map<String, List<String>> = mapOf()
) : ApiResponse<T>(responseType = ResponseType.Informational)

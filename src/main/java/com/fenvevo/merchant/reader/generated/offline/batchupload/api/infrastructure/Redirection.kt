/*
 * Redirection response holding only a status code, default -1, and headers, default empty.
 */
package com.fenvevo.merchant.reader.generated.offline.batchupload.api.infrastructure

class Redirection<out T>(
    override val statusCode: Int = -1,
    override val headers: Map<String, List<String>> = mapOf()
) : ApiResponse<T>(responseType = ResponseType.Redirection)

/*
 * Base for typed HTTP results: subclasses fix responseType and supply status code and multi-valued
 * headers.
 */
package com.fenvevo.merchant.reader.generated.offline.batchupload.api.infrastructure

abstract class ApiResponse<out T>(val responseType: ResponseType) : Response {

    abstract val statusCode: Int

    abstract val headers: Map<String, List<String>>

}

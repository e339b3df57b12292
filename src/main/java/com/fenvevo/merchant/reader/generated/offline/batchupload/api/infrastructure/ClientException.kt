/*
 * Open unchecked exception adding an HTTP status code, default -1, and an optional Response.
 */
package com.fenvevo.merchant.reader.generated.offline.batchupload.api.infrastructure

open class ClientException(message: String? = null, val statusCode: Int = -1, val response: Response? = null) : RuntimeException(message) {

    companion object {
        private const val serialVersionUID: Long = 123L
    }
}

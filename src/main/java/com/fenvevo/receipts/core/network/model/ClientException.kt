/*
 * Unchecked exception that carries a status code, which is -1 when unknown, and optionally the
 * related Response.
 */
package com.fenvevo.receipts.core.network.model

open class ClientException(
    message: String? = null,
    val statusCode: Int = -1,
    val response: Response? = null
) : RuntimeException(message) {

    companion object {
        private const val serialVersionUID: Long = 123L
    }
}

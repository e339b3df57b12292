package com.fenvevo.merchant.reader.util

/**
 * Utility object for helper methods regarding EMV Controller.
 */
@Suppress("MagicNumber")
object EmvControllerUtils {

    /**
     * Returns true if the passed [errorCode] is considered a server internal error.
     */
    fun isInternalServerError(errorCode: Int): Boolean =
        errorCode == -32603 // server internal error

    /**
     * Returns true if the passed [errorCode] falls into the HTTP server error range (5xx).
     */
    fun isHttpServerErrorCode(errorCode: Int): Boolean =
        errorCode in 500..599

    /**
     * Returns true if the error code comes from SumUp server.
     */
    fun isSumUpBackendError(errorCode: Int): Boolean =
        isInternalServerError(errorCode) ||
            errorCode == -32600 ||
            errorCode == -32602
}

/*
 * Reports a firmware update outcome as Success or Error; Error extends Exception, so it can be
 * thrown as well as returned.
 */
package com.fenvevo.reader.core.pinplus.model.transferEndpoint

sealed interface SoloFwUpdateResult {

    data class Success(val statusCode: String) : SoloFwUpdateResult

    /**
     * Without arguments, statusCode is GENERIC_ERROR and errorCode is null.
     */
    data class Error(
        val statusCode: String = "GENERIC_ERROR",
        val errorCode: SoloFwUpdateResultErrorCode? = null
    ) : Exception(), SoloFwUpdateResult

    enum class SoloFwUpdateResultErrorCode {
        DOWNLOAD_FAILURE,
        NO_DATA_ERROR,
        INCORRECT_DATA_ERROR,
        OUT_OF_MEMORY_ERROR
    }
}

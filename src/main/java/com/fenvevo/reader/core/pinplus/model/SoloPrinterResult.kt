/*
 * Models a printer operation result. Success holds a status code; Error holds a status code and an
 * optional error code.
 */
package com.fenvevo.reader.core.pinplus.model

sealed class SoloPrinterResult {

    data class Success(val statusCode: String) : SoloPrinterResult()

    data class Error(
        val statusCode: String,
        val errorCode: SoloPrinterResultErrorCode?,
    ) : SoloPrinterResult() {

        /**
         * The one-argument form fixes the status code to GENERIC_ERROR.
         */
        constructor(errorCode: SoloPrinterResultErrorCode?) : this(
            statusCode = "GENERIC_ERROR",
            errorCode = errorCode,
        )
    }
}

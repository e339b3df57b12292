package com.fenvevo.reader.core.pinplus.model

/**
 * status is null only for GENERIC_ERROR, so callers matching on status must handle null.
 */
enum class TransferCommandStatusCode(val status: Int? = null) {

    /**
     * Command executed without errors.
     */
    OK(0x0),

    /**
     * Bad params given as options in the command.
     */
    BAD_PARAM(0xFFAB),

    /**
     * Selected tlv_path does not point to an available endpoint.
     */
    ENDPOINT_NOT_AVAILABLE(0xFC04),

    /**
     * Protocol-dependent error.
     */
    GENERIC_ERROR,
}

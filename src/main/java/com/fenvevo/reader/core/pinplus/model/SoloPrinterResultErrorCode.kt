package com.fenvevo.reader.core.pinplus.model

/**
 * Enumeration of error codes for the solo printer connector.
 */
enum class SoloPrinterResultErrorCode {

    /**
     * The operation timed out.
     */
    TIMEOUT_ERROR,

    /**
     * The persistent card reader connection was unavailable while attempting to print.
     */
    CARD_READER_UNAVAILABLE,

    /**
     * The printer is not available.
     */
    PRINTER_NOT_AVAILABLE,

    /**
     * An error occurred while communicating with the printer.
     */
    PRINTER_COMMUNICATION_ERROR,

    /**
     * an error occurred with the printer: e.g. out of paper.
     */
    PRINTER_FAILED_TO_PRINT,

    /**
     * Other error with the card reader occurred.
     */
    CARD_READER_ERROR,

    /**
     * The printer feature is disabled from the ReaderSDK.
     */
    SOLO_PRINTER_FEATURE_DISABLED,

    /**
     * The card reader is not compatible to use with the SoloPrinter.
     */
    INCOMPATIBLE_CARD_READER_SETUP,

    /**
     * Detected firmware doesn't support SoloPrinter.
     */
    SOLO_FIRMWARE_NOT_SUPPORTED
}

/*
 * Models the result of looking up a saved card reader: either its details, each of which may be
 * null, or NoSavedReader.
 */
package com.fenvevo.merchant.reader.models

sealed class SavedCardReaderDetailsResult {
    data class SavedCardReaderDetails(
        val serialNumber: String?,
        val readerType: ReaderType?,
        val lastKnownBatteryPercentage: Int?
    ) : SavedCardReaderDetailsResult()
    object NoSavedReader : SavedCardReaderDetailsResult()
}

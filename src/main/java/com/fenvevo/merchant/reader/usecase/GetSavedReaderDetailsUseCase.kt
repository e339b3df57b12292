/*
 * Reports the saved card reader's details, or that no reader is saved. When the helper says a
 * reader is saved, invoke reads the serial number, type and battery level from that same helper.
 * It converts the helper's reader type into the app's own ReaderType enum before returning.
 */
package com.fenvevo.merchant.reader.usecase

import com.fenvevo.merchant.reader.helpers.CardReaderHelper
import com.fenvevo.merchant.reader.models.Reader
import com.fenvevo.merchant.reader.models.ReaderType
import com.fenvevo.merchant.reader.models.SavedCardReaderDetailsResult
import javax.inject.Inject

class GetSavedReaderDetailsUseCase @Inject constructor(
    private val cardReaderHelper: CardReaderHelper,
) {

    operator fun invoke(): SavedCardReaderDetailsResult {
        return if (cardReaderHelper.isSumUpReaderSaved()) {
            with(cardReaderHelper) {
                SavedCardReaderDetailsResult.SavedCardReaderDetails(
                    deviceSerialNumber,
                    readerType.mapToReaderType(),
                    batteryPercentage
                )
            }
        } else {
            SavedCardReaderDetailsResult.NoSavedReader
        }
    }

    /**
     * Collapses reader variants into families: AIR and AIR_LITE both give AIR, the three PIN_PLUS
     * variants give PIN_PLUS, and SOLO_UL gives SOLO_LITE. Null, and any type not listed, gives
     * UNKNOWN.
     */
    private fun Reader.Type?.mapToReaderType(): com.fenvevo.merchant.reader.models.ReaderType {
        return when (this) {
            Reader.Type.SOLO -> com.fenvevo.merchant.reader.models.ReaderType.SOLO
            null -> com.fenvevo.merchant.reader.models.ReaderType.UNKNOWN
            Reader.Type.AIR, Reader.Type.AIR_LITE -> com.fenvevo.merchant.reader.models.ReaderType.AIR
            Reader.Type.THREE_G -> com.fenvevo.merchant.reader.models.ReaderType.THREE_G
            Reader.Type.PIN_PLUS,
            Reader.Type.PIN_PLUS_LITE,
            Reader.Type.PIN_PLUS_CLESS -> com.fenvevo.merchant.reader.models.ReaderType.PIN_PLUS
            Reader.Type.SOLO_UL -> com.fenvevo.merchant.reader.models.ReaderType.SOLO_LITE
            else -> com.fenvevo.merchant.reader.models.ReaderType.UNKNOWN
        }
    }

}

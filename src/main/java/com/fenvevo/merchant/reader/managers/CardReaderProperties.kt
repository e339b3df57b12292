/*
 * Presents saved card-reader state to the offline contract by reading and writing through the
 * reader preferences manager and the card reader helper; nothing is cached here, so each property
 * access reflects the currently stored values.
 */
package com.fenvevo.merchant.reader.managers

import com.fenvevo.contract.offline.reader.CardReaderPropertiesContract
import com.fenvevo.merchant.reader.helpers.CardReaderHelper
import javax.inject.Inject

class CardReaderProperties @Inject constructor(
    private val readerPreferencesManager: ReaderPreferencesManager,
    private val cardReaderHelper: CardReaderHelper
) : CardReaderPropertiesContract {

    /**
     * Null is handed to the preferences manager unchanged.
     */
    override var cryptoHeader: String?
        set(value) = readerPreferencesManager.setCryptoHeader(value)
        get() = readerPreferencesManager.getSavedCryptoHeader()

    /**
     * Rebuilt on each access; throws NullPointerException if the serial number or main software
     * version is unsaved, while a missing battery level becomes 0 and a missing reader type gives
     * a null name.
     */
    override val readerDetails: CardReaderPropertiesContract.CardReaderDetails
        get() = CardReaderPropertiesContract.CardReaderDetails(
            readerPreferencesManager.deviceSerialNumber!!,
            readerPreferencesManager.savedReaderBatteryPercentage ?: 0,
            readerPreferencesManager.savedReaderType?.name,
            readerPreferencesManager.savedReaderMainSoftwareVersion!!,
            readerPreferencesManager.connectionType
        )

    /**
     * Always false for this implementation.
     */
    override val isAndroidTerminal: Boolean
        get() = false

    override val isSoloLiteCardReader: Boolean get() = cardReaderHelper.isSoloLiteReaderSaved()

    override val isSoloReaderSaved: Boolean get() = cardReaderHelper.isSoloReaderSaved()
}

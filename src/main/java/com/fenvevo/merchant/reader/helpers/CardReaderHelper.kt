/*
 * Reads the saved reader's details through ReaderPreferencesManager on every access, so its
 * answers follow whatever saveReader or a logout last wrote.
 */
package com.fenvevo.merchant.reader.helpers

import com.fenvevo.merchant.reader.managers.ReaderPreferencesManager
import com.fenvevo.merchant.reader.models.Reader
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Answers what the SDK knows of the merchant's saved card reader.
 */
@Singleton
class CardReaderHelper @Inject constructor(
    private val readerPreferencesManager: ReaderPreferencesManager,
) {

    val readerType: Reader.Type?
        get() = readerPreferencesManager.savedReaderType

    val deviceSerialNumber: String?
        get() = readerPreferencesManager.deviceSerialNumber

    val batteryPercentage: Int?
        get() = readerPreferencesManager.savedReaderBatteryPercentage

    /**
     * True for any saved type; the two checks below each compare against one type only, so SOLO_UL
     * does not count as SOLO here.
     */
    fun isSumUpReaderSaved(): Boolean = readerPreferencesManager.savedReaderType != null

    fun isSoloReaderSaved(): Boolean = readerPreferencesManager.savedReaderType == Reader.Type.SOLO

    fun isSoloLiteReaderSaved(): Boolean = readerPreferencesManager.savedReaderType == Reader.Type.SOLO_UL
}

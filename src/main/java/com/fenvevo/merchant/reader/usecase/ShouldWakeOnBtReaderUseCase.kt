/*
 * Decides whether the saved reader should be woken over Bluetooth. Air, Solo or 3G family readers
 * qualify only when the USB identifier reports Bluetooth Smart connection mode. PIN+ family
 * readers qualify when the preferences mark them as Wuble or CSR. No saved reader, or any other
 * reader, gives false.
 */
package com.fenvevo.merchant.reader.usecase

import com.fenvevo.merchant.reader.helpers.CardReaderHelper
import com.fenvevo.merchant.reader.helpers.SoloUsbIdentifier
import com.fenvevo.merchant.reader.managers.ReaderPreferencesManager
import com.fenvevo.reader.core.model.ConnectionMode
import javax.inject.Inject

class ShouldWakeOnBtReaderUseCase @Inject constructor(
    val cardReaderHelper: CardReaderHelper,
    val soloUsbIdentifier: SoloUsbIdentifier,
    val readerPreferencesManager: ReaderPreferencesManager,
) {
    operator fun invoke(): Boolean = with(cardReaderHelper) {
        when {
            isAirOrSoloOr3gFamilyReaderSaved() ->
                soloUsbIdentifier.getConnectionMode() == ConnectionMode.BLUETOOTH_SMART
            // This branch is tried only when the first family check fails, so the order of the
            // branches matters.
            isPinPlusFamilyReaderSaved() ->
                readerPreferencesManager.isSavedReaderPinPlusWuble() ||
                        readerPreferencesManager.isSavedReaderPinPlusCSR()
            else -> false
        }
    }
}

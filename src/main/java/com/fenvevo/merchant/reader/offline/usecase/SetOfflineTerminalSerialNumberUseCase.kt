package com.fenvevo.merchant.reader.offline.usecase

import com.fenvevo.merchant.reader.offline.OfflinePreferencesManager
import javax.inject.Inject

/**
 * Only set terminal serial number in offline preferences when it is absent - do not override.
 */
class SetOfflineTerminalSerialNumberUseCase @Inject constructor(
    private val offlinePreferencesManager: OfflinePreferencesManager,
) {
    /**
     * A null or empty stored serial is treated as absent; a null argument then writes null.
     */
    operator fun invoke(serialNumber: String?) {
        val priorSerial = offlinePreferencesManager.offlineTerminalSerialNumber
        if (priorSerial.isNullOrEmpty()) {
            offlinePreferencesManager.offlineTerminalSerialNumber = serialNumber
        }
    }
}

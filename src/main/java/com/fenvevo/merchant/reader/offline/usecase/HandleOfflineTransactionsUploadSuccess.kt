/*
 * Resets offline state after stored transactions have been uploaded. It clears stored transaction
 * data, the merchant id and terminal serial number, and stops the offline session. It then stores
 * or clears the reader's crypto header and asks for offline limitations to be updated. The order
 * matters, because the limitations update runs last, after the old session state is gone.
 */
package com.fenvevo.merchant.reader.offline.usecase

import com.fenvevo.android.logging.Log
import com.fenvevo.contract.offline.reader.CardReaderPropertiesContract
import com.fenvevo.merchant.reader.offline.OfflinePreferencesManager
import com.fenvevo.merchant.reader.offline.callbacks.SecurityPatchUpdateCallback
import com.fenvevo.merchant.reader.offline.session.domain.contracts.OfflineSessionRepository
import com.fenvevo.merchant.reader.offline.storage.OfflineStorageManager
import javax.inject.Inject

class HandleOfflineTransactionsUploadSuccess @Inject constructor(
    private val cardReaderProperties: CardReaderPropertiesContract,
    private val offlineStorageManager: OfflineStorageManager,
    private val offlinePreferencesManager: OfflinePreferencesManager,
    private val updateOfflineLimitationsIfEnabledUseCase: UpdateOfflineLimitationsIfEnabledUseCase,
    private val offlineSessionRepository: OfflineSessionRepository,
) {
    private fun clearSavedCryptoHeader() {
        cardReaderProperties.cryptoHeader = null
    }

    suspend operator fun invoke(cryptoHeader: String?) {
        // Stored transactions are removed first, so a later hasOfflineTransactions check no longer
        // keeps the session alive.
        offlineStorageManager.clearAllTransactionsData()
        offlinePreferencesManager.activeOfflineMerchantId = null
        offlinePreferencesManager.offlineTerminalSerialNumber = null
        offlineSessionRepository.stopOfflineSession()
        // A new header from the upload replaces the saved one; a null header removes it, which
        // makes IsCryptoHeaderAvailableUseCase report NotValid.
        if (cryptoHeader != null) {
            cardReaderProperties.cryptoHeader = cryptoHeader
        } else {
            clearSavedCryptoHeader()
        }

        // The update's outcome is only logged; a failure does not undo the cleanup above.
        updateOfflineLimitationsIfEnabledUseCase.invoke(object : SecurityPatchUpdateCallback {
            override fun onFailure() {
                Log.d("Failed to update the security patch")
            }

            override fun onSuccess() {
                Log.d("Successfully updated the security patch")
            }
        })
    }
}

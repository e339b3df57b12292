/*
 * Keeps the polling-result flag in a preferences data store under one key, and decides feature
 * availability from a feature flag and the saved card reader.
 */
package com.fenvevo.merchant.reader.hybridFwUpdate.data

import com.fenvevo.contract.contracts.FeatureInitializationContract
import com.fenvevo.core.localstorage.PreferencesDataStore
import com.fenvevo.merchant.reader.helpers.CardReaderHelper
import com.fenvevo.merchant.reader.hybridFwUpdate.SoloHybridUpdatesRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class SoloHybridUpdatesRepositoryImpl @Inject constructor(
    private val preferenceDataStore: PreferencesDataStore,
    private val cardReaderHelper: CardReaderHelper,
    private val featureInitializationContract: FeatureInitializationContract
) : SoloHybridUpdatesRepository {

    /**
     * Reads the key that setPollingResultStatus writes, passing false as the fallback value.
     */
    override val pollingResultStatus: Flow<Boolean>
        get() = preferenceDataStore.getBoolean(KEY_POLLING_RESULT_STATUS, false)

    /**
     * True only when the feature flag is on, a Solo reader is saved, and it is not saved with USB
     * selected; the checks stop at the first false.
     */
    override fun isSoloHybridFeatureEnabled(): Boolean =
        featureInitializationContract.isSoloFirmwareUpdateFeatureEnabled() &&
                cardReaderHelper.isSoloReaderSaved() &&
                !cardReaderHelper.isSoloReaderSavedWithUsbSelected()

    override suspend fun setPollingResultStatus(status: Boolean) {
        preferenceDataStore.put(KEY_POLLING_RESULT_STATUS, status)
    }

    private companion object {
        const val KEY_POLLING_RESULT_STATUS = "polling_result_status"
    }
}

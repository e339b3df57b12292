/*
 * Answers the offline contract by reading the enabled flag of the offline payment feature setting
 * from the injected reader configuration model on each call.
 */
package com.fenvevo.merchant.reader.usecase

import com.fenvevo.contract.offline.reader.IsOfflineFeatureEnabledUseCaseContract
import com.fenvevo.merchant.reader.models.ReaderConfigurationModel
import javax.inject.Inject

class IsOfflineFeatureEnabledUseCase @Inject constructor(
    private val readerConfigurationModel: ReaderConfigurationModel,
) : IsOfflineFeatureEnabledUseCaseContract {
    override fun invoke(): Boolean {
        return readerConfigurationModel.offlinePaymentFeatureSetting.isEnabled
    }
}

package com.fenvevo.merchant.reader.hybridFwUpdate.useCase

import com.fenvevo.merchant.reader.hybridFwUpdate.SoloHybridUpdatesRepository
import javax.inject.Inject

/**
 * Use case for setting the status of the Solo Hybrid firmware update polling.
 */
class SetSoloHybridPollingStatusUseCase @Inject constructor(
    private val soloHybridUpdatesRepository: SoloHybridUpdatesRepository,
) {

    /**
     * Suspends while the repository stores the value; collectors of the polling status flow
     * receive it afterwards.
     */
    suspend operator fun invoke(status: Boolean) =
        soloHybridUpdatesRepository.setPollingResultStatus(status)
}

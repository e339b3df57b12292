package com.fenvevo.merchant.reader.hybridFwUpdate.useCase

import com.fenvevo.merchant.reader.hybridFwUpdate.SoloHybridUpdatesRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Use case for getting the status of the Solo Hybrid firmware update polling.
 */
class GetSoloHybridPollingStatusUseCase @Inject constructor(
    private val soloHybridUpdatesRepository: SoloHybridUpdatesRepository,
) {

    /**
     * Emits the polling result kept by the repository; the worker sets it true only when the
     * reader reports READY_TO_INSTALL.
     */
    operator fun invoke(): Flow<Boolean> =
        soloHybridUpdatesRepository.getPollingResultStatus()
}

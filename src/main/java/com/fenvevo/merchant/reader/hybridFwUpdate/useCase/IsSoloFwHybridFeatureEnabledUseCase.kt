package com.fenvevo.merchant.reader.hybridFwUpdate.useCase

import com.fenvevo.merchant.reader.hybridFwUpdate.SoloHybridUpdatesRepository
import javax.inject.Inject

/**
 * Use case for getting the Hybrid feature enabled status.
 */
class IsSoloFwHybridFeatureEnabledUseCase @Inject constructor(
    private val soloHybridUpdatesRepository: SoloHybridUpdatesRepository,
) {

    /**
     * Checked by the polling worker on every run; when false the worker clears the polling status
     * and exits.
     */
    operator fun invoke(): Boolean =
        soloHybridUpdatesRepository.isSoloHybridFeatureEnabled()
}

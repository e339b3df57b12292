/*
 * Starts an offline session only when the start validator reports Success; any other validator
 * result goes back to the caller unchanged, and the repository is then never asked to start a
 * session.
 */
package com.fenvevo.merchant.reader.offline.session.domain.usecase

import com.fenvevo.merchant.reader.offline.session.domain.contracts.OfflineSessionRepository
import com.fenvevo.merchant.reader.offline.session.domain.model.OfflineOperationResult
import com.fenvevo.merchant.reader.offline.session.domain.model.OfflineOperationResult.StartOfflineSessionResult.Success

import javax.inject.Inject

class StartOfflineSessionUseCase @Inject constructor(
    private val offlineSessionRepository: OfflineSessionRepository,
    private val validateOfflineSessionStartConditionsUseCase: ValidateOfflineSessionStartConditionsUseCase
) {
    suspend operator fun invoke(): OfflineOperationResult.StartOfflineSessionResult {
        when (val result = validateOfflineSessionStartConditionsUseCase()) {
            // This Success is the StartOfflineSessionResult case, the same type the validator
            // returns, so this branch is reached only when every start condition passed.
            Success -> {
                offlineSessionRepository.startOfflineSession()
                return Success
            }

            else -> return result
        }
    }
}

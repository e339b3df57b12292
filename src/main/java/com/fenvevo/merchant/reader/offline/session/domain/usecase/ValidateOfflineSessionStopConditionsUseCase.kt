/*
 * Decides whether an offline session may be stopped. It returns UserLoggedOut when no user is
 * logged in, NoActiveSession when the repository reports no active session, and Success otherwise.
 */
package com.fenvevo.merchant.reader.offline.session.domain.usecase

import com.fenvevo.contract.offline.auth.IdentityContract
import com.fenvevo.merchant.reader.offline.session.domain.contracts.OfflineSessionRepository
import com.fenvevo.merchant.reader.offline.session.domain.model.OfflineOperationResult
import com.fenvevo.merchant.reader.offline.session.domain.model.OfflineOperationResult.StopOfflineSessionResult.NoActiveSession
import com.fenvevo.merchant.reader.offline.session.domain.model.OfflineOperationResult.StopOfflineSessionResult.Success
import com.fenvevo.merchant.reader.offline.session.domain.model.OfflineOperationResult.StopOfflineSessionResult.UserLoggedOut

import javax.inject.Inject

class ValidateOfflineSessionStopConditionsUseCase @Inject constructor(
    private val identityContract: IdentityContract,
    private val offlineSessionRepository: OfflineSessionRepository
) {
    suspend operator fun invoke(): OfflineOperationResult.StopOfflineSessionResult {
        when {
            // Login is checked first, so a logged-out user gets UserLoggedOut even when no session
            // is active.
            !identityContract.isLoggedIn() -> {
                return UserLoggedOut
            }

            !offlineSessionRepository.isActive() -> {
                return NoActiveSession
            }

            else -> return Success
        }
    }
}

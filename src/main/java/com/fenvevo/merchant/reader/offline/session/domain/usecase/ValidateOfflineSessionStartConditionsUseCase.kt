/*
 * Decides whether an offline session may start by checking a fixed chain of conditions and
 * returning the first one that fails as a StartOfflineSessionResult case. The checks run in this
 * order: login, payment eligibility, stored offline limits, the feature flag, offline transactions
 * already stored, and an already active session. Success comes back only when none of them fails.
 */
package com.fenvevo.merchant.reader.offline.session.domain.usecase

import com.fenvevo.contract.offline.auth.IdentityContract
import com.fenvevo.contract.offline.reader.IsOfflineFeatureEnabledUseCaseContract
import com.fenvevo.merchant.reader.offline.limits.domain.contracts.OfflineLimitsDataSource
import com.fenvevo.merchant.reader.offline.session.domain.contracts.OfflineSessionRepository
import com.fenvevo.merchant.reader.offline.session.domain.model.OfflineOperationResult
import com.fenvevo.merchant.reader.offline.session.domain.model.OfflineOperationResult.StartOfflineSessionResult.FeatureNotEnabled
import com.fenvevo.merchant.reader.offline.session.domain.model.OfflineOperationResult.StartOfflineSessionResult.NotEligible
import com.fenvevo.merchant.reader.offline.session.domain.model.OfflineOperationResult.StartOfflineSessionResult.OfflineLimitsAbsent
import com.fenvevo.merchant.reader.offline.session.domain.model.OfflineOperationResult.StartOfflineSessionResult.SessionInProgress
import com.fenvevo.merchant.reader.offline.session.domain.model.OfflineOperationResult.StartOfflineSessionResult.Success
import com.fenvevo.merchant.reader.offline.session.domain.model.OfflineOperationResult.StartOfflineSessionResult.TransactionsPresent
import com.fenvevo.merchant.reader.offline.session.domain.model.OfflineOperationResult.StartOfflineSessionResult.UserLoggedOut
import com.fenvevo.merchant.reader.offline.storage.SumUpAppDatabase
import com.fenvevo.merchant.reader.offline.usecase.OfflinePaymentEligibilityUseCase

import javax.inject.Inject

class ValidateOfflineSessionStartConditionsUseCase @Inject constructor(
    private val identityContract: IdentityContract,
    private val offlineLimitsDataSource: OfflineLimitsDataSource,
    private val isOfflineFeatureEnabledUseCase: IsOfflineFeatureEnabledUseCaseContract,
    private val databaseRepo: SumUpAppDatabase?,
    private val offlineSessionRepository: OfflineSessionRepository,
    private val offlinePaymentEligibilityUseCase: OfflinePaymentEligibilityUseCase
) {
    suspend operator fun invoke(): OfflineOperationResult.StartOfflineSessionResult {
        // The when stops at the first matching branch, so the caller sees only the earliest
        // failing condition; for example, a logged-out user who also has stored transactions gets
        // UserLoggedOut.
        when {
            !identityContract.isLoggedIn() -> {
                return UserLoggedOut
            }

            !offlinePaymentEligibilityUseCase() -> {
                return NotEligible
            }

            // Limits must already be stored in the data source; their absence blocks the start
            // even for an eligible user with the feature enabled.
            !offlineLimitsDataSource.getOfflineTxLimits().arePresent -> {
                return OfflineLimitsAbsent
            }

            !isOfflineFeatureEnabledUseCase() -> {
                return FeatureNotEnabled
            }

            // When the database or its DAO is null, the comparison with true is false, so stored
            // transactions count as absent and checking continues.
            databaseRepo?.offlineTransactionModelDao()?.hasAnyData() == true -> {
                return TransactionsPresent
            }

            // The active-session check comes last, so SessionInProgress is returned only when
            // every earlier condition holds.
            offlineSessionRepository.isActive() -> {
                return SessionInProgress
            }

            else -> return Success
        }
    }
}

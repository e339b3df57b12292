/*
 * Puts two checks in front of the offline-limitations download and passes the caller's callback
 * straight through. The caller either gets an immediate onFailure or whatever the download use
 * case reports.
 */
package com.fenvevo.merchant.reader.offline.usecase

import com.fenvevo.contract.offline.reader.IsOfflineFeatureEnabledUseCaseContract
import com.fenvevo.merchant.reader.offline.callbacks.SecurityPatchUpdateCallback
import com.fenvevo.merchant.reader.offline.session.domain.contracts.OfflineSessionRepository
import javax.inject.Inject

class UpdateOfflineLimitationsIfEnabledUseCase @Inject constructor(
    private val downloadOfflineLimitationsUseCase: DownloadOfflineLimitationsUseCase,
    private val isOfflineFeatureEnabledUseCase: IsOfflineFeatureEnabledUseCaseContract,
    private val offlineSessionRepository: OfflineSessionRepository,
) {
    /**
     * Downloads offline limitations if the offline feature is enabled and no session is currently active.
     */
    suspend operator fun invoke(callback: SecurityPatchUpdateCallback) {
        // The feature check runs first and short-circuits, so the session repository is read only
        // when the feature is enabled.
        if (!isOfflineFeatureEnabledUseCase() || offlineSessionRepository.isActive) {
            callback.onFailure()
            return
        }
        downloadOfflineLimitationsUseCase(callback)
    }
}

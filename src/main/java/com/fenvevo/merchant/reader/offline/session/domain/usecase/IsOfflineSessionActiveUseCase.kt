/*
 * Reports whether an offline session is active by passing the repository's isActive answer
 * straight through, unchanged.
 */
package com.fenvevo.merchant.reader.offline.session.domain.usecase

import com.fenvevo.merchant.reader.offline.session.domain.contracts.OfflineSessionRepository

import javax.inject.Inject

class IsOfflineSessionActiveUseCase @Inject constructor(
    private val offlineSessionRepository: OfflineSessionRepository
) {
    fun invoke(): Boolean {
        return offlineSessionRepository.isActive()
    }
}

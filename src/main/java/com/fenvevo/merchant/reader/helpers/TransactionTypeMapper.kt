/*
 * Reports OFFLINE while an offline session is active and ONLINE otherwise, and the check is
 * re-evaluated on every property read.
 */
package com.fenvevo.merchant.reader.helpers

import com.fenvevo.merchant.reader.offline.session.domain.usecase.IsOfflineSessionActiveUseCase

import javax.inject.Inject

class TransactionTypeMapper @Inject constructor(
    private val isOfflinePayment: IsOfflineSessionActiveUseCase
) {
    val transactionType: String get() = if(isOfflinePayment()) { "OFFLINE" } else { "ONLINE" }
}

package com.fenvevo.contract.offline.order

import com.fenvevo.contract.offline.models.OfflineOrderModelTransactionInfo

/**
 * Gives the amounts and product of the order being paid offline.
 */
fun interface GetOfflineOrderModelTransactionInfoUseCase {

    /**
     * A fun interface, so a lambda can implement it; the operator lets callers write useCase().
     */
    operator fun invoke(): OfflineOrderModelTransactionInfo
}

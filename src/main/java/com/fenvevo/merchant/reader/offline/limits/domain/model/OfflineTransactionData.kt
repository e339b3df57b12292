/*
 * Input to a limit strategy's isLimitExceeded: stored offline transaction models and a BigDecimal
 * amount.
 */
package com.fenvevo.merchant.reader.offline.limits.domain.model

import com.fenvevo.merchant.reader.offline.storage.entities.SumUpOfflineTransactionModel
import java.math.BigDecimal

data class OfflineTransactionData(
    val transactions: List<SumUpOfflineTransactionModel>,
    val amount: BigDecimal,
)

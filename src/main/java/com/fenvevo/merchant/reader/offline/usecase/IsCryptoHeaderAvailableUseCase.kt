/*
 * Checks whether the card reader holds a usable crypto header and reports the result as an offline
 * validation result.
 */
package com.fenvevo.merchant.reader.offline.usecase

import com.fenvevo.contract.models.TransactionStatus
import com.fenvevo.contract.offline.reader.CardReaderPropertiesContract
import com.fenvevo.merchant.reader.offline.limits.domain.contracts.OfflineValidationResult
import javax.inject.Inject

class IsCryptoHeaderAvailableUseCase @Inject constructor(
    private val readerProperties: CardReaderPropertiesContract,
) {

    operator fun invoke(): OfflineValidationResult {
        val result = readerProperties.cryptoHeader
        // A null header gives null, and null is not equal to false, so null and blank headers both
        // lead to NotValid with Failed status.
        return if (result?.isBlank() == false) {
            OfflineValidationResult.Valid
        } else {
            OfflineValidationResult.NotValid(TransactionStatus.OfflineTransactionStatus.Failed)
        }
    }
}

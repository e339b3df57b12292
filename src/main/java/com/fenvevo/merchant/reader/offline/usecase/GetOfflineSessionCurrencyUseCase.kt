/*
 * Gives the currency code of the offline order model.
 */
package com.fenvevo.merchant.reader.offline.usecase

import com.fenvevo.contract.offline.order.GetOfflineOrderModelTransactionInfoUseCase
import javax.inject.Inject

class GetOfflineSessionCurrencyUseCase @Inject constructor(
    private val getOfflineOrderModelTransactionInfoUseCase: GetOfflineOrderModelTransactionInfoUseCase,
) {
    operator fun invoke(): String {
        // A missing currency code becomes an empty string rather than null.
        return getOfflineOrderModelTransactionInfoUseCase().currencyCode.orEmpty()
    }
}

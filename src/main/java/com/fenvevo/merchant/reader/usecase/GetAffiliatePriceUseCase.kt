/*
 * Subtracts the tip from the amount; for example, 12.0 with a tip of 2.0 gives 10.0.
 */
package com.fenvevo.merchant.reader.usecase

import javax.inject.Inject

class GetAffiliatePriceUseCase @Inject constructor() {
    operator fun invoke(
        amount: Double,
        tip: Double,
    ): Double = amount - tip
}

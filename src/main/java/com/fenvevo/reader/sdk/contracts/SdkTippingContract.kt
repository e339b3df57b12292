/*
 * Offers three tip rates built from the doubles 0.1, 0.15 and 0.2; the getter creates a new list
 * on every read.
 */
package com.fenvevo.reader.sdk.contracts

import com.fenvevo.contract.contracts.TippingContract
import java.math.BigDecimal
import javax.inject.Inject

class SdkTippingContract @Inject constructor() : TippingContract {
    override val tipRates: List<BigDecimal>
        get() = listOf(
            BigDecimal(0.1),
            BigDecimal(0.15),
            BigDecimal(0.2)
        )
}

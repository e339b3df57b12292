/*
 * Asks the TtpClient to show surcharge consent for a cached payment's amount, the surcharge amount
 * and notice text.
 */
package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.cots.aidlservice.TtpDisplaySurchargeConsentResponse
import com.stripe.cots.common.TtpClient
import com.stripe.currency.Amount

private suspend fun TtpClient.displaySurchargeConsentResponse(
    cached: TtpAdapter.CachedPayment,
    amountSurcharge: Amount,
    surchargeConsentNotice: String
): TtpDisplaySurchargeConsentResponse {
    // UX configuration is read from the repository at call time; when none is set, null is passed.
    return displaySurchargeConsent(
        cached.amount,
        amountSurcharge,
        surchargeConsentNotice,
        TapToPayUxConfigurationRepository.getUxConfig()?.toProto()
    )
}

/*
 * Requests PIN entry from the TtpClient for the amount stored in a cached payment and returns the
 * client's response.
 */
package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.cots.aidlservice.TtpCollectPinResponse
import com.stripe.cots.common.TtpClient

private suspend fun TtpClient.collectPinResponse(
    cached: TtpAdapter.CachedPayment
): TtpCollectPinResponse {
    return collectPin(cached.amount)
}

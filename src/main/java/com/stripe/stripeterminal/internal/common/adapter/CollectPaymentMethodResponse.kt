/*
 * Suspending TtpClient extension that passes the collection parameters to collectPaymentMethod and
 * returns the client's response unchanged.
 */
package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.cots.aidlservice.TtpCollectPaymentMethodResponse
import com.stripe.cots.common.TtpClient
import com.stripe.cots.common.TtpCollectionParameters

private suspend fun TtpClient.collectPaymentMethodResponse(
    parameters: TtpCollectionParameters
): TtpCollectPaymentMethodResponse {
    return collectPaymentMethod(parameters)
}

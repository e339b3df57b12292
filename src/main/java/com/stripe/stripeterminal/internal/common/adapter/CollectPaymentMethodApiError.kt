/*
 * Tells the TTP client that collecting a payment method hit an API error.
 */
package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.cots.common.TtpClient

internal suspend fun TtpAdapter.collectPaymentMethodApiError(client: TtpClient) {
    client.onCollectPaymentMethodApiError()
}

/*
 * Passes non-card payment method data to the TTP client's confirmation handler and returns the
 * client's response unchanged.
 */
package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.cots.aidlservice.TtpHandleNonCardPaymentMethodConfirmationResponse
import com.stripe.cots.common.TtpClient
import com.stripe.transaction.NonCardPaymentMethodData

internal suspend fun TtpAdapter.nonCardConfirmationAidlResponse(
    client: TtpClient,
    data: NonCardPaymentMethodData,
): TtpHandleNonCardPaymentMethodConfirmationResponse =
    client.handleNonCardPaymentMethodConfirmationResponse(data)

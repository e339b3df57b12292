/*
 * Forwards a changed charge attempt to the TTP client, suspending until the client call returns.
 */
package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.cots.common.TtpClient
import com.stripe.transaction.ChargeAttempt

internal suspend fun TtpAdapter.chargeAttemptChanged(
    client: TtpClient,
    attempt: ChargeAttempt,
) {
    client.onChargeAttemptChanged(attempt)
}

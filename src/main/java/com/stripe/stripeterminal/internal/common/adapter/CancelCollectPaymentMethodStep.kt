/*
 * Suspending TtpClient extension that asks the client to cancel payment-method collection.
 */
package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.cots.common.TtpClient

private suspend fun TtpClient.cancelCollectPaymentMethodStep() {
    cancelCollectPaymentMethod()
}

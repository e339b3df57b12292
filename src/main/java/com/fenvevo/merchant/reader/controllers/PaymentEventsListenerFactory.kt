/*
 * Chooses which of two injected payment events listeners to hand out: the offline one while an
 * offline session is active, and the online one otherwise.
 */
package com.fenvevo.merchant.reader.controllers

import com.fenvevo.android.logging.Log
import com.fenvevo.merchant.reader.di.hilt.HiltReaderPaymentEventAnnotations
import com.fenvevo.merchant.reader.offline.session.domain.usecase.IsOfflineSessionActiveUseCase
import javax.inject.Inject

internal class PaymentEventsListenerFactory @Inject constructor(
    @HiltReaderPaymentEventAnnotations.OnlinePayment private val paymentEventsOnline: PaymentEventsListener,
    @HiltReaderPaymentEventAnnotations.OfflinePayment private val paymentEventsOffline: PaymentEventsListener,
    private val isOfflineSessionActive: IsOfflineSessionActiveUseCase,
) {
    fun create(): PaymentEventsListener {
        // The session check runs on every create() call, so a session that starts or ends between
        // calls changes the next result; no new listener is built.
        val paymentEventsListener = if (isOfflineSessionActive()) {
            paymentEventsOffline
        } else {
            paymentEventsOnline
        }
        Log.d("Created PaymentEventsListener: ${paymentEventsListener.javaClass.simpleName}")

        return paymentEventsListener
    }
}

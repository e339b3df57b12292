/*
 * Answers whether offline payment events can be handled by asking the payment events contract on
 * every invocation, with nothing cached here.
 */
package com.fenvevo.merchant.reader.offline

import com.fenvevo.contract.contracts.PaymentEventsContract
import com.fenvevo.contract.offline.CanHandleOfflinePaymentEventsUseCaseContract
import javax.inject.Inject

class CanHandleOfflinePaymentEventsUseCase @Inject constructor(
    private val paymentEventsContract: PaymentEventsContract,
) : CanHandleOfflinePaymentEventsUseCaseContract {

    override operator fun invoke(): Boolean {
        return paymentEventsContract.canHandleOfflinePaymentEvents()
    }
}

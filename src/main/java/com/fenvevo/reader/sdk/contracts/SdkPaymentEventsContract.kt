package com.fenvevo.reader.sdk.contracts

import com.fenvevo.contract.contracts.PaymentEventsContract
import javax.inject.Inject

/**
 * No state is kept, so every injected instance gives the same answer.
 */
class SdkPaymentEventsContract @Inject constructor() : PaymentEventsContract {
    /**
     * The SDK offers the integrating app its offline session calls, so it handles offline payment events.
     */
    override fun canHandleOfflinePaymentEvents(): Boolean = true
}

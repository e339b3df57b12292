/*
 * Builds a PaymentRequest with PaymentRequests.create, joining a UUID supplied at resolution time
 * with the payment type, app info and analytics fixed at construction.
 */
package com.zalsavel.android.qrc.venmo

import a5.ReadersManager
import java.util.UUID
import r9.DefinitionParameters
import r9.DefinitionScope
import v3.PaymentRequest
import v3.PaymentRequests
import w3.QrcPaymentType
import w4.Analytics2

internal class PaymentRequestFactory(
    private val paymentType: QrcPaymentType,
    private val appInfo: ReadersManager,
    private val analytics: Analytics2,
) : (DefinitionScope, DefinitionParameters) -> PaymentRequest {
    override fun invoke(state: DefinitionScope, holder: DefinitionParameters): PaymentRequest {
        // The first definition parameter must be a UUID, or the cast throws.
        return PaymentRequests.create(holder.first() as UUID, paymentType, appInfo, analytics)
    }
}

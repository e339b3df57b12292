/*
 * Builds a PaymentSession with PaymentSessions.create, joining a UUID supplied at resolution time
 * with the payment type, app info and analytics fixed at construction.
 */
package com.zalsavel.android.qrc.venmo

import a5.ReadersManager
import java.util.UUID
import r9.DefinitionParameters
import r9.DefinitionScope
import v3.PaymentSession
import v3.PaymentSessions
import w3.QrcPaymentType
import w4.Analytics2

internal class PaymentSessionFactory(
    private val paymentType: QrcPaymentType,
    private val appInfo: ReadersManager,
    private val analytics: Analytics2,
) : (DefinitionScope, DefinitionParameters) -> PaymentSession {
    override fun invoke(state: DefinitionScope, holder: DefinitionParameters): PaymentSession {
        // The first definition parameter must be a UUID, or the cast throws.
        return PaymentSessions.create(holder.first() as UUID, paymentType, appInfo, analytics)
    }
}

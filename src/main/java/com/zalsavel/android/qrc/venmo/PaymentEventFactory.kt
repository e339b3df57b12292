/*
 * Builds a PaymentEvent with PaymentEvents.create, joining a UUID supplied at resolution time with
 * the payment type, app info and analytics fixed at construction.
 */
package com.zalsavel.android.qrc.venmo

import a5.ReadersManager
import java.util.UUID
import r9.DefinitionParameters
import r9.DefinitionScope
import v3.PaymentEvent
import v3.PaymentEvents
import w3.QrcPaymentType
import w4.Analytics2

internal class PaymentEventFactory(
    private val paymentType: QrcPaymentType,
    private val appInfo: ReadersManager,
    private val analytics: Analytics2,
) : (DefinitionScope, DefinitionParameters) -> PaymentEvent {
    override fun invoke(state: DefinitionScope, holder: DefinitionParameters): PaymentEvent {
        // The first definition parameter must be a UUID, or the cast throws.
        return PaymentEvents.create(holder.first() as UUID, paymentType, appInfo, analytics)
    }
}

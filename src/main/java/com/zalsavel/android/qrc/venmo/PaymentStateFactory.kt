/*
 * Builds a v3.PaymentState with PaymentStates.create from a UUID supplied at resolution time plus
 * the constructor's payment type, app info and analytics.
 */
package com.zalsavel.android.qrc.venmo

import a5.ReadersManager
import java.util.UUID
import r9.DefinitionParameters
import r9.DefinitionScope
import w3.QrcPaymentType
import w4.Analytics2

internal class PaymentStateFactory(
    private val paymentType: QrcPaymentType,
    private val appInfo: ReadersManager,
    private val analytics: Analytics2,
) : (DefinitionScope, DefinitionParameters) -> v3.PaymentState {
    override fun invoke(state: DefinitionScope, holder: DefinitionParameters): v3.PaymentState {
        // The first definition parameter must be a UUID, or the cast throws.
        return v3.PaymentStates.create(holder.first() as UUID, paymentType, appInfo, analytics)
    }
}

/*
 * Starts a gift card operation of a given type and brand, receives its events, and resets.
 */
package com.stripe.giftcards

import com.stripe.currency.Amount

internal interface GiftCardOperationStateMachine : GiftCardEventReceiver {

    fun startOperation(
        operationType: GiftCardOperationType,
        brand: GiftCardBrand,
        amount: Amount? = null
    )

    fun reset()
}

/*
 * On entry, replaces the finished operation's data with a bare CHECK_BALANCE record of UNKNOWN
 * brand, then drops to EMPTY so startOperation is accepted again.
 */
package com.stripe.giftcards

internal class FinishedHandler(eventDelegate: GiftCardEventDelegate) :
    GiftCardOperationStateHandler(GiftCardOperationState.FINISHED, eventDelegate) {
    override fun onEnter(current: GiftCardOperationData?, from: GiftCardOperationState?) {
        super.onEnter(current, from)
        updateDataWithoutCallback(
            GiftCardOperationData(
                operationType = GiftCardOperationType.CHECK_BALANCE,
                brand = GiftCardBrand.UNKNOWN,
            )
        )
        transitionTo(GiftCardOperationState.EMPTY)
    }
}

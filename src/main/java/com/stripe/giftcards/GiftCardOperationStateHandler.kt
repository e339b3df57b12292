/*
 * Applies one finishing rule to every gift card state: an update carrying a result, or a merchant
 * cancel the kernel confirmed, moves to FINISHED; any other update goes to onProcessDataUpdate.
 */
package com.stripe.giftcards

import com.stripe.statemachine.StateMachine

internal abstract class GiftCardOperationStateHandler(
    state: GiftCardOperationState,
    val eventDelegate: GiftCardEventDelegate
) : StateMachine.StateHandler<GiftCardOperationState, GiftCardOperationData>(state) {

    final override fun onUpdate(new: GiftCardOperationData, old: GiftCardOperationData?) {
        super.onUpdate(new, old)
        if (new.operationResult != null) {
            transitionTo(GiftCardOperationState.FINISHED)
        } else if (new.isMerchantCancelled && new.kernelConfirmedCancel) {
            transitionTo(GiftCardOperationState.FINISHED)
        } else {
            onProcessDataUpdate(new = new, old = old)
        }
    }

    open fun onProcessDataUpdate(
        new: GiftCardOperationData,
        old: GiftCardOperationData?
    ) {
    }
}

/*
 * Handles the wait for a swipe. On entry it shows the brand's prompt, picked from any earlier
 * swipe error. On updates it shows the retry prompt or moves on once a swipe has landed.
 */
package com.stripe.giftcards

internal class AwaitingCardSwipeHandler(
    eventDelegate: GiftCardEventDelegate,
) : GiftCardOperationStateHandler(GiftCardOperationState.AWAITING_CARD_SWIPE, eventDelegate) {
    override fun onEnter(current: GiftCardOperationData?, from: GiftCardOperationState?) {
        super.onEnter(current, from)
        current?.let {
            eventDelegate.showSwipePrompt(it.brand, it.swipeError.toSwipePrompt())
        }
    }

    override fun onProcessDataUpdate(new: GiftCardOperationData, old: GiftCardOperationData?) {
        // This fires only on the change into TRY_AGAIN, so repeated TRY_AGAIN errors don't show
        // the prompt again.
        if (
            new.swipeError == GiftCardSwipeError.TRY_AGAIN &&
            old?.swipeError != GiftCardSwipeError.TRY_AGAIN
        ) {
            eventDelegate.showSwipePrompt(new.brand, GiftCardSwipePrompt.TRY_AGAIN)
        }
        // onMagStripeSwipe sets both of these at once. The track data is checked in
        // EXECUTING_OPERATION, not here.
        if (new.encryptedTrackData != null && !new.isWaitingForCard) {
            transitionTo(GiftCardOperationState.EXECUTING_OPERATION)
        }
    }
}

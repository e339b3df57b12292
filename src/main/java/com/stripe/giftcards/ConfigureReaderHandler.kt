/*
 * Asks the reader to get ready for a swipe on entry. It then moves to AWAITING_CARD_SWIPE once a
 * data update sets isWaitingForCard.
 */
package com.stripe.giftcards

internal class ConfigureReaderHandler(
    eventDelegate: GiftCardEventDelegate,
) : GiftCardOperationStateHandler(GiftCardOperationState.CONFIGURE_READER, eventDelegate) {
    override fun onEnter(current: GiftCardOperationData?, from: GiftCardOperationState?) {
        super.onEnter(current, from)
        eventDelegate.configureReaderForSwipe()
    }

    override fun onProcessDataUpdate(new: GiftCardOperationData, old: GiftCardOperationData?) {
        super.onProcessDataUpdate(new, old)
        // onWaitingForCardSwipe sets this flag while this state is current.
        if (new.isWaitingForCard) {
            transitionTo(GiftCardOperationState.AWAITING_CARD_SWIPE)
        }
    }
}

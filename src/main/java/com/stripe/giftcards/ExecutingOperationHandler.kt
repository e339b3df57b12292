/*
 * On entering EXECUTING_OPERATION, checks the swiped track data. If it is usable, the handler
 * shows processing and asks the event delegate to run the operation. If not, it sends the
 * operation back to reader setup as a bad swipe.
 */
package com.stripe.giftcards

internal class ExecutingOperationHandler(
    eventDelegate: GiftCardEventDelegate,
) : GiftCardOperationStateHandler(GiftCardOperationState.EXECUTING_OPERATION, eventDelegate) {
    override fun onEnter(current: GiftCardOperationData?, from: GiftCardOperationState?) {
        super.onEnter(current, from)
        current?.let {
            val trackData = it.encryptedTrackData
            // Missing data, or a blank encrypted track or KSN, gets the same BAD_SWIPE reset that
            // restartOperation performs.
            if (trackData == null || trackData.encryptedTrack2.isBlank() || trackData.ksn.isBlank()) {
                updateDataWithoutCallback(
                    it.copy(
                        isWaitingForCard = false,
                        swipeError = GiftCardSwipeError.BAD_SWIPE,
                        encryptedTrackData = null,
                    )
                )
                transitionTo(GiftCardOperationState.CONFIGURE_READER)
                return
            }
            eventDelegate.showProcessing(it)
            eventDelegate.requestExecuteOperation(
                encryptedTrack2 = trackData.encryptedTrack2,
                ksn = trackData.ksn,
                operationType = it.operationType,
                brand = it.brand,
                loadAmount = it.loadAmount,
            )
        }
    }
}

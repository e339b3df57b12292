package com.stripe.giftcards

import com.stripe.currency.Amount

/**
 * Snapshot of one gift card operation passed between state handlers. A non-null operationResult
 * moves any handler to FINISHED, whatever the other fields hold.
 */
internal data class GiftCardOperationData(
    val operationType: GiftCardOperationType,
    val brand: GiftCardBrand,
    val loadAmount: Amount? = null,
    val isWaitingForCard: Boolean = false,
    val swipeError: GiftCardSwipeError? = null,
    val encryptedTrackData: GiftCardEncryptedTrackData? = null,
    val recoverableFailureReason: GiftCardOperationFailureReason? = null,
    val operationResult: GiftCardOperationResult? = null,
    val isMerchantCancelled: Boolean = false,
    // Together with isMerchantCancelled, lets the state handlers
    // move the operation to the FINISHED state.
    val kernelConfirmedCancel: Boolean = false
)

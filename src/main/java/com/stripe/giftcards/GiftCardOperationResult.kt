/*
 * Models how a gift card operation ended as a sealed hierarchy.
 */
package com.stripe.giftcards

import com.stripe.currency.Amount

internal sealed class GiftCardOperationResult {

    /**
     * Only the operation type is required; reason defaults to UNKNOWN and the failing state to
     * EMPTY.
     */
    data class Failure(
        val reason: GiftCardOperationFailureReason = GiftCardOperationFailureReason.UNKNOWN,
        val failedAtState: GiftCardOperationState = GiftCardOperationState.EMPTY,
        val operationType: GiftCardOperationType,
        val remainingBalance: Amount? = null
    ) : GiftCardOperationResult()
}

/*
 * Turns the state that follows account selection into a log outcome and tags. Called as a function
 * on a tag map, it picks success or failure from nextState, tags how the account was chosen, adds
 * a failure reason only on failure, and returns the same map it was given.
 */
package com.stripe.paymentcollection.metrics

import com.stripe.loggingmodels.Outcome
import com.stripe.paymentcollection.CancelReason
import com.stripe.paymentcollection.PaymentCollectionData
import com.stripe.paymentcollection.PaymentCollectionState

/**
 * Generates close log data for account selection, parameterised by ([PaymentCollectionData], [PaymentCollectionState])
 */
internal class AccountSelectionCloseLog(
    private val data: PaymentCollectionData,
    private val nextState: PaymentCollectionState
) : (MutableMap<String, String?>) -> Pair<Outcome, MutableMap<String, String?>> {

    override fun invoke(tagMap: MutableMap<String, String?>): Pair<Outcome, MutableMap<String, String?>> {
        val actionType = if (data.shouldAutoSelectAccount) ActionType.AUTOMATIC else ActionType.CUSTOMER_INPUT

        // Only a move to PROCESSING counts as success; CANCEL, PREPARE_TO_COLLECT_AGAIN and every
        // other state are failures, each paired with a reason.
        val (result, failureReason) = when (nextState) {
            PaymentCollectionState.PROCESSING -> Result.SUCCESS to null
            // A null cancel reason maps to UNKNOWN, and as this when has no else branch, each new
            // CancelReason value must get its own mapping here.
            PaymentCollectionState.CANCEL -> Result.FAILURE to when (data.cancelReason) {
                null -> AccountSelectionFailureReason.UNKNOWN
                CancelReason.MERCHANT_CANCELLED -> AccountSelectionFailureReason.MERCHANT_CANCELLED
                CancelReason.HARDWARE_CANCELLED -> AccountSelectionFailureReason.HARDWARE_CANCELLED
                CancelReason.CUSTOMER_CANCELLED -> AccountSelectionFailureReason.CUSTOMER_CANCELLED
            }
            PaymentCollectionState.PREPARE_TO_COLLECT_AGAIN ->
                Result.FAILURE to AccountSelectionFailureReason.COLLECTION_FAILURE
            else -> Result.FAILURE to AccountSelectionFailureReason.UNKNOWN
        }
        tagMap[ActionType::class.itemReadableName()] = actionType.name
        // On success nothing is written under the failure-reason key, so an entry already in the
        // map under that key is left as it was.
        failureReason?.let {
            tagMap[AccountSelectionFailureReason::class.itemReadableName()] = failureReason.name
        }
        // The returned map is the caller's own instance after the writes above.
        return result.toOutcome() to tagMap
    }
}

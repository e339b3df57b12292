/*
 * Maps the state reached after application selection to a log outcome and tags. It works like the
 * account-selection log: nextState decides success or failure, the action type is tagged from the
 * auto-select flag, and a failure reason is added only when there is one. The passed tag map is
 * written into and returned.
 */
package com.stripe.paymentcollection.metrics

import com.stripe.loggingmodels.Outcome
import com.stripe.paymentcollection.CancelReason
import com.stripe.paymentcollection.PaymentCollectionData
import com.stripe.paymentcollection.PaymentCollectionState

/**
 * Generates close log data for application selection,
 * parameterised by ([PaymentCollectionData], [PaymentCollectionState])
 */
internal class ApplicationSelectionCloseLog(
    private val data: PaymentCollectionData,
    private val nextState: PaymentCollectionState
) : (MutableMap<String, String?>) -> Pair<Outcome, MutableMap<String, String?>> {

    override fun invoke(tagMap: MutableMap<String, String?>): Pair<Outcome, MutableMap<String, String?>> {
        val actionType = if (data.shouldAutoSelectApplication) ActionType.AUTOMATIC else ActionType.CUSTOMER_INPUT

        // Success means moving on to LANGUAGE_SELECTION; any other state is a failure. For
        // example, a move to PROCESSING, which is not matched here, falls to else and yields
        // FAILURE with UNKNOWN.
        val (result, failureReason) = when (nextState) {
            PaymentCollectionState.LANGUAGE_SELECTION -> Result.SUCCESS to null
            // With cancelReason null the reason is UNKNOWN; otherwise each cancel cause maps to
            // the reason with the same name.
            PaymentCollectionState.CANCEL -> Result.FAILURE to when (data.cancelReason) {
                null -> ApplicationSelectionFailureReason.UNKNOWN
                CancelReason.MERCHANT_CANCELLED -> ApplicationSelectionFailureReason.MERCHANT_CANCELLED
                CancelReason.HARDWARE_CANCELLED -> ApplicationSelectionFailureReason.HARDWARE_CANCELLED
                CancelReason.CUSTOMER_CANCELLED -> ApplicationSelectionFailureReason.CUSTOMER_CANCELLED
            }
            PaymentCollectionState.PREPARE_TO_COLLECT_AGAIN ->
                Result.FAILURE to ApplicationSelectionFailureReason.COLLECTION_FAILURE
            else -> Result.FAILURE to ApplicationSelectionFailureReason.UNKNOWN
        }
        tagMap[ActionType::class.itemReadableName()] = actionType.name
        // When the result is SUCCESS the reason is null, so only the action-type tag is added.
        failureReason?.let {
            tagMap[ApplicationSelectionFailureReason::class.itemReadableName()] = failureReason.name
        }
        return result.toOutcome() to tagMap
    }
}

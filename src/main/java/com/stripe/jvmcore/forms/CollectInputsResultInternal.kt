package com.stripe.jvmcore.forms

import com.stripe.proto.api.sdk.QueryCollectInputsResponse

/**
 * Represents a successful or failed result of a Collect Inputs flow.
 */
sealed interface CollectInputsResultInternal {

    /**
     * Collect inputs completes successfully.
     */
    data class Success(
        val collectInputsSuccessfullyCompleted: QueryCollectInputsResponse.SuccessfullyCompleted,
    ) : CollectInputsResultInternal

    /**
     * Collect inputs fails; [errorMessage] describes the failure.
     */
    sealed interface Failure : CollectInputsResultInternal {
        /**
         * Every failure subtype carries a message, so callers can report a failure without
         * matching on its kind; the subtype alone classifies the cause.
         */
        val errorMessage: String


        /**
         * When the merchant cancels the flow.
         */
        data class MerchantCancelled(override val errorMessage: String) : Failure

        /**
         * When a method or its parameters are not supported.
         */
        data class Unsupported(override val errorMessage: String) : Failure

        /**
         * When parameters are invalid or missing.
         */
        data class InvalidParameter(override val errorMessage: String) : Failure

        /**
         * When the flow times out.
         */
        data class Timeout(override val errorMessage: String) : Failure

        /**
         * When an internal application or state error occurs.
         */
        data class ApplicationError(override val errorMessage: String) : Failure
    }
}

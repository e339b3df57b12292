/*
 * Turns the result of a payment retrieval into exactly one callback: a successful outcome passes
 * the payment to onSuccess, and a failed outcome forwards its RetrievalFailure to onFailure.
 */
package com.zalsavel.android.qrc.refund

import com.zalsavel.android.core.data.result.Failure
import com.zalsavel.android.core.data.result.Result
import com.zalsavel.android.core.data.result.Success
import payments.QrcPayment
import refunds.RetrievalFailure
import remote.RetrievalOutcome

internal class RetrievalResultHandler(
        private val onSuccess: (QrcPayment) -> Unit,
        private val onFailure: (RetrievalFailure) -> Unit
) : ((Result<RetrievalOutcome, Throwable>) -> Unit) {

    override fun invoke(result: Result<RetrievalOutcome, Throwable>) {
        // When the call itself fails, the Throwable is not passed on; onFailure receives a new
        // RetrievalFailure.Error.
        when (result) {
            is Success -> {
                when (val outcome = result.value) {
                    is RetrievalOutcome.RetrievalOutcomeSuccess -> onSuccess(outcome.request)
                    is RetrievalOutcome.RetrievalOutcomeFailure -> onFailure(outcome.failure)
                }
            }
            is Failure -> onFailure(RetrievalFailure.Error())
        }
    }
}

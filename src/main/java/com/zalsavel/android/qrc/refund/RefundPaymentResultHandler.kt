/*
 * Turns the result of a refund call into exactly one callback: a successful outcome passes its
 * payment to onSuccess, and a failed outcome passes its failure to onFailure.
 */
package com.zalsavel.android.qrc.refund

import com.zalsavel.android.core.data.result.Failure
import com.zalsavel.android.core.data.result.Result
import com.zalsavel.android.core.data.result.Success
import payments.QrcPayment
import refunds.RefundFailure
import remote.RefundOutcome

internal class RefundPaymentResultHandler(
        private val onSuccess: (QrcPayment) -> Unit,
        private val onFailure: (RefundFailure) -> Unit
) : (Result<RefundOutcome, Throwable>) -> Unit {

    override fun invoke(result: Result<RefundOutcome, Throwable>) {
        // A Failure from the call itself does not pass on its Throwable; onFailure gets a new
        // RefundFailure.Error instead.
        when (result) {
            is Success -> {
                when (val outcome = result.value) {
                    is RefundOutcome.RefundOutcomeSuccess -> onSuccess(outcome.request)
                    is RefundOutcome.RefundOutcomeFailure -> onFailure(outcome.failure)
                }
            }
            is Failure -> onFailure(RefundFailure.Error())
        }
    }
}

/*
 * Starts a refund for a retrieved payment: each call creates a fresh operation from the manager
 * for the stored reference, and the outcome goes to a RefundPaymentResultHandler that wraps both
 * callbacks.
 */
package com.zalsavel.android.qrc.refund

import payments.QrcPayment
import refunds.RefundFailure
import refunds.RefundManager
import refunds.RefundType

internal class RefundPaymentRequestHandler(
        private val manager: RefundManager,
        private val refundReference: String,
        private val refundType: RefundType,
        private val onSuccess: (QrcPayment) -> Unit,
        private val onFailure: (RefundFailure) -> Unit
) : ((QrcPayment) -> Unit) {

    override fun invoke(request: QrcPayment) {
        // A full refund sends the payment's own amount, while a partial one sends the amount held
        // by the refund type.
        manager.createOperation(refundReference).refund(
                request.getRefundReference(),
                when (refundType) {
                    is RefundType.FullRefund -> request.amount
                    is RefundType.PartialRefund -> refundType.amount
                },
                RefundPaymentResultHandler(onSuccess, onFailure)
        )
    }
}

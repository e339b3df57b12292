/*
 * Adapts retrieval failures to the refund failure callback, reporting every kind as a new
 * RefundFailure.Unknown.
 */
package com.zalsavel.android.qrc.refund

import refunds.RefundFailure
import refunds.RetrievalFailure

internal class RefundRetrievalFailureHandler(
        private val onFailure: (RefundFailure) -> Unit
) : ((RetrievalFailure) -> Unit) {

    override fun invoke(failure: RetrievalFailure) {
        onFailure(RefundFailure.Unknown())
    }
}

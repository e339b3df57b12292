/*
 * Supplies the view model's reporterParameter, read at each call, as a one-element parameter list.
 */
package com.zalsavel.android.qrc.paypal.ui.payment

import d4.PayPalPaymentViewModel

class TransactionReporterList(private val viewModel: PayPalPaymentViewModel) : () -> List<*> {
    override fun invoke(): List<*> {
        return listOf(viewModel.reporterParameter)
    }
}

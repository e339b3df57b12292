/*
 * Each invoke returns a one-element list holding the view model's current commandSender.
 */
package com.zalsavel.android.qrc.venmo.ui.payment

import viewmodel.VenmoQrcPaymentViewModel

internal class PaymentInfoReporterProvider(private val viewModel: VenmoQrcPaymentViewModel) : () -> List<Any> {
    override fun invoke() = listOf(viewModel.commandSender)
}

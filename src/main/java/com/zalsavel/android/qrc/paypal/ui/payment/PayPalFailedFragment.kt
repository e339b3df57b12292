/*
 * Shows the PayPal failure screen on top of the shared failed-screen base. It fills in fixed texts
 * and sends dismissal to the payment view model that it shares with the activity.
 */
package com.zalsavel.android.qrc.paypal.ui.payment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.zalsavel.android.qrc.ui.payment.FailedFragment
import d4.PayPalFailedFragmentResources
import d4.PayPalPaymentViewModel
import k4.FailedFragmentResources

class PayPalFailedFragment : FailedFragment() {
    private val viewModel: PayPalPaymentViewModel by viewModels(ownerProducer = { requireActivity() })
    private val failedResources: FailedFragmentResources = PayPalFailedFragmentResources

    override fun onDismiss() {
        viewModel.onDismiss()
    }

    override fun getTexts(): FailedFragmentResources = failedResources

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the state once, when the view is made; the screen does not observe later changes.
        updateState(viewModel.state.value)
    }
}

/*
 * Hosts the PayPal payment screens. The base class asks it for the loading, info, QR code and
 * failed fragments and for its texts, while a PayPalPaymentObserver follows the shared payment
 * state. Back presses also clear any pending action in the view model.
 */
package com.zalsavel.android.qrc.paypal.ui.payment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.zalsavel.android.qrc.ui.payment.FailedFragment
import com.zalsavel.android.qrc.ui.payment.InfoFragment
import com.zalsavel.android.qrc.ui.payment.LoadingFragment
import d4.PayPalPaymentObserver
import d4.PayPalPaymentResources
import d4.PayPalPaymentViewModel
import k4.PaymentFragmentBase
import k4.PaymentFragmentResources
import k4.QrCodeFragmentBase

class PayPalQrcPaymentFragment : PaymentFragmentBase() {
    private val viewModel: PayPalPaymentViewModel by viewModels(ownerProducer = { requireActivity() })
    private val paymentResources: PaymentFragmentResources = PayPalPaymentResources
    private val observer = PayPalPaymentObserver(this)

    override fun createLoadingFragment(): LoadingFragment = PayPalLoadingFragment()

    override fun createInfoFragment(): InfoFragment = PayPalInfoFragment()

    override fun createQrCodeFragment(): QrCodeFragmentBase =
        PayPalQrCodeFragment()

    override fun createFailedFragment(): FailedFragment =
        PayPalFailedFragment()

    override fun getTexts(): PaymentFragmentResources = paymentResources

    override fun onBackPressed() {
        super.onBackPressed()
        // Read before consume, so the navigation below depends on whether an action was pending
        // before it was consumed.
        var isRequestPending = false

        // A pending action is consumed first, then the screen navigates back.
        viewModel.apply {
            isRequestPending = pendingAction().isPending()
            if (isRequestPending) {
                pendingAction().consume()
            }
        }

        // With nothing pending, only the base class handles the back press.
        if (isRequestPending) {
            navigateBack()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed on the view lifecycle, so each recreated view registers once and the old
        // observations end.
        viewModel.state.observe(viewLifecycleOwner, observer)
    }
}

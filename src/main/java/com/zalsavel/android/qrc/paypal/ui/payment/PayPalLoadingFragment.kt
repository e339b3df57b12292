/*
 * Drives the PayPal loading screen from the shared payment state. Fixed messages come from
 * PayPalLoadingResources, and state changes go to a PayPalLoadingObserver built for this fragment.
 */
package com.zalsavel.android.qrc.paypal.ui.payment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.zalsavel.android.qrc.ui.payment.LoadingFragment
import d4.PayPalLoadingObserver
import d4.PayPalLoadingResources
import d4.PayPalPaymentViewModel
import k4.LoadingFragmentResources

class PayPalLoadingFragment : LoadingFragment() {
    private val viewModel: PayPalPaymentViewModel by viewModels(ownerProducer = { requireActivity() })
    private val observer = PayPalLoadingObserver(this)
    private val loadingResources: LoadingFragmentResources = PayPalLoadingResources

    override fun getMessages(): LoadingFragmentResources = loadingResources

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so observation stops when the view is destroyed and starts
        // afresh with each new view.
        viewModel.state.observe(viewLifecycleOwner, observer)
    }
}

/*
 * Shows the failed-payment screen for Venmo by giving the shared failed-screen base Venmo texts
 * and sending dismissal to the payment view model that all screens of the activity share.
 */
package com.zalsavel.android.qrc.venmo.ui.payment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.zalsavel.android.qrc.ui.payment.FailedFragment
import qrcpayment.FailedFragmentResources
import venmopayment.VenmoFailedResources
import venmopayment.VenmoQrcPaymentViewModel

class VenmoFailedFragment : FailedFragment() {

    override val texts: FailedFragmentResources = VenmoFailedResources

    private val viewModel: VenmoQrcPaymentViewModel by activityViewModels()

    override fun onDismiss() = viewModel.dismiss()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Renders the state held at this moment only once, because this fragment does not observe
        // later state changes.
        updateState(viewModel.state.value)
    }
}

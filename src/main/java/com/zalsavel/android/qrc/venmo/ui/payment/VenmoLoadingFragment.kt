/*
 * Shows the Venmo loading screen with Venmo messages and reacts to the shared payment view model's
 * state through a VenmoLoadingObserver bound to this fragment.
 */
package com.zalsavel.android.qrc.venmo.ui.payment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.zalsavel.android.qrc.ui.payment.LoadingFragment
import qrcpayment.PayPalLoadingFragmentResources
import venmopayment.VenmoLoadingObserver
import venmopayment.VenmoLoadingResources
import venmopayment.VenmoQrcPaymentViewModel

class VenmoLoadingFragment : LoadingFragment() {

    override val messages: PayPalLoadingFragmentResources = VenmoLoadingResources

    private val viewModel: VenmoQrcPaymentViewModel by activityViewModels()

    /**
     * Created once per fragment instance and reused each time the view is recreated.
     */
    private val liveDataObserver = VenmoLoadingObserver(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not end up with two registrations.
        viewModel.state.observe(viewLifecycleOwner, liveDataObserver)
    }

    companion object {
        const val REQUEST_CODE = 0
    }

}

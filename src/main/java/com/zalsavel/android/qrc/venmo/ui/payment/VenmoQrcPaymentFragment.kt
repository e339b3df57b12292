/*
 * Acts as the Venmo payment container. It supplies Venmo resources and factory methods, so the
 * base builds the Venmo failed, info, loading and QR code screens. It observes the shared payment
 * view model through VenmoQrcPaymentFragmentObserver. When a payment starts while requirements are
 * still marked pending, it clears that mark and restarts the payment.
 */
package com.zalsavel.android.qrc.venmo.ui.payment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.zalsavel.android.qrc.ui.payment.FailedFragment
import com.zalsavel.android.qrc.ui.payment.InfoFragment
import com.zalsavel.android.qrc.ui.payment.LoadingFragment
import qrcpayment.PaymentFragmentBase
import qrcpayment.PaymentFragmentResources
import qrcpayment.QrCodeFragmentBase
import venmopayment.VenmoPaymentResources
import venmopayment.VenmoQrcPaymentFragmentObserver
import venmopayment.VenmoQrcPaymentViewModel

class VenmoQrcPaymentFragment : PaymentFragmentBase() {

    override val fragmentResources: PaymentFragmentResources = VenmoPaymentResources
    override fun createFailedFragment(): FailedFragment = VenmoFailedFragment()

    override fun createInfoFragment(): InfoFragment = VenmoInfoFragment()

    override fun createLoadingFragment(): LoadingFragment = VenmoLoadingFragment()

    override fun createQrCodeFragment(): QrCodeFragmentBase = VenmoQrCodeFragment()

    private val viewModel: VenmoQrcPaymentViewModel by activityViewModels()

    /**
     * the observer that is subscribing to the view model events and forwarding them
     */
    private val paymentObserver = VenmoQrcPaymentFragmentObserver(this)

    override fun onPaymentStarted() {
        // The base handling runs first, before any restart is decided here.
        super.onPaymentStarted()
        with(viewModel) {
            // Clearing the pending mark before restarting means that a later onPaymentStarted call
            // does not restart again unless requirements are marked pending anew.
            when (requirements.isPending()) {
                true -> {
                    requirements.clearPending()
                    restartPayment()
                }
                // When nothing is pending, the payment that just started continues unchanged.
                false -> Unit //nothing to do
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so state updates reach only a live view and are registered
        // once per view.
        viewModel.state.observe(viewLifecycleOwner, paymentObserver)
    }

    companion object {
        const val REQUEST_CODE = 0
    }

}

/*
 * Shows the Venmo QR code screen. State from the shared payment view model reaches this fragment
 * through VenmoQrCodeObserver. updateState asks the view model for a bitmap built from the content
 * view id and the QR string, then puts it in the base's image view.
 */
package com.zalsavel.android.qrc.venmo.ui.payment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import qrcpayment.QrCodeFragmentBase
import qrcpayment.QrCodeFragmentResources
import qrcpayment.QrCodeScreenState
import venmopayment.VenmoQrCodeObserver
import venmopayment.VenmoQrCodeResources
import venmopayment.VenmoQrcPaymentViewModel

class VenmoQrCodeFragment : QrCodeFragmentBase() {

    /**
     * Each call replaces the current image with a newly built bitmap, so the latest state received
     * is the one that is displayed.
     */
    override fun updateState(
        qrCodeValue: QrCodeScreenState.QrCodeValue,
        contentView: Int
    ) = qrCodeView().setImageBitmap(viewModel.createQrCode(contentView, qrCodeValue.value))


    override val fragmentResources: QrCodeFragmentResources = VenmoQrCodeResources

    private val viewModel: VenmoQrcPaymentViewModel by activityViewModels()

    /**
     * the observer that is subscribing to the view model events and forwarding  them
     * to the fragment (this class)
     */
    private val liveDataObserver = VenmoQrCodeObserver(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle, so updates stop once the view is destroyed and are not
        // registered twice when it is recreated.
        viewModel.state.observe(viewLifecycleOwner, liveDataObserver)
    }

    companion object {
        const val REQUEST_CODE = 0
    }

}

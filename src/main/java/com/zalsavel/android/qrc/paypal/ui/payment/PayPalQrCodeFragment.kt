/*
 * Shows the PayPal QR code screen. The shared payment state goes to an UnattendedQrcObserver, and
 * when the base class asks for a code, the view model draws the bitmap.
 */
package com.zalsavel.android.qrc.paypal.ui.payment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import co.galvotor.kiosk.activity.unattended.UnattendedQrcObserver
import d4.PayPalPaymentViewModel
import d4.PayPalQrCodeResources
import k4.QrCodeFragmentBase
import k4.QrCodeFragmentResources
import k4.QrCodeScreenState

class PayPalQrCodeFragment : QrCodeFragmentBase() {
    private val viewModel: PayPalPaymentViewModel by viewModels(ownerProducer = { requireActivity() })
    private val qrResources: QrCodeFragmentResources = PayPalQrCodeResources
    private val observer = UnattendedQrcObserver(this, 1)

    override fun getTexts(): QrCodeFragmentResources = qrResources

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.state.observe(viewLifecycleOwner, observer)
    }

    override fun showQrCode(state: QrCodeScreenState.QrCodeValue, size: Int) {
        // The bitmap is made at the size the base class passes, from the state's content, and
        // replaces whatever image the view held.
        qrImageView().setImageBitmap(viewModel.createQrBitmap(size, state.content))
    }
}

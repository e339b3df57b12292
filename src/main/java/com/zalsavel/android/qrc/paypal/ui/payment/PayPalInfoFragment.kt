/*
 * Supplies the PayPal info screen. Its texts, link intents and analytics all come from the
 * activity-scoped PayPalPaymentViewModel, and each creation and destruction of the view is
 * reported to analytics as a matching pair.
 */
package com.zalsavel.android.qrc.paypal.ui.payment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import co.galvotor.kiosk.R
import com.zalsavel.android.qrc.ui.activation.QrcLinkType
import com.zalsavel.android.qrc.ui.payment.InfoFragment
import d4.PayPalPaymentViewModel
import k4.InfoFragmentResources

class PayPalInfoFragment : InfoFragment() {
    private val viewModel: PayPalPaymentViewModel by viewModels(ownerProducer = { requireActivity() })
    /**
     * Built on first use, so it must be read while the fragment is attached for getString to work.
     * The link texts are the ones the view model holds at that moment, and later changes are not
     * picked up.
     */
    private val infoResources: InfoFragmentResources by lazy {
        InfoFragmentResources(
            infoTitle = getString(R.string.paypal_qrc_payment_method_name),
            infoInstructionsTitle = getString(R.string.paypal_qrc_payment_info_lean_more_title),
            firstInfoText = getString(R.string.paypal_qrc_payment_info_lean_more_step_1),
            secondInfoText = getString(R.string.paypal_qrc_payment_info_lean_more_step_2),
            thirdInfoText = getString(R.string.paypal_qrc_payment_info_lean_more_step_3),
            linkTextA = viewModel.linkTexts.value.linkTextA(),
            linkTextB = viewModel.linkTexts.value.linkTextB()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.analytics().onViewCreated()
    }

    override fun getTexts(): InfoFragmentResources = infoResources

    /**
     * Returns whatever intent the view model gives for the link type, which may be null.
     */
    override fun getLinkIntent(type: QrcLinkType): Intent? = viewModel.linkIntent(type)

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.analytics().onViewDestroyed()
    }
}

/*
 * Shows the Venmo "learn more" screen by filling the shared info-screen base with Venmo strings.
 * Link intents come from the activity-scoped payment view model. The view model's info lifecycle
 * is attached and detached in step with this fragment's view.
 */
package com.zalsavel.android.qrc.venmo.ui.payment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import co.galvotor.kiosk.R
import com.zalsavel.android.qrc.ui.activation.QrcLinkType
import com.zalsavel.android.qrc.ui.payment.InfoFragment
import qrcpayment.PayPalInfoResources
import venmopayment.VenmoQrcPaymentViewModel

class VenmoInfoFragment : InfoFragment() {

    /**
     * Lazy, because getString needs the fragment to be attached to a context, and building these
     * strings when the fragment is constructed would throw.
     */
    override val texts: PayPalInfoResources by lazy {
        PayPalInfoResources(
            methodName = getString(R.string.venmo_qrc_payment_method_name),
            title = getString(R.string.venmo_qrc_payment_info_lean_more_title),
            learnMore1 = getString(R.string.venmo_qrc_payment_info_lean_more_step_1),
            learnMore2 = getString(R.string.venmo_qrc_payment_info_lean_more_step_2),
            learnMore3 = getString(R.string.venmo_qrc_payment_info_lean_more_step_3),
            body = getString(R.string.venmo_qrc_payment_info_lean_more_body),
            body2 = getString(R.string.venmo_qrc_payment_info_lean_more_body_2)
        )
    }

    private val viewModel: VenmoQrcPaymentViewModel by activityViewModels()

    /**
     * The view model decides which intent, if any, belongs to each link type.
     */
    override fun getLinkIntent(type: QrcLinkType): Intent? = viewModel.getLinkIntent(type)

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with attach in onViewCreated, so the info lifecycle follows the view's lifetime
        // rather than the fragment's, and each view creation is balanced by one detach.
        viewModel.infoLifecycle().detach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.infoLifecycle().attach()
    }
}

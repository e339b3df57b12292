/*
 * Hosts the Venmo QR payment flow. It owns the payment view model, which is built from the
 * intent's checkout params and reference id, and the fragments obtain this same instance with
 * activityViewModels. On creation it observes the view model's state and registers a listener for
 * requirement results. It then shows a requirements screen for authentication, fine location
 * permission and enabled location under the payment scope. Starting the payment is delegated to
 * the view model.
 */
package com.zalsavel.android.qrc.venmo.ui.payment

import android.os.Bundle
import androidx.activity.viewModels
import checkout.PayPalCheckoutParams
import com.zalsavel.android.commons.network.Scope
import com.torlatro.android.sdk.core.requirements.Requirement
import com.torlatro.android.sdk.core.requirements.RequirementsFragment
import qrcpayment.PaymentActivityBase
import qrcpayment.PaymentFragmentBase
import venmopayment.RequirementsResultListener
import venmopayment.VenmoQrcPaymentObserver
import venmopayment.VenmoQrcPaymentViewModel

open class VenmoQrcPaymentActivity : PaymentActivityBase() {

    /**
     * The factory runs on first access, here the observe call in onCreate. A missing
     * "KEY_QRC_CHECKOUT" extra throws IllegalArgumentException at that point, while the reference
     * id may be null.
     */
    private val viewModel: VenmoQrcPaymentViewModel by viewModels {
        VenmoQrcPaymentViewModel.Factory(
            applicationContext,
            getUuid(),
            intent.getParcelableExtra<PayPalCheckoutParams>("KEY_QRC_CHECKOUT")
                ?: throw IllegalArgumentException("This field is mandatory"),
            intent.getStringExtra("KEY_QRC_REFERENCE_ID")
        )
    }

    private val paymentObserver = VenmoQrcPaymentObserver(this)

    override fun startPayment() = viewModel.start()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.state.observe(this, paymentObserver)

        // Registered before the requirements fragment is shown so that no result is missed. The
        // key must match the one the result is set under.
        supportFragmentManager.setFragmentResultListener(
            "RequirementsFragment:RESULT_TAG",
            this,
            RequirementsResultListener(this)
        )

        val fragment = RequirementsFragment.Builder()
            .apply {
                addRequirement(Requirement.Authentication)
                addRequirement(Requirement.FineLocationPermission)
                addRequirement(Requirement.LocationEnabled)
                scope = Scope.Payment
            }
            .build()

        showRequirements(fragment)
    }

    /**
     * The base uses this as the container that creates the Venmo child screens.
     */
    override fun createPaymentFragment(): PaymentFragmentBase = VenmoQrcPaymentFragment()

    companion object {
        const val REQUEST_CODE = 0
    }

}

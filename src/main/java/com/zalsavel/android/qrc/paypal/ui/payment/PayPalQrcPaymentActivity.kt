/*
 * Hosts the PayPal QR payment flow. It builds the payment view model from intent extras, shows a
 * requirements step, then hands the flow to PayPalQrcPaymentFragment. The child fragments reach
 * the same view model instance because they scope theirs to this activity. Outcomes are turned
 * into parcelable results for the caller: empty, reference or error.
 */
package com.zalsavel.android.qrc.paypal.ui.payment

import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import com.zalsavel.android.commons.network.Scope
import com.torlatro.android.sdk.core.requirements.Requirement
import com.torlatro.android.sdk.core.requirements.RequirementsFragment
import d4.PayPalActivityResult
import d4.PayPalActivityResultHandler
import d4.PayPalPaymentViewModel
import d4.PayPalRequirementsResultListener
import d4.PayPalResultMapper
import h4.PaymentResult
import h4.PaymentResult.PaymentResultCancelled
import h4.PaymentResult.PaymentResultDeclined
import k4.PaymentActivityBase
import k4.PaymentFragmentBase
import w3.PayPalCheckoutParams
import w3.PayPalQrcRequest

class PayPalQrcPaymentActivity : PaymentActivityBase() {
    /**
     * Created lazily on first access, which is the observe call in onCreate. A missing
     * KEY_QRC_CHECKOUT extra then throws IllegalArgumentException, while a missing reference id is
     * passed on as null.
     */
    private val viewModel: PayPalPaymentViewModel by viewModels {
        with(intent) {
            PayPalPaymentViewModel.PayPalPaymentViewModelFactory(
                context = applicationContext,
                paymentId = paymentId(),
                paymentParams = getParcelableExtra<PayPalCheckoutParams>("KEY_QRC_CHECKOUT")
                    ?: throw IllegalArgumentException("This field is mandatory"),
                referenceId = getStringExtra("KEY_QRC_REFERENCE_ID")
            )
        }
    }
    private val resultHandler = PayPalActivityResultHandler(this)

    override fun createEmptyResult(): Parcelable =
        PayPalActivityResult.PayPalEmptyResult()

    override fun createReferenceResult(request: PayPalQrcRequest): Parcelable =
        PayPalActivityResult.PayPalReferenceResult(
            paymentReference = PayPalResultMapper.mapReference(
                referenceRequest = request,
                referenceId = intent.getStringExtra("KEY_QRC_REFERENCE_ID") ?: ""
            )
        )

    /**
     * Cancelled and declined both give the empty result; every other PaymentResult is mapped into
     * a PayPalErrorResult.
     */
    override fun createPaymentResult(result: PaymentResult): Parcelable =
        when (result) {
            PaymentResultCancelled -> createEmptyResult()
            PaymentResultDeclined -> createEmptyResult()
            else -> PayPalActivityResult.PayPalErrorResult(
                paymentResult = PayPalResultMapper.mapResult(
                    result = result
                )
            )
        }

    override fun restartPayment() {
        viewModel.restart()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.state.observe(this, resultHandler)

        // Registered before the requirements are shown so that the result under this key reaches
        // the listener; the registration is bound to this activity's lifecycle.
        supportFragmentManager.setFragmentResultListener(
            "RequirementsFragment:RESULT_TAG",
            this,
            PayPalRequirementsResultListener(this)
        )

        showRequirements(
            RequirementsFragment.Builder().apply {
                addRequirement(Requirement.Authentication)
                addRequirement(Requirement.FineLocationPermission)
                addRequirement(Requirement.LocationEnabled)
                scope = Scope.Payment
            }.build()
        )
    }

    override fun createPaymentFragment(): PaymentFragmentBase =
        PayPalQrcPaymentFragment()
}

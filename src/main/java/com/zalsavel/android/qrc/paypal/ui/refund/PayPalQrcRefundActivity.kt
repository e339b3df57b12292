/*
 * Runs a QRC refund screen that first shows a requirements fragment, then reports the refund
 * outcome back to its caller. The view model is built from mandatory intent extras on first
 * access, and refund events reach the activity through an observer. Results always go back as
 * RESULT_OK with a payload plus the original request extras.
 */
package com.zalsavel.android.qrc.paypal.ui.refund

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelLazy
import com.zalsavel.android.commons.network.Scope
import com.torlatro.android.sdk.core.requirements.Requirement
import com.torlatro.android.sdk.core.requirements.RequirementsFragment
import e4.QrcRefundPaymentPayload
import e4.RefundEventObserver
import e4.RequirementsResultListener
import f4.RefundType
import java.util.UUID

internal class PayPalQrcRefundActivity : AppCompatActivity() {

    private companion object {
        private const val defaultIndex = 0
    }

    /**
     * Simple class name of the last committed fragment; stays null until the first commit.
     */
    private var currentFragmentName: String? = null

    /**
     * Created on first access, which is the observe call in onCreate, so a missing checkout ID,
     * payment reference or refund reference throws there. Example: no KEY_QRC_AMOUNT gives
     * FullRefund, while 500 gives PartialRefund(500).
     */
    private val viewModel: PayPalQrcRefundViewModel by ViewModelLazy(
            viewModelClass = PayPalQrcRefundViewModel::class,
            storeProducer = { viewModelStore },
            factoryProducer = {
                val intent = intent

                val checkoutId = intent.getSerializableExtra("KEY_QRC_CHECKOUT_ID") as? UUID
                        ?: throw IllegalArgumentException("This field is mandatory")

                // Long.MIN_VALUE marks a missing amount, which means a full refund
                val refundAmount = intent.getLongExtra("KEY_QRC_AMOUNT", Long.MIN_VALUE)
                        .takeUnless { it == Long.MIN_VALUE }

                val refunType = if (refundAmount == null) RefundType.FullRefund else RefundType.PartialRefund(refundAmount)

                val paymentReferenceId = intent.getStringExtra("KEY_QRC_PAYMENT_REFERENCE_ID")
                        ?: throw IllegalArgumentException("This field is mandatory")

                val refundReferenceId = intent.getStringExtra("KEY_QRC_REFUND_REFERENCE_ID")
                        ?: throw IllegalArgumentException("This field is mandatory")

                PayPalQrcRefundViewModel.Factory2(this, checkoutId, refunType, paymentReferenceId, refundReferenceId)
            }
    )

    private fun showFragment(fragment: Fragment) {
        // Skips a fragment of the same class as the one already shown; the name is recorded only
        // once the transaction commits.
        if (currentFragmentName == fragment::class.java.simpleName) return
        supportFragmentManager.commit {
            replace(android.R.id.content, fragment, null)
            runOnCommit {
                currentFragmentName = fragment::class.java.simpleName
            }
        }
    }

    private fun setResultPayload(payload: QrcRefundPaymentPayload) {
        Intent().run {
            putExtra("RESULT_EXTRA_PAYLOAD", payload)
            // Here intent is the activity's launching Intent, not the new one, so the caller gets
            // its own request extras back.
            putExtra("RESULT_EXTRA_REQUEST", intent.extras)
            setResult(Activity.RESULT_OK, this)
        }
    }

    /**
     * Built with this activity when the activity is constructed and used to handle every refund
     * event.
     */
    private val resultObserver = RefundEventObserver(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Sets an Empty payload first, so finishing before any refund event still returns
        // RESULT_OK with a result.
        setResultPayload(QrcRefundPaymentPayload.Empty())
        // Bound to the activity lifecycle, so events are delivered only while the activity is
        // started.
        viewModel.refundEvent.observe(this, resultObserver)
        // Registered before the requirements fragment is shown, so its result under this key is
        // not missed.
        supportFragmentManager.setFragmentResultListener("RequirementsFragment:RESULT_TAG", this, RequirementsResultListener(this))

        // Requires authentication, fine location permission and enabled location under the payment
        // scope before the refund proceeds.
        RequirementsFragment.Builder()
                .apply {
                    addRequirement(Requirement.Authentication)
                    addRequirement(Requirement.FineLocationPermission)
                    addRequirement(Requirement.LocationEnabled)
                    scope = Scope.Payment
                }
                .build()
                .let { showFragment(it) }
    }
}

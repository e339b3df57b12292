/*
 * Reuses the Venmo payment screen but converts its outcomes into PayPal activity results: success,
 * cancel and failure each become a Parcelable.
 */
package com.zalsavel.android.qrc.paypal.ui.payment

import android.os.Parcelable
import com.zalsavel.android.qrc.venmo.ui.payment.VenmoQrcPaymentActivity
import d4.PayPalActivityResult
import d4.PayPalResultMapper
import h4.PaymentResult
import w3.PayPalQrcRequest

internal class VenmoPayPalQrcPaymentActivity : VenmoQrcPaymentActivity() {

    override fun createPaymentResult(request: PayPalQrcRequest): Parcelable {
        // A missing reference extra does not fail; the mapper still receives a string.
        val references = intent.getStringExtra("KEY_QRC_REFERENCE_ID") ?: ""
        return PayPalActivityResult.PayPalReferenceResult(PayPalResultMapper.mapPayment(request, references))
    }

    override fun createErrorResult(result: PaymentResult): Parcelable {
        // Cancelled and declined both yield an empty result, so the caller cannot tell them apart
        // from a plain cancel.
        return if (result == PaymentResult.PaymentResultCancelled) {
            PayPalActivityResult.PayPalEmptyResult()
        } else if (result == PaymentResult.PaymentResultDeclined) {
            PayPalActivityResult.PayPalEmptyResult()
        } else {
            // Every other outcome is mapped into an error result.
            PayPalActivityResult.PayPalErrorResult(PayPalResultMapper.mapFailure(result))
        }
    }

    override fun createCancelResult(): Parcelable {
        return PayPalActivityResult.PayPalEmptyResult()
    }
}

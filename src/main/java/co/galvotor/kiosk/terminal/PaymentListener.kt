/*
 * Callbacks a payment flow uses to report readiness with currency and amount, input requests,
 * messages, processing, and the final result intent.
 */
package co.galvotor.kiosk.terminal

import android.content.Intent
import co.galvotor.kiosk.domain.PaymentInputMethod
import java.math.BigDecimal

interface PaymentListener {

    fun onPaymentReady(currency: String, amount: BigDecimal)

    fun onRequestInput(inputMethod: PaymentInputMethod)

    fun onDisplayMessage(message: String)

    fun onPaymentProcessing()

    fun onPaymentResult(result: Intent)
}

package com.melnonex.screen

import android.content.Context
import com.stripe.cots.R
import com.melnonex.common.TextResource

class Labels {

    /**
     * A pay-with message whose payment method name is a string resource.
     */
    data class PayWithMessage(private val paymentMethodNameRes: Int) :
        TextResource(R.string.message_pay_with, paymentMethodNameRes) {
        override fun label(context: Context): String {
            // Each format argument is replaced by the resolved payment method name.
            val names = formatArgs().map { context.getString(paymentMethodNameRes) }.toTypedArray()
            return format(context, *names)
        }
    }

    /**
     * The scan-to-pay message.
     */
    object ScanToPayLabel : TextResource(R.string.message_scan_to_pay) {
        /**
         * Any ScanToPayLabel is equal to another, keeping equals and hashCode consistent for the
         * single instance.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is ScanToPayLabel
        }

        /**
         * Fixed value, consistent with the equals above.
         */
        override fun hashCode(): Int = -1482876437

        override fun toString(): String = "MessageScanToPay"
    }

    /**
     * A label that formats a supplied payment amount.
     */
    data class CardAmount(
        private val amount: String,
    ) : TextResource(R.string.card_amount, amount)

    /**
     * A pay-with message for a given payment method name.
     */
    data class LuxePayWithMessage(
        private val paymentMethodName: String,
    ) : TextResource(R.string.message_pay_with, paymentMethodName)

    /**
     * A label that displays a given payment method name.
     */
    data class LuxePaymentMethodLabel(
        private val paymentMethodName: String,
    ) : TextResource(R.string.luxe_payment_method_name, paymentMethodName)

    /**
     * A label that displays a payment method name from a string resource.
     */
    data class PaymentMethodLabel(
        private val nameRes: Int,
    ) : TextResource(nameRes) {
        /**
         * Names the field paymentMethodNameRes to match the pay-with message's wording.
         */
        override fun toString(): String {
            return "PaymentMethodLabel(paymentMethodNameRes=$nameRes)"
        }
    }

    /**
     * A section title for payment methods, from a string resource.
     */
    data class SectionLabelRes(
        private val sectionLabelRes: Int,
    ) : TextResource(sectionLabelRes) {
        override fun toString(): String {
            return "PaymentMethodSectionLabel(sectionLabelRes=$sectionLabelRes)"
        }
    }
}

/*
 * Payment for a card typed in by hand, built from the card number, expiry and an optional CVC. The
 * constructor fills two views of the card. sdkSource is an SDK PaymentMethod that holds only the
 * masked number, the expiry and the KEYED entry method. restSource is a REST card request that
 * carries the full details. Equality and hashing cover all four fields.
 */
package com.stripe.transaction.payment

import com.stripe.proto.api.rest.RequestedPaymentMethod
import com.stripe.proto.model.sdk.CardEntryMethod
import com.stripe.proto.model.sdk.CardPaymentMethod
import com.stripe.proto.model.sdk.PaymentMethod

class SimulatedMotoPayment(
    val cardNumber: String,
    val expMonth: String,
    val expYear: String,
    val cvc: String?
) : Payment() {
    init {
        // SDK-side payment method carries only the masked card number and expiry
        sdkSource = PaymentMethod(
            card_details = CardPaymentMethod(
                last_four = "************${cardNumber.takeLast(4)}",
                exp_date = "$expMonth$expYear",
                entry_method = CardEntryMethod.KEYED,
            )
        )

        val requestedCard = RequestedPaymentMethod.RequestedCard.Builder()
            .number(cardNumber)
            .exp_month(expMonth)
            .exp_year(expYear)

        // The CVC is set only when given; otherwise the built card has no cvc value.
        if (cvc != null) {
            requestedCard.cvc(cvc)
        }

        // using rest proto models
        restSource = RequestedPaymentMethod.Builder()
            .type("card")
            .card(requestedCard.build()).build()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SimulatedMotoPayment) {
            return false
        }

        if (cardNumber != other.cardNumber) {
            return false
        }
        if (expMonth != other.expMonth) {
            return false
        }
        if (expYear != other.expYear) {
            return false
        }
        if (cvc != other.cvc) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = cardNumber.hashCode()
        result = 31 * result + expMonth.hashCode()
        result = 31 * result + expYear.hashCode()
        // A null cvc adds 0, so payments that differ only in a null cvc still hash equally when
        // equal.
        result = 31 * result + (cvc?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SimulatedMotoPayment(" +
            "cardNumber=$cardNumber, expMonth=$expMonth, expYear=$expYear, cvc=$cvc" +
            ")"
    }
}

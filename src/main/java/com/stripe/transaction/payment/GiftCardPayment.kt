/*
 * Payment that asks the REST API to charge a gift card by its id. Only restSource is filled here,
 * and equality and hashing depend on the id alone.
 */
package com.stripe.transaction.payment

import com.stripe.proto.api.rest.RequestedPaymentMethod
import com.stripe.stripeterminal.external.models.PaymentMethodType

class GiftCardPayment(private val giftCardId: String) : Payment() {

    /**
     * The type string comes from GIFT_CARD's typeName and travels beside the nested gift card id.
     */
    init {
        // using rest proto models
        restSource = RequestedPaymentMethod(
            type = PaymentMethodType.GIFT_CARD.typeName,
            gift_card = RequestedPaymentMethod.RequestedGiftCard(
                id = giftCardId
            )
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is GiftCardPayment) {
            return false
        }

        if (giftCardId != other.giftCardId) {
            return false
        }
        return true
    }

    /**
     * This matches equals: payments with the same id always hash the same.
     */
    override fun hashCode(): Int = giftCardId.hashCode()

    override fun toString(): String {
        return "GiftCardPayment(" +
                "giftCardId=$giftCardId" +
                ")"
    }
}

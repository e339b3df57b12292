/*
 * Maps each payment collection state to how long it may last before timing out, or to null when no
 * duration is supplied. The when lists every PaymentCollectionState and has no else, so a new
 * state will not compile until it is given a value here. The data argument is never read, so the
 * result depends only on the state.
 */
package com.stripe.paymentcollection

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

class DefaultPaymentCollectionTimeoutSupplier : PaymentCollectionTimeoutSupplier {

    override fun get(state: PaymentCollectionState, data: PaymentCollectionData?): Duration? {
        return when (state) {
            // These seven states share a 60-second limit.
            PaymentCollectionState.ONLINE_AUTHORIZATION,
            PaymentCollectionState.ONLINE_CONFIRMATION,
            PaymentCollectionState.NON_CARD_PAYMENT_METHOD_CONFIRMATION,
            PaymentCollectionState.PASSTHROUGH_CONFIRMATION,
            PaymentCollectionState.DCC_SELECTION,
            PaymentCollectionState.INSTALLMENT_SELECTION,
            PaymentCollectionState.SURCHARGE_CONSENT -> 60.seconds

            // PAYMENT_CONFIRMATION, RECOVERABLE_ERROR_SUMMARY, PROCESSING and CANCEL sit in
            // separate branches but all return the same 30 seconds.
            PaymentCollectionState.PAYMENT_CONFIRMATION -> 30.seconds
            PaymentCollectionState.RECOVERABLE_ERROR_SUMMARY -> 30.seconds
            PaymentCollectionState.PROCESSING,
            PaymentCollectionState.CANCEL -> 30.seconds

            PaymentCollectionState.FLEET_PROMPTING -> 60.seconds

            // Returning null supplies no timeout duration for any of these states.
            PaymentCollectionState.EMPTY,
            PaymentCollectionState.TIPPING_SELECTION,
            PaymentCollectionState.DISPLAY_CART_PRE_COLLECTION,
            PaymentCollectionState.DISPLAY_CART_POST_COLLECTION,
            PaymentCollectionState.COLLECTION,
            PaymentCollectionState.APPLICATION_SELECTION,
            PaymentCollectionState.LANGUAGE_SELECTION,
            PaymentCollectionState.ACCOUNT_SELECTION,
            PaymentCollectionState.PIN_ENTRY,
            PaymentCollectionState.NFC_UID_COLLECTION,
            PaymentCollectionState.MAGSTRIPE_PIN_ENTRY,
            PaymentCollectionState.PREPARE_TO_COLLECT_AGAIN,
            PaymentCollectionState.RESET_INTERFACES,
            PaymentCollectionState.ONLINE_AUTHORIZATION_MAG_STRIPE,
            PaymentCollectionState.REMOVE_CARD,
            PaymentCollectionState.COLLECTION_COMPLETE,
            PaymentCollectionState.TIMEOUT,
            PaymentCollectionState.FINISHED,
            PaymentCollectionState.MANUAL_ENTRY,
            PaymentCollectionState.COLLECT_PAYMENT_METHOD_API_ERROR,
            PaymentCollectionState.NON_CARD_PAYMENT_METHOD_SELECTION,
            PaymentCollectionState.NON_CARD_PAYMENT_METHOD_ACTION_REQUIRED,
            PaymentCollectionState.DONATION_COLLECTION,
            PaymentCollectionState.GIFT_CARD_OPERATION -> null
        }
    }
}

/*
 * Watches ApplicationData updates while collecting. Any of four signals moves to
 * PAYMENT_PROCESSING and passes a reason label with the transition. The reader is enabled on entry
 * only when the attempt is not extended.
 */
package com.stripe.stripeterminal.internal.common.transaction

import com.stripe.core.hardware.ReaderController
import com.stripe.jvmcore.hardware.emv.CardStatus
import com.stripe.jvmcore.transaction.ChargeAttempt
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Transaction state that enables the reader and moves on to payment processing once a card is presented.
 */
@Singleton
class CollectHandler @Inject constructor(
    private val readerController: ReaderController,
) : TransactionStateHandler(TransactionState.COLLECT) {

    override fun onApplicationDataUpdate(
        new: ApplicationData,
        old: ApplicationData?
    ) {
        // The branches are checked in order, so card status wins over the summary fields:
        // CARD_PROCESSING together with a summary error is labelled "Contact". An update that
        // matches no branch leaves the state unchanged.
        if (new.cardStatus == CardStatus.CARD_PROCESSING) {
            transitionTo(TransactionState.PAYMENT_PROCESSING, "Contact")
        } else if (new.cardStatus == CardStatus.CARD_NOT_WORKING) {
            transitionTo(TransactionState.PAYMENT_PROCESSING, "Contact - bad insert")
        } else if (new.summary?.error != null) {
            transitionTo(TransactionState.PAYMENT_PROCESSING, "Transaction error")
        } else if (new.summary?.hasPayment == true) {
            transitionTo(TransactionState.PAYMENT_PROCESSING, "Magstripe or contactless")
        }
    }

    override fun onEnter(current: ApplicationData?, from: TransactionState?) {
        val attempt = current?.summary?.chargeAttempt
        // An ExtendedAttempt skips enabling; CollectPaymentPresentHandler re-enters COLLECT for
        // such attempts. With no reader configuration, the reader is not enabled either.
        if (attempt !is ChargeAttempt.ExtendedAttempt) {
            current?.summary?.readerConfiguration?.let {
                readerController.enable(it)
            }
        }
    }
}

/*
 * Drives the expiry-date step of manual card entry, building an ExpiryDateModel from the unmasked
 * expiry digits and sending it to the event delegate. Entering the state runs the base logic,
 * logs, sends the current data and then calls sendStartPinEvent. Every later data update re-sends
 * a model built from the new data and ignores the old one.
 */
package com.stripe.paymentcollection.manualentry

import com.stripe.hardware.manualentry.ExpiryDateModel
import com.stripe.paymentcollection.ManualEntryEvent
import com.stripe.paymentcollection.PaymentCollectionEventDelegate
import com.stripe.paymentcollection.log.PaymentCollectionLogger

internal class ExpiryDateEntryHandler(
    eventDelegate: PaymentCollectionEventDelegate,
    private val logger: PaymentCollectionLogger,
) : ManualEntryHandler(
    state = ManualEntryState.EXPIRY_DATE_ENTRY,
    eventDelegate = eventDelegate,
) {
    override fun onEnter(
        current: ManualEntryData?,
        from: ManualEntryState?,
    ) {
        super.onEnter(current, from)
        logger.i("ExpiryDateEntryHandler.onEnter")
        // Null current data sends no event and skips sendStartPinEvent.
        current?.let {
            sendExpiryEntryUiEvent(it)
            sendStartPinEvent()
        }
    }

    /**
     * The model's last argument is 3 when skipCvv.asBoolean is true and 4 otherwise.
     */
    private fun sendExpiryEntryUiEvent(data: ManualEntryData) {
        eventDelegate.onHandlePaymentCollectionEvent(
            ManualEntryEvent(
                ExpiryDateModel(
                    data.amount,
                    data.expiryDateUnmaskedDigits,
                    data.showError,
                    data.transactionType,
                    if (data.skipCvv.asBoolean) 3 else 4,
                ),
            ),
        )
    }

    override fun onProcessDataUpdate(new: ManualEntryData, old: ManualEntryData?) {
        sendExpiryEntryUiEvent(new)
    }
}

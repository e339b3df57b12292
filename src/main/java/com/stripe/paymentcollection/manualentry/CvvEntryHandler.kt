/*
 * Drives the CVV-entry step of manual card entry by turning manual-entry data into CvvModel UI
 * events for the event delegate. On entering the state it runs the base entry logic, logs, emits a
 * model from the current data and then calls sendStartPinEvent. Each later data update re-emits a
 * fresh model built from the new data.
 */
package com.stripe.paymentcollection.manualentry

import com.stripe.hardware.manualentry.CvvModel
import com.stripe.paymentcollection.ManualEntryEvent
import com.stripe.paymentcollection.PaymentCollectionEventDelegate
import com.stripe.paymentcollection.log.PaymentCollectionLogger

internal class CvvEntryHandler(
    eventDelegate: PaymentCollectionEventDelegate,
    private val logger: PaymentCollectionLogger,
) : ManualEntryHandler(
    state = ManualEntryState.CVV_ENTRY,
    eventDelegate = eventDelegate,
) {
    override fun onEnter(
        current: ManualEntryData?,
        from: ManualEntryState?,
    ) {
        super.onEnter(current, from)
        logger.i("CvvEntryHandler.onEnter")
        // With no current data nothing is sent, and sendStartPinEvent is not called either.
        current?.let {
            sendCvvEntryUiEvent(it)
            sendStartPinEvent()
        }
    }

    private fun sendCvvEntryUiEvent(data: ManualEntryData) {
        eventDelegate.onHandlePaymentCollectionEvent(
            ManualEntryEvent(
                model = CvvModel(
                    data.amount,
                    data.cvvAsteriskCount,
                    data.showError,
                    data.transactionType,
                    if (data.skipCvv.asBoolean) 3 else 4,
                ),
            ),
        )
    }

    override fun onProcessDataUpdate(new: ManualEntryData, old: ManualEntryData?) {
        sendCvvEntryUiEvent(new)
    }
}

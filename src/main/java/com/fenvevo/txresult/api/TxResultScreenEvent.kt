/*
 * Events that result screens send to their host, each tagged with a fixed name string. They cover
 * a failed-screen button action, a success dismissal, a receipt request and a QR code request.
 */
package com.fenvevo.txresult.api

import com.fenvevo.txresult.api.model.ButtonAction

sealed class TxResultScreenEvent(val name: String) {

    data class TxFailedActionEvent(
        val action: ButtonAction,
    ) : TxResultScreenEvent("FailedActionEvent")


    data class TxSuccessScreenDismissedEvent(
        val isFinalPayment: Boolean = true,
    ) : TxResultScreenEvent("SuccessScreenDismissed")

    /**
     * Declared as an object because this event carries no data.
     */
    object TxSuccessScreenSendReceiptEvent : TxResultScreenEvent("SuccessScreenSendReceiptEvent")

    data class TxSuccessScreenQrCodeEvent(
        val merchantCode: String,
        val saleId: String,
        val title: String?,
    ) : TxResultScreenEvent("SuccessScreenQrCodeEvent")

}

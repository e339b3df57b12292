package com.fenvevo.receipts.core.network.repository

import com.fenvevo.receipts.core.ResultCallback
import com.fenvevo.receipts.core.network.model.ReceiptURLsResponseApiModel
import com.fenvevo.receipts.core.network.model.RequestReceiptResponseApiModel

/**
 * Both calls take the transaction code in the form "code" or "code~eventId"; the implementation
 * splits it before calling the API and passes the part after the tilde as a numeric event ID.
 * Results are delivered only through the callback, never returned.
 */
interface ReceiptsCoreRepository {
    /**
     * Retrieves a list of URLs for a receipt using a specific transaction code for the V2 endpoint.
     *
     * @param transactionCode The unique code for the transaction. Can include an event ID separated by a tilde.
     * @param resultCallback A [ResultCallback] that will be invoked with the result of the
     *        operation, containing [ReceiptURLsResponseApiModel] on success.
     */
    fun getReceiptURLsByTransactionCodeV2(
        transactionCode: String,
        resultCallback: ResultCallback<ReceiptURLsResponseApiModel>
    )

    /**
     * Requests a receipt to be sent for a specific transaction code for the V2 endpoint.
     *
     * @param transactionCode The unique code for the transaction. Can include an event ID separated by a tilde.
     * @param email The email address where the receipt should be sent. Can be null.
     * @param phoneNumber The phone number where the receipt should be sent. Can be null.
     * @param resultCallback A [ResultCallback] that will be invoked with the result of the
     *        operation, containing [RequestReceiptResponseApiModel] on success.
     */
    fun requestReceiptByTransactionCodeV2(
        transactionCode: String,
        email: String?,
        phoneNumber: String?,
        resultCallback: ResultCallback<RequestReceiptResponseApiModel>
    )
}

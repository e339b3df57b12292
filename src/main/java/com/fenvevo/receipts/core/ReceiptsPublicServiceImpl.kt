/*
 * Implements ReceiptsService by handing each request straight to one of two injected use cases and
 * passing the caller's listener through unchanged. Nothing is returned: the caller learns the
 * outcome only when the use case calls the listener.
 */
package com.fenvevo.receipts.core

import com.fenvevo.receipts.core.data.model.receipt.ReceiptUrls
import com.fenvevo.receipts.core.data.model.receipt.RequestReceiptResponse
import com.fenvevo.receipts.core.domain.GetReceiptURLsByTransactionCodeUseCase
import com.fenvevo.receipts.core.domain.RequestReceiptByTransactionCodeUseCase
import javax.inject.Inject

internal class ReceiptsPublicServiceImpl @Inject constructor(
    private val getReceiptURLsByTransactionCodeUseCase: GetReceiptURLsByTransactionCodeUseCase,
    private val requestReceiptByTransactionCodeUseCase: RequestReceiptByTransactionCodeUseCase,
) : ReceiptsService {
    override fun getReceiptUrls(
        transactionCode: String,
        responseListener: ResultCallback<ReceiptUrls>,
    ) {
        getReceiptURLsByTransactionCodeUseCase(transactionCode, responseListener)
    }

    override fun requestReceipt(
        transactionCode: String,
        email: String?,
        phoneNumber: String?,
        responseListener: ResultCallback<RequestReceiptResponse>,
    ) {
        // email and phoneNumber may both be null here, and no check happens at this level; they
        // reach the repository exactly as given.
        requestReceiptByTransactionCodeUseCase(transactionCode, email, phoneNumber, responseListener)
    }
}

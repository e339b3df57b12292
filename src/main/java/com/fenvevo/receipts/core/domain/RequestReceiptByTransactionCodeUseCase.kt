/*
 * Requests a receipt for a transaction through the repository, with an optional email and phone
 * number, and reports the outcome through the caller's callback. Both contact fields are nullable
 * and are passed on as given. A successful response is mapped to the domain RequestReceiptResponse
 * with asRequestReceiptResponse.
 */
package com.fenvevo.receipts.core.domain

import com.fenvevo.receipts.core.ResultCallback
import com.fenvevo.receipts.core.data.extensions.asRequestReceiptResponse
import com.fenvevo.receipts.core.data.model.receipt.RequestReceiptResponse
import com.fenvevo.receipts.core.network.model.ErrorApiModel
import com.fenvevo.receipts.core.network.model.RequestReceiptResponseApiModel
import com.fenvevo.receipts.core.network.repository.ReceiptsCoreRepository
import javax.inject.Inject

internal class RequestReceiptByTransactionCodeUseCase @Inject constructor(
    private val receiptsCoreRepository: ReceiptsCoreRepository,
) {
    operator fun invoke(
        transactionCode: String,
        email: String?,
        phoneNumber: String?,
        callback: ResultCallback<RequestReceiptResponse>,
    ) {
        receiptsCoreRepository.requestReceiptByTransactionCodeV2(
            transactionCode,
            email,
            phoneNumber,
            object : ResultCallback<RequestReceiptResponseApiModel> {
                override fun onSuccess(result: RequestReceiptResponseApiModel) {
                    callback.onSuccess(result.asRequestReceiptResponse())
                }

                override fun onFailure(error: ErrorApiModel) {
                    // Failures keep the repository's ErrorApiModel unchanged.
                    callback.onFailure(error)
                }
            },
        )
    }
}

/*
 * Fetches a transaction's receipt URLs from the repository and converts the response for the
 * caller. An anonymous callback adapts the repository's API-model callback: on success it turns
 * result.data into a map with asMap and wraps it in ReceiptUrls.
 */
package com.fenvevo.receipts.core.domain

import com.fenvevo.receipts.core.ResultCallback
import com.fenvevo.receipts.core.data.extensions.asMap
import com.fenvevo.receipts.core.data.model.receipt.ReceiptUrls
import com.fenvevo.receipts.core.network.model.ErrorApiModel
import com.fenvevo.receipts.core.network.model.ReceiptURLsResponseApiModel
import com.fenvevo.receipts.core.network.repository.ReceiptsCoreRepository
import javax.inject.Inject

internal class GetReceiptURLsByTransactionCodeUseCase @Inject constructor(
    private val receiptsCoreRepository: ReceiptsCoreRepository,
) {
    operator fun invoke(
        transactionCode: String,
        callback: ResultCallback<ReceiptUrls>,
    ) {
        receiptsCoreRepository.getReceiptURLsByTransactionCodeV2(
            transactionCode,
            object : ResultCallback<ReceiptURLsResponseApiModel> {
                override fun onSuccess(result: ReceiptURLsResponseApiModel) {
                    callback.onSuccess(
                        ReceiptUrls(result.data.asMap()),
                    )
                }

                // The error is not mapped, so the caller's failure type must accept ErrorApiModel.
                override fun onFailure(error: ErrorApiModel) {
                    callback.onFailure(error)
                }
            },
        )
    }
}

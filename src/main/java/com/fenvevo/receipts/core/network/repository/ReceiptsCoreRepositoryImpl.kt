/*
 * Both requests follow the same path: the caller's transaction string is split into a transaction
 * code and an optional event ID, the merchant code is read from the user details provider, and
 * everything is passed to the API client with the caller's callback unchanged. A null merchant
 * code is sent as an empty string. No state is kept between calls, so the two methods can be
 * called in any order.
 */
package com.fenvevo.receipts.core.network.repository

import com.fenvevo.core.tmp.bridge.user.UserDetailsProvider
import com.fenvevo.receipts.core.ResultCallback
import com.fenvevo.receipts.core.data.model.receipt.ReceiptTransactionInfo
import com.fenvevo.receipts.core.network.api.ReceiptsCoreApiClient
import com.fenvevo.receipts.core.network.model.ReceiptURLsResponseApiModel
import com.fenvevo.receipts.core.network.model.RequestReceiptBodyApiModel
import com.fenvevo.receipts.core.network.model.RequestReceiptResponseApiModel
import javax.inject.Inject

/**
 * Implementation of [ReceiptsCoreRepository] that interacts with the [ReceiptsCoreApiClient]
 * to manage receipts. To handle user-specific data, it relies on the [UserDetailsProvider]
 * to retrieve the merchant code, which is then passed along with
 * transaction details to the API client.
 */
class ReceiptsCoreRepositoryImpl @Inject constructor(
    private val receiptsCoreApiClient: ReceiptsCoreApiClient,
    private val userDetailsProvider: UserDetailsProvider
) : ReceiptsCoreRepository {

    // Splits "code~eventId" into the transaction code and the event ID
    private fun extractTransactionInfo(transactionCode: String): ReceiptTransactionInfo {
        // The split is on "~". For example "ABC~42" gives ["ABC", "42"] and "ABC" gives ["ABC"].
        // Only the first two tokens are read, so "ABC~42~7" yields event ID 42.
        val tokens = transactionCode.split("~")
        // Inside this when, transactionCode still refers to the parameter, because the
        // destructured local that shadows it only comes into scope afterwards.
        val (transactionCode, transactionEventId) = when {
            // At least one tilde is needed for an event ID, and "~5" gives an empty code with
            // event 5. A non-numeric second token, as in "ABC~x", makes toLong throw
            // NumberFormatException.
            tokens.isNotEmpty() && tokens.size > 1 -> tokens[0] to tokens[1].toLong()
            else -> transactionCode to null
        }
        return ReceiptTransactionInfo(transactionCode, transactionEventId)
    }

    override fun getReceiptURLsByTransactionCodeV2(
        transactionCode: String,
        resultCallback: ResultCallback<ReceiptURLsResponseApiModel>
    ) {
        val info = extractTransactionInfo(transactionCode)
        // The merchant code is read on every call, not cached.
        receiptsCoreApiClient.getReceiptURLsByTransactionCodeV2(
            info.transactionCode,
            userDetailsProvider.getMerchantCode() ?: "",
            info.transactionEventId,
            resultCallback
        )
    }

    override fun requestReceiptByTransactionCodeV2(
        transactionCode: String,
        email: String?,
        phoneNumber: String?,
        resultCallback: ResultCallback<RequestReceiptResponseApiModel>
    ) {
        val info = extractTransactionInfo(transactionCode)
        // Named arguments make it clear that the code and event ID come from the parsed info,
        // while the raw string is not sent.
        receiptsCoreApiClient.requestReceiptByTransactionCodeV2(
            transactionCode = info.transactionCode,
            merchantCode = userDetailsProvider.getMerchantCode() ?: "",
            transactionEventId = info.transactionEventId,
            body = RequestReceiptBodyApiModel(email = email, phoneNumber = phoneNumber),
            callback = resultCallback
        )
    }
}

/*
 * Rebuilds the order's transaction info as a new TransactionInfo. Each field named below is copied
 * from the current info, but the products come from the injected ProductProvider. An affiliate
 * provider can therefore swap in its recomputed price while everything else stays as on the order.
 */
package com.fenvevo.merchant.reader.wrappers.transaction

import com.fenvevo.checkout.core.OrderModel
import com.fenvevo.checkout.core.models.TransactionInfo
import com.fenvevo.merchant.reader.wrappers.contracts.ProductProvider
import javax.inject.Inject

class AffiliateTransactionInfoWrapper @Inject constructor(
    private val orderModel: OrderModel,
    private val productProvider: ProductProvider
) {

    fun getTxInfo(): TransactionInfo? {
        // Returns null when the order has no transaction info; run makes the existing info the
        // receiver, so the unqualified names below read its fields.
        return orderModel.transaction.txInfo?.run {
            TransactionInfo(
                products = productProvider.getProducts(),
                foreignTransactionId = foreignTransactionId,
                merchantCode = merchantCode,
                amount = amount,
                tipAmount = tipAmount,
                currency = currency,
                status = status,
                installments = installments,
                card = card,
                transactionCode = transactionCode,
                paymentType = paymentType,
                entryMode = entryMode,
                vatAmount = vatAmount,
            )
        }
    }
}

/*
 * Produces a one-item product list for the current order. Name and quantity are copied from the
 * order's first existing product. The price is recomputed by GetAffiliatePriceUseCase from the
 * transaction amount and tip, both passed as doubles.
 */
package com.fenvevo.merchant.reader.wrappers.contracts

import com.fenvevo.checkout.core.OrderModel
import com.fenvevo.checkout.core.models.TransactionInfo
import com.fenvevo.merchant.reader.usecase.GetAffiliatePriceUseCase
import javax.inject.Inject

class AffiliateProductProvider @Inject constructor(
    private val orderModel: OrderModel,
    private val getAffiliatePriceUseCase: GetAffiliatePriceUseCase
) : ProductProvider {
    override fun getProducts(): List<TransactionInfo.Product> {
        // Null when products is null or empty, and likewise for quantity below; the single item is
        // still returned, with null fields.
        val affiliateName = orderModel.transaction.txInfo.products?.firstOrNull()?.name
        val affiliatePrice = getAffiliatePriceUseCase(
            orderModel.transaction.txInfo.amount.toDouble(),
            orderModel.transaction.txInfo.tipAmount.toDouble()
        )
        val affiliateQuantity = orderModel.transaction.txInfo.products?.firstOrNull()?.quantity
        return listOf(
            TransactionInfo.Product(
                name = affiliateName,
                price = affiliatePrice,
                quantity = affiliateQuantity
            )
        )
    }
}

/*
 * Supplies the product list placed into rebuilt transaction info.
 */
package com.fenvevo.merchant.reader.wrappers.contracts

import com.fenvevo.checkout.core.models.TransactionInfo

interface ProductProvider {
    fun getProducts(): List<TransactionInfo.Product>
}

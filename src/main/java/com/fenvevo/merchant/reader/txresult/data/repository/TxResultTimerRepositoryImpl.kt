/*
 * Supplies the result-screen timeout by passing the order model's successScreenTimeoutInSeconds
 * through unchanged, null included.
 */
package com.fenvevo.merchant.reader.txresult.data.repository

import com.fenvevo.checkout.core.OrderModel
import com.fenvevo.merchant.reader.txresult.domain.repository.TxResultTimerRepository
import javax.inject.Inject

class TxResultTimerRepositoryImpl @Inject constructor(
    private val orderModel: OrderModel
) : TxResultTimerRepository {

    override fun getTxResultScreenTimeoutMillis(): Int? {
        return orderModel.successScreenTimeoutInSeconds
    }
}

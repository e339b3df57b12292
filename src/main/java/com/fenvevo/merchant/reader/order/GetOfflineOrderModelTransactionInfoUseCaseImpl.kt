/*
 * Builds an offline transaction info snapshot from the injected order model. Product details come
 * from the first order item only, while amounts, currency and the client transaction id come from
 * the order itself.
 */
package com.fenvevo.merchant.reader.order

import com.fenvevo.android.logging.Log
import com.fenvevo.checkout.core.OrderModel
import com.fenvevo.contract.offline.models.OfflineOrderModelTransactionInfo
import com.fenvevo.contract.offline.order.GetOfflineOrderModelTransactionInfoUseCase

import javax.inject.Inject

/**
 * Implementation of [GetOfflineOrderModelTransactionInfoUseCase] that retrieves the order model's
 * info.
 */
class GetOfflineOrderModelTransactionInfoUseCaseImpl @Inject constructor(
  private val orderModel: OrderModel,
) : GetOfflineOrderModelTransactionInfoUseCase {

  override fun invoke(): OfflineOrderModelTransactionInfo {
    val orderItem = getOrderItem()

    return OfflineOrderModelTransactionInfo(
      productName = orderItem?.productName,
      productQuantity = orderItem?.quantity,
      productNetPrice = orderItem?.netPrice,
      tipAmount = orderModel.totals.tipAmount(),
      grossAmount = orderModel.grossAmount,
      totalAmount = orderModel.totals.totalAmount(),
      currency = orderModel.currency,
      clientUniqueTransactionId = orderModel.clientUniqueTransactionId,
    )
  }

  /**
   * An empty item list is logged as an error and yields null, which leaves the product name,
   * quantity and net price null in the snapshot.
   */
  private fun getOrderItem(): OrderModel.OrderItem? =
    orderModel.orderItems.firstOrNull().apply {
      if (this == null) {
        Log.e("No items in order")
      }
    }
}

/*
 * Writes the outcome of an offline payment into the injected order model as a transaction,
 * combining the first order item, the order totals and the supplied card and approval details.
 */
package com.fenvevo.merchant.reader.order

import com.fenvevo.checkout.core.OrderModel
import com.fenvevo.checkout.core.models.Transaction
import com.fenvevo.checkout.core.models.TransactionInfo
import com.fenvevo.contract.models.TransactionStatus
import com.fenvevo.contract.offline.order.SetOfflineOrderModelTxInfoUseCase
import com.fenvevo.contract.offline.order.SetOfflineOrderModelTxInfoUseCase.OfflineOrderTxInfo

import javax.inject.Inject

/**
 * Implementation of [SetOfflineOrderModelTxInfoUseCase] that sets the order model's transaction
 * info.
 */
class SetOfflineOrderModelTxInfoUseCaseImpl @Inject constructor(
  private val orderModel: OrderModel,
) : SetOfflineOrderModelTxInfoUseCase {
  override fun invoke(offlineOrderTxInfo: OfflineOrderTxInfo) {
    // Without a first item or its net price, nothing is written and any existing transaction stays
    // as it was.
    val orderItem = orderModel.orderItems.firstOrNull() ?: return
    val netPrice = orderItem.netPrice ?: return
    val lineItems = listOf(
      TransactionInfo.Product(
        name = orderItem.productName,
        unitPrice = netPrice.toDouble(),
        quantity = orderItem.quantity,
      ),
    )

    val transactionInfo = TransactionInfo(
      lineItems = lineItems,
      affiliateForeignTransactionId = offlineOrderTxInfo.affiliateForeignTransactionId.orEmpty(),
      merchantCode = offlineOrderTxInfo.merchantCode,
      grossAmount = orderModel.grossAmount.toDouble(),
      tipAmount = offlineOrderTxInfo.tipAmount?.toDouble() ?: 0.0,
      currency = orderModel.currency,
      transactionStatus = if (offlineOrderTxInfo.isTxApproved) {
        TransactionStatus.RemoteTransactionStatus.Successful.toString()
      } else {
        TransactionStatus.RemoteTransactionStatus.Failed.toString()
      },
      installments = offlineOrderTxInfo.installments,
      card = TransactionInfo.Card(
        lastFourDigits = offlineOrderTxInfo.lastFourCardDigits,
        cardType = offlineOrderTxInfo.cardScheme,
      ),
      null,
      null,
      null,
      null,
    )

    // The order's client unique id is reused as the transaction's client id, tying the record to
    // this order.
    orderModel.transaction = Transaction(
      transactionInfo = transactionInfo,
      isTransactionApproved = offlineOrderTxInfo.isTxApproved,
      clientTransactionId = orderModel.clientUniqueTransactionId,
    )
  }
}

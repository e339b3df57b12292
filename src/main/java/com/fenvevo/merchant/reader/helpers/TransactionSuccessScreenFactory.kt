/*
 * Assembles the success-result fragment from the current order. Transaction identifiers and
 * receipt URLs go into metadata, the total includes the tip, and at most one kind of additional
 * detail is attached. create is the only entry point, and it reads OrderModel and the
 * offline-session use case at call time before handing the combined data to TxResultApi.
 */
package com.fenvevo.merchant.reader.helpers

import com.fenvevo.android.logging.Log
import com.fenvevo.base.network.serverdriven.cube.model.Screen
import com.fenvevo.checkout.core.OrderModel
import com.fenvevo.checkout.core.models.PaymentMethod
import com.fenvevo.merchant.reader.offline.session.domain.usecase.IsOfflineSessionActiveUseCase
import com.fenvevo.txresult.api.TransactionResultFragment
import com.fenvevo.txresult.api.TxResultApi
import com.fenvevo.txresult.api.model.AdditionalTransactionDetails
import com.fenvevo.txresult.api.model.CashAdditionalTransactionDetails
import com.fenvevo.txresult.api.model.CashCftAdditionalTransactionDetails
import com.fenvevo.txresult.api.model.TipAdditionalTransactionDetails
import com.fenvevo.txresult.api.model.TransactionMetaData
import com.fenvevo.txresult.api.model.TransactionSuccessScreenData

import java.math.BigDecimal

import javax.inject.Inject

internal class TransactionSuccessScreenFactory @Inject constructor(
    private val txResultApi: TxResultApi,
    private val orderModel: OrderModel,
    private val isOfflineSessionActive: IsOfflineSessionActiveUseCase,
) {

    /**
     * The total is gross plus tip, so a 10.00 gross with a 1.50 tip gives 11.50.
     */
    private fun calculateTotalAmount(): BigDecimal {
        return orderModel.grossAmount.add(orderModel.totals.tipAmount())
    }

    /**
     * If tipAmount is null, the safe call yields null, which is not equal to 0, so tip details are
     * still created with a null tip.
     */
    private fun createAdditionalTransactionDetails(): AdditionalTransactionDetails? {
        // Branches are tried in order, so a payment type of 33 wins over a cash payment method,
        // and cash wins over any tip.
        return when {
            orderModel.paymentType == 33 ->
                createCashCftAdditionalTransactionDetails()
            orderModel.paymentMethod == PaymentMethod.CASH ->
                createCashAdditionalTransactionDetails()
            // compareTo ignores scale, so a tip of 0.00 counts as zero and produces no tip
            // details.
            orderModel.totals.tipAmount()?.compareTo(BigDecimal.ZERO) != 0 ->
                createTipAdditionalTransactionDetails()
            else -> null
        }
    }

    private fun createCashAdditionalTransactionDetails(): CashAdditionalTransactionDetails {
        val grossAmount = orderModel.grossAmount
        // Without a given amount, the gross amount stands in, which makes the change zero.
        val givenAmount = orderModel.givenAmount ?: grossAmount.also {
            Log.w("No given amount, assuming gross amount as cash paid")
        }
        // Change is the given amount minus gross, so 20.00 given on 17.50 yields 2.50. A null
        // gross amount throws here.
        val changeAmount = givenAmount!!.subtract(grossAmount!!)
        return CashAdditionalTransactionDetails(
            toTakeAmount = givenAmount,
            changeAmount = changeAmount
        )
    }

    private fun createCashCftAdditionalTransactionDetails(): CashCftAdditionalTransactionDetails {
        // The change field takes the totals' gross amount, and the non-null assertion below throws
        // if that amount is null.
        val changeAmount = orderModel.totals.grossAmount()
        return CashCftAdditionalTransactionDetails(changeAmount!!)
    }

    private fun Screen?.createReceiptUrlMap(): Map<String, String> {
        // Keys and values are converted to strings, and a null screen or a missing entry yields an
        // empty map.
        return this?.getSuppInfo("receipt_urls", Map::class.java)
            ?.mapKeys { it.key.toString() }
            ?.mapValues { it.value.toString() }
        ?: emptyMap()
    }

    private fun createTipAdditionalTransactionDetails(): TipAdditionalTransactionDetails {
        return TipAdditionalTransactionDetails(tipAmount = orderModel.totals.tipAmount())
    }

    /**
     * Additional details and offline state are computed on each call, so the result reflects the
     * order as it stands at creation time.
     */
    fun create(screenData: Screen?= null): TransactionResultFragment {
        val metaData: TransactionMetaData = TransactionMetaData(
            txId = orderModel.transaction?.txCode,
            transactionId = orderModel.transactionId,
            receiptUrls = screenData.createReceiptUrlMap(),
        )

        val successScreenData: TransactionSuccessScreenData =
            TransactionSuccessScreenData(
                metaData = metaData,
                amount = calculateTotalAmount(),
                currencyCode = orderModel.currency,
                additionalDetails = createAdditionalTransactionDetails(),
                isReaderOperatingOffline = isOfflineSessionActive.invoke()
            )

        return txResultApi.createTransactionSuccessScreen(successScreenData)
    }
}

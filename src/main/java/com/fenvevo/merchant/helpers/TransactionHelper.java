/*
 * Copies transaction data from RPC response events into the shared OrderModel instance: the
 * transaction itself from a transaction info event, and the checkout id, transaction code, server
 * id and merchant code from a receipt data event.
 */
package com.fenvevo.merchant.helpers;

import com.fenvevo.merchant.Models.OrderModel;
import com.fenvevo.merchant.Network.rpcEvents.rpcEventReceiptDataResponse;
import com.fenvevo.merchant.Network.rpcEvents.rpcEventTransactionInfo;

public class TransactionHelper {

    public static void storeTransactionInfo(rpcEventTransactionInfo event) {
        OrderModel model = OrderModel.Instance();
        model.setTransaction(event.getTransaction());
    }

    public static void storeTransactionIdsForOrder(rpcEventReceiptDataResponse event) {
        OrderModel model = OrderModel.Instance();
        model.setTransactionId(event.getCheckoutTransactionId());
        model.setTransactionCode(event.getTransactionCode());
        model.setServerTransactionId(event.getServerTransactionId());
        model.setMerchantCode(event.getMerchantCode());
    }
}

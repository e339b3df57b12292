package com.fenvevo.merchant.reader.network.rpcActions

import com.fenvevo.base.network.serverdriven.cube.rpc.rpcProtocol
import java.math.BigDecimal
import org.json.JSONObject

/**
 * Reports a card payment the reader ran to the payment API, which records it and gives it its transaction
 * code: the amount, the currency, the integrating app's own id for it, the reader's outcome and the card.
 */
class rpcActionCheckout(
    private val amount: BigDecimal,
    private val currency: String,
    private val foreignTransactionId: String?,
    private val approved: Boolean,
    private val cardType: String,
    private val cardLast4Digits: String,
) : rpcAction(rpcProtocol.TARGET_PAYMENT, rpcProtocol.METHOD_CHECKOUT) {

    /**
     * The amount goes in as a BigDecimal and keeps its scale. A null foreignTransactionId leaves
     * the key out, because JSONObject.put removes a key set to null.
     */
    override fun jsonObject(): JSONObject = JSONObject()
        .put(rpcProtocol.ATTR_TRANSACTION_AMOUNT, amount)
        .put(rpcProtocol.ATTR_CURRENCY, currency)
        .put(rpcProtocol.ATTR_TRANSACTION_CLIENT_TRANSACTION_ID, foreignTransactionId)
        .put("approved", approved)
        .put("card_type", cardType)
        .put("card_last_4_digits", cardLast4Digits)
}

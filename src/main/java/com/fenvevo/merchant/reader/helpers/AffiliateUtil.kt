/*
 * Validates the affiliate API request against the current order, and returns the message of the
 * first failing check, or null when every check passes.
 */
package com.fenvevo.merchant.reader.helpers

import com.fenvevo.checkout.core.OrderModel
import com.fenvevo.merchant.reader.models.AffiliateModel
import javax.inject.Inject

class AffiliateUtil @Inject constructor(
    private val mAffiliateModel: AffiliateModel,
    private val mOrderModel: OrderModel,
) {

    fun getErrorMessageForApiInformation(): String? {
        // Checks run in this order, so a missing key is reported before a missing app ID. For
        // example, with key, app ID and a matching currency set but an order count of 0, the
        // result is the amount message.
        return when {
            mAffiliateModel.affiliateKey == null -> {
                "No affiliate key provided"
            }

            mAffiliateModel.APIInformation().appId == null -> {
                "No app ID provided"
            }

            mAffiliateModel.APIInformation().currency == null -> {
                "No currency provided"
            }

            mOrderModel.currency != mAffiliateModel.APIInformation().currency -> {
                "Currency provided doesn't match merchant currency."
            }

            mOrderModel.count == 0 -> {
                "Valid amount to charge was not provided"
            }

            else -> {
                null
            }
        }
    }
}

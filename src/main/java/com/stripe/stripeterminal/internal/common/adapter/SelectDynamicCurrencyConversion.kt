/*
 * Adds a suspend extension on TtpClient that passes dynamic currency conversion data to
 * selectDynamicCurrencyConversion and returns its response unchanged.
 */
package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.cots.aidlservice.TtpSelectDynamicCurrencyConversionResponse
import com.stripe.cots.common.TtpClient
import com.stripe.transaction.DynamicCurrencyConversionData

internal suspend fun TtpClient.selectDynamicCurrencyConversionResponse(
    dccData: DynamicCurrencyConversionData
): TtpSelectDynamicCurrencyConversionResponse {
    return selectDynamicCurrencyConversion(dccData)
}

/*
 * Returns a constant false from shouldUseHttpLoggingInterceptor, telling every caller not to use
 * the HTTP logging interceptor.
 */
package com.fenvevo.reader.sdk.contracts.base.network

import com.fenvevo.base.network.LoggingInterceptorContract
import com.fenvevo.merchant.reader.helpers.CardReaderHelper

import javax.inject.Inject

class SdkLoggingInterceptorContract @Inject constructor(
    private val cardReaderHelper: CardReaderHelper,
) : LoggingInterceptorContract {

    override fun shouldUseHttpLoggingInterceptor(): Boolean = false
}

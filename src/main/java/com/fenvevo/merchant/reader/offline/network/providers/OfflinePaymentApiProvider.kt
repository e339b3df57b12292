/*
 * Creates a PaymentApi client from the base URL and the offline OkHttp client. Both are obtained
 * again on every call, so each invocation returns a new client built with the current base URL.
 */
package com.fenvevo.merchant.reader.offline.network.providers

import com.fenvevo.contract.offline.network.OfflineOkHttpProviderContract
import com.fenvevo.merchant.reader.generated.offline.batchupload.api.PaymentApi
import com.fenvevo.merchant.reader.offline.usecase.GetBaseUrlUseCase
import javax.inject.Inject

internal class OfflinePaymentApiProvider @Inject constructor(
    private val offlineOkHttpProvider: OfflineOkHttpProviderContract,
    private val getBaseUrl: GetBaseUrlUseCase
) {

    operator fun invoke(): PaymentApi {
        return PaymentApi(
            baseUrl = getBaseUrl.invoke(),
            okHttpClient = offlineOkHttpProvider.provideOkHttpClient()
        )
    }
}

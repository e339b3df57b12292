/*
 * Creates an OfflineApi client from the base URL and the offline OkHttp client. Both are fetched
 * again on every call, so each invocation returns a new client built with the current base URL.
 */
package com.fenvevo.merchant.reader.offline.network.providers

import com.fenvevo.contract.offline.network.OfflineOkHttpProviderContract
import com.fenvevo.merchant.reader.generated.offline.batchupload.api.OfflineApi
import com.fenvevo.merchant.reader.offline.usecase.GetBaseUrlUseCase
import javax.inject.Inject

internal class OfflineApiProvider @Inject constructor(
    private val offlineOkHttpProvider: OfflineOkHttpProviderContract,
    private val getBaseUrlUseCase: GetBaseUrlUseCase,
) {
    internal operator fun invoke(): OfflineApi {
        return OfflineApi(
            baseUrl = getBaseUrlUseCase(),
            okHttpClient = offlineOkHttpProvider.provideOkHttpClient()
        )
    }
}

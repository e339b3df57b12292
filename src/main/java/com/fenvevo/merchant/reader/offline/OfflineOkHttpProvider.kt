/*
 * Returns the injected OkHttpClient as is, the same instance on every call, rather than building a
 * new client.
 */
package com.fenvevo.merchant.reader.offline

import com.fenvevo.contract.offline.network.OfflineOkHttpProviderContract
import javax.inject.Inject
import okhttp3.OkHttpClient

class OfflineOkHttpProvider @Inject constructor(
    private val okHttpClient: OkHttpClient,
) : OfflineOkHttpProviderContract {
    override fun provideOkHttpClient(): OkHttpClient {
        return okHttpClient
    }
}

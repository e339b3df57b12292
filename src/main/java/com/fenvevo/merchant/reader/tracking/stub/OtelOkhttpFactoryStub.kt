/*
 * Satisfies OtelOkhttpFactory by leaving the given OkHttpClient.Builder untouched, so clients
 * built from it carry no extra interceptor.
 */
package com.fenvevo.merchant.reader.tracking.stub

import com.fenvevo.base.analytics.observability.exporters.otel.OtelOkhttpFactory
import javax.inject.Inject
import okhttp3.OkHttpClient

class OtelOkhttpFactoryStub @Inject constructor() : OtelOkhttpFactory {

    override fun configureOtelInterceptor(builder: OkHttpClient.Builder) {
        // no-op stub
    }
}

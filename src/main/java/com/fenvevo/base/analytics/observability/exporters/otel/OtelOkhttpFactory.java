package com.fenvevo.base.analytics.observability.exporters.otel;

import okhttp3.OkHttpClient;

/**
 * adds the instrumentation for okhttp clients.
 */
public interface OtelOkhttpFactory {

    /**
     * configures the okhttpClient to add required interceptor for otel.
     *
     * @param builder the builder for okhttp client.
     */
    void configureOtelInterceptor(OkHttpClient.Builder builder);

}

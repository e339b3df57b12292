/*
 * Combines four dependencies into an OtelOkhttpFactoryImpl: the HTTP custom attributes extractor,
 * remote config, the OpenTelemetry SDK and the network tracing span interceptor. The extractor and
 * the interceptor are the types made by the other factories in this package, and each of those
 * needs inputs of its own. One get() here can therefore set off several nested constructions.
 * Nothing is cached at this level, and every get() makes a new object from what the providers
 * currently return.
 */
package com.fenvevo.base.analytics.observability.exporters.otel;

import com.fenvevo.analyticskit.RemoteConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.opentelemetry.sdk.OpenTelemetrySdk;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class OtelOkhttpFactoryImpl_Factory implements Factory<OtelOkhttpFactoryImpl> {
  private final Provider<OtelHttpCustomAttributesExtractor> otelHttpCustomAttributesExtractorProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  // The interceptor's factory also asks for the SDK, so this object and its interceptor each get
  // the SDK from a separate provider call. Whether those calls return the same object depends on
  // how that binding is scoped.
  private final Provider<OpenTelemetrySdk> openTelemetrySdkProvider;

  private final Provider<NetworkTracingSpanInterceptor> networkTracingSpanInterceptorProvider;

  public OtelOkhttpFactoryImpl_Factory(
      Provider<OtelHttpCustomAttributesExtractor> otelHttpCustomAttributesExtractorProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<OpenTelemetrySdk> openTelemetrySdkProvider,
      Provider<NetworkTracingSpanInterceptor> networkTracingSpanInterceptorProvider) {
    this.otelHttpCustomAttributesExtractorProvider = otelHttpCustomAttributesExtractorProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.openTelemetrySdkProvider = openTelemetrySdkProvider;
    this.networkTracingSpanInterceptorProvider = networkTracingSpanInterceptorProvider;
  }

  @Override
  public OtelOkhttpFactoryImpl get() {
    // Arguments are evaluated left to right, so the extractor is resolved first and the
    // interceptor last. One get() makes exactly four provider calls, one for each constructor
    // parameter.
    return newInstance(otelHttpCustomAttributesExtractorProvider.get(), remoteConfigProvider.get(), openTelemetrySdkProvider.get(), networkTracingSpanInterceptorProvider.get());
  }

  public static OtelOkhttpFactoryImpl_Factory create(
      Provider<OtelHttpCustomAttributesExtractor> otelHttpCustomAttributesExtractorProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<OpenTelemetrySdk> openTelemetrySdkProvider,
      Provider<NetworkTracingSpanInterceptor> networkTracingSpanInterceptorProvider) {
    return new OtelOkhttpFactoryImpl_Factory(otelHttpCustomAttributesExtractorProvider, remoteConfigProvider, openTelemetrySdkProvider, networkTracingSpanInterceptorProvider);
  }

  public static OtelOkhttpFactoryImpl newInstance(
      OtelHttpCustomAttributesExtractor otelHttpCustomAttributesExtractor,
      RemoteConfig remoteConfig, OpenTelemetrySdk openTelemetrySdk,
      NetworkTracingSpanInterceptor networkTracingSpanInterceptor) {
    return new OtelOkhttpFactoryImpl(otelHttpCustomAttributesExtractor, remoteConfig, openTelemetrySdk, networkTracingSpanInterceptor);
  }
}

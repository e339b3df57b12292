/*
 * Dagger factory that creates JsonRpcHttpReaderClient from nine injected dependencies. The
 * constructor, or the static create, stores one Provider per dependency. get asks each provider
 * for a value and passes them through newInstance to the client's @Inject constructor. The empty
 * scope metadata marks the binding as unscoped, so every get builds a new client, each with its
 * own derived OkHttpClient and its own user agent string computed at construction.
 */
package com.fenvevo.merchant.reader.jsonRpcUtilities;

import com.fenvevo.analyticskit.Analytics;
import com.fenvevo.base.common.config.model.DeviceInformation;
import com.fenvevo.base.common.util.ResourceProvider;
import com.fenvevo.base.network.helper.GetDefaultUserAgentUseCase;
import com.fenvevo.checkout.core.OrderModel;
import com.fenvevo.core.system.environment.EnvironmentHandler;
import com.fenvevo.merchant.reader.monitoring.cube.JsonRpcLogger;
import com.fenvevo.merchant.reader.monitoring.reader.ReaderObservabilityAdapterApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * An empty scope value means the binding is unscoped.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class JsonRpcHttpReaderClient_Factory implements Factory<JsonRpcHttpReaderClient> {
  // Each field holds a Provider rather than a value, so the dependency is resolved when get runs,
  // not when the factory is built.
  private final Provider<Analytics> analyticsTrackerProvider;

  private final Provider<ReaderObservabilityAdapterApi> observabilityAdapterProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<JsonRpcLogger> jsonRpcLoggerProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<DeviceInformation> deviceInformationProvider;

  private final Provider<GetDefaultUserAgentUseCase> getDefaultUserAgentUseCaseProvider;

  private final Provider<EnvironmentHandler> environmentHandlerProvider;

  private final Provider<OrderModel> orderModelProvider;

  public JsonRpcHttpReaderClient_Factory(Provider<Analytics> analyticsTrackerProvider,
      Provider<ReaderObservabilityAdapterApi> observabilityAdapterProvider,
      Provider<ResourceProvider> resourceProvider, Provider<JsonRpcLogger> jsonRpcLoggerProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<DeviceInformation> deviceInformationProvider,
      Provider<GetDefaultUserAgentUseCase> getDefaultUserAgentUseCaseProvider,
      Provider<EnvironmentHandler> environmentHandlerProvider,
      Provider<OrderModel> orderModelProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.observabilityAdapterProvider = observabilityAdapterProvider;
    this.resourceProvider = resourceProvider;
    this.jsonRpcLoggerProvider = jsonRpcLoggerProvider;
    this.httpClientProvider = httpClientProvider;
    this.deviceInformationProvider = deviceInformationProvider;
    this.getDefaultUserAgentUseCaseProvider = getDefaultUserAgentUseCaseProvider;
    this.environmentHandlerProvider = environmentHandlerProvider;
    this.orderModelProvider = orderModelProvider;
  }

  // Each provider is queried once per call, in the order of the client's constructor parameters,
  // and whatever it returns, shared or fresh, is passed straight through.
  @Override
  public JsonRpcHttpReaderClient get() {
    return newInstance(analyticsTrackerProvider.get(), observabilityAdapterProvider.get(), resourceProvider.get(), jsonRpcLoggerProvider.get(), httpClientProvider.get(), deviceInformationProvider.get(), getDefaultUserAgentUseCaseProvider.get(), environmentHandlerProvider.get(), orderModelProvider.get());
  }

  // Only wraps the providers; no dependency is resolved until get runs.
  public static JsonRpcHttpReaderClient_Factory create(
      Provider<Analytics> analyticsTrackerProvider,
      Provider<ReaderObservabilityAdapterApi> observabilityAdapterProvider,
      Provider<ResourceProvider> resourceProvider, Provider<JsonRpcLogger> jsonRpcLoggerProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<DeviceInformation> deviceInformationProvider,
      Provider<GetDefaultUserAgentUseCase> getDefaultUserAgentUseCaseProvider,
      Provider<EnvironmentHandler> environmentHandlerProvider,
      Provider<OrderModel> orderModelProvider) {
    return new JsonRpcHttpReaderClient_Factory(analyticsTrackerProvider, observabilityAdapterProvider, resourceProvider, jsonRpcLoggerProvider, httpClientProvider, deviceInformationProvider, getDefaultUserAgentUseCaseProvider, environmentHandlerProvider, orderModelProvider);
  }

  // Direct construction without providers; the nine arguments must keep the order of the
  // JsonRpcHttpReaderClient constructor, which reads the GetDefaultUserAgentUseCase only to build
  // the user agent.
  public static JsonRpcHttpReaderClient newInstance(Analytics mAnalyticsTracker,
      ReaderObservabilityAdapterApi mObservabilityAdapter, ResourceProvider mResourceProvider,
      JsonRpcLogger mJsonRpcLogger, OkHttpClient httpClient, DeviceInformation deviceInformation,
      GetDefaultUserAgentUseCase getDefaultUserAgentUseCase, EnvironmentHandler environmentHandler,
      OrderModel orderModel) {
    return new JsonRpcHttpReaderClient(mAnalyticsTracker, mObservabilityAdapter, mResourceProvider, mJsonRpcLogger, httpClient, deviceInformation, getDefaultUserAgentUseCase, environmentHandler, orderModel);
  }
}

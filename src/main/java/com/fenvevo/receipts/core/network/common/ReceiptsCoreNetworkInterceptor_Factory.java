/*
 * Builds ReceiptsCoreNetworkInterceptor instances for Dagger. The constructor stores two
 * providers, and each get() call pulls a DeviceInformation and a TokenProvider from them and
 * passes both to newInstance, which calls the interceptor constructor. The scope metadata is empty
 * and the factory keeps no instance of its own, so each get() yields a new interceptor.
 */
package com.fenvevo.receipts.core.network.common;

import com.fenvevo.base.common.config.model.DeviceInformation;
import com.fenvevo.identity.auth.api.token.provider.TokenProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReceiptsCoreNetworkInterceptor_Factory implements Factory<ReceiptsCoreNetworkInterceptor> {
  private final Provider<DeviceInformation> deviceInformationProvider;

  private final Provider<TokenProvider> tokenProvider;

  public ReceiptsCoreNetworkInterceptor_Factory(
      Provider<DeviceInformation> deviceInformationProvider,
      Provider<TokenProvider> tokenProvider) {
    this.deviceInformationProvider = deviceInformationProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public ReceiptsCoreNetworkInterceptor get() {
    // The providers are queried when get() runs, not when the factory is built, so each
    // interceptor receives whatever the graph supplies at that moment.
    return newInstance(deviceInformationProvider.get(), tokenProvider.get());
  }

  public static ReceiptsCoreNetworkInterceptor_Factory create(
      Provider<DeviceInformation> deviceInformationProvider,
      Provider<TokenProvider> tokenProvider) {
    return new ReceiptsCoreNetworkInterceptor_Factory(deviceInformationProvider, tokenProvider);
  }

  public static ReceiptsCoreNetworkInterceptor newInstance(DeviceInformation deviceInformation,
      TokenProvider tokenProvider) {
    return new ReceiptsCoreNetworkInterceptor(deviceInformation, tokenProvider);
  }
}

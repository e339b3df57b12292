/*
 * Builds SdkLoggingInterceptorContract objects for Dagger, each constructed with a
 * CardReaderHelper. create() wraps the provider in a new factory, and get() resolves it and passes
 * the helper to newInstance().
 */
package com.fenvevo.reader.sdk.contracts.base.network;

import com.fenvevo.merchant.reader.helpers.CardReaderHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdkLoggingInterceptorContract_Factory implements Factory<SdkLoggingInterceptorContract> {
  /**
   * Kept as a provider rather than a resolved helper, so no CardReaderHelper is obtained until
   * get() runs.
   */
  private final Provider<CardReaderHelper> cardReaderHelperProvider;

  public SdkLoggingInterceptorContract_Factory(
      Provider<CardReaderHelper> cardReaderHelperProvider) {
    this.cardReaderHelperProvider = cardReaderHelperProvider;
  }

  @Override
  public SdkLoggingInterceptorContract get() {
    // The provider is queried on every call, not once in the constructor, so each new contract
    // receives whatever CardReaderHelper the provider yields at that moment.
    return newInstance(cardReaderHelperProvider.get());
  }

  public static SdkLoggingInterceptorContract_Factory create(
      Provider<CardReaderHelper> cardReaderHelperProvider) {
    return new SdkLoggingInterceptorContract_Factory(cardReaderHelperProvider);
  }

  /**
   * Static path that skips the provider, for callers that already hold a CardReaderHelper.
   */
  public static SdkLoggingInterceptorContract newInstance(CardReaderHelper cardReaderHelper) {
    return new SdkLoggingInterceptorContract(cardReaderHelper);
  }
}

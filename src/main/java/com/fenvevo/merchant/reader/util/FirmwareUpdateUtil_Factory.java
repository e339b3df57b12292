/*
 * Builds FirmwareUpdateUtil objects for Dagger from a CardReaderHelper provider and a RemoteConfig
 * provider. create() wraps both providers in a new factory, get() pulls one value from each in
 * constructor order, and newInstance() lets callers construct directly when both values are
 * already at hand.
 */
package com.fenvevo.merchant.reader.util;

import com.fenvevo.analyticskit.RemoteConfig;
import com.fenvevo.merchant.reader.helpers.CardReaderHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FirmwareUpdateUtil_Factory implements Factory<FirmwareUpdateUtil> {
  private final Provider<CardReaderHelper> cardReaderHelperProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public FirmwareUpdateUtil_Factory(Provider<CardReaderHelper> cardReaderHelperProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.cardReaderHelperProvider = cardReaderHelperProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public FirmwareUpdateUtil get() {
    // Both providers are asked again on every call, so whether the helper and config are shared
    // depends on their bindings, while the FirmwareUpdateUtil returned is always new.
    return newInstance(cardReaderHelperProvider.get(), remoteConfigProvider.get());
  }

  public static FirmwareUpdateUtil_Factory create(
      Provider<CardReaderHelper> cardReaderHelperProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new FirmwareUpdateUtil_Factory(cardReaderHelperProvider, remoteConfigProvider);
  }

  public static FirmwareUpdateUtil newInstance(CardReaderHelper cardReaderHelper,
      RemoteConfig remoteConfig) {
    return new FirmwareUpdateUtil(cardReaderHelper, remoteConfig);
  }
}

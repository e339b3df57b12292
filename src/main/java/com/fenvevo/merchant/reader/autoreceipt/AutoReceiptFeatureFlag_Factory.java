/*
 * Supplies AutoReceiptFeatureFlag objects to Dagger. Each get() resolves a RemoteConfig and an
 * IdentityModel and passes them through newInstance to the AutoReceiptFeatureFlag constructor.
 * Every call therefore produces a new flag object built from whatever the Providers return at that
 * moment.
 */
package com.fenvevo.merchant.reader.autoreceipt;

import com.fenvevo.analyticskit.RemoteConfig;
import com.fenvevo.merchant.reader.identitylib.models.IdentityModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class AutoReceiptFeatureFlag_Factory implements Factory<AutoReceiptFeatureFlag> {
  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<IdentityModel> identityModelProvider;

  public AutoReceiptFeatureFlag_Factory(Provider<RemoteConfig> remoteConfigProvider,
      Provider<IdentityModel> identityModelProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.identityModelProvider = identityModelProvider;
  }

  @Override
  public AutoReceiptFeatureFlag get() {
    // remoteConfig is resolved before identityModel, by left-to-right argument evaluation; an
    // exception from either leaves no flag built.
    return newInstance(remoteConfigProvider.get(), identityModelProvider.get());
  }

  public static AutoReceiptFeatureFlag_Factory create(Provider<RemoteConfig> remoteConfigProvider,
      Provider<IdentityModel> identityModelProvider) {
    return new AutoReceiptFeatureFlag_Factory(remoteConfigProvider, identityModelProvider);
  }

  public static AutoReceiptFeatureFlag newInstance(RemoteConfig remoteConfig,
      IdentityModel identityModel) {
    return new AutoReceiptFeatureFlag(remoteConfig, identityModel);
  }
}

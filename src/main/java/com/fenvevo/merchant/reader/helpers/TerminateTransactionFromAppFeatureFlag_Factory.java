/*
 * Builds the flag class from two injected inputs, a RemoteConfig and a
 * FeatureInitializationContract. Constructing the factory stores the providers only; get()
 * resolves both, RemoteConfig first, and hands them to newInstance, which keeps the same order as
 * the flag's constructor. The empty scope annotation means each request gives a new flag object.
 */
package com.fenvevo.merchant.reader.helpers;

import com.fenvevo.analyticskit.RemoteConfig;
import com.fenvevo.contract.contracts.FeatureInitializationContract;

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
public final class TerminateTransactionFromAppFeatureFlag_Factory implements Factory<TerminateTransactionFromAppFeatureFlag> {
  private final Provider<RemoteConfig> remoteConfigProvider;

  // Second constructor argument; swapping the two providers in create() would not compile, since
  // their generic types differ.
  private final Provider<FeatureInitializationContract> featureInitializationContractProvider;

  public TerminateTransactionFromAppFeatureFlag_Factory(
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<FeatureInitializationContract> featureInitializationContractProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.featureInitializationContractProvider = featureInitializationContractProvider;
  }

  @Override
  public TerminateTransactionFromAppFeatureFlag get() {
    return newInstance(remoteConfigProvider.get(), featureInitializationContractProvider.get());
  }

  public static TerminateTransactionFromAppFeatureFlag_Factory create(
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<FeatureInitializationContract> featureInitializationContractProvider) {
    return new TerminateTransactionFromAppFeatureFlag_Factory(remoteConfigProvider, featureInitializationContractProvider);
  }

  // Usable without providers, for example when a test already has both objects.
  public static TerminateTransactionFromAppFeatureFlag newInstance(RemoteConfig remoteConfig,
      FeatureInitializationContract featureInitializationContract) {
    return new TerminateTransactionFromAppFeatureFlag(remoteConfig, featureInitializationContract);
  }
}

/*
 * Builds EndToEndTransactionTimeTracking objects from a single Provider of ObservabilityContract.
 * The contract is fetched only when get is called and is then passed to newInstance.
 */
package com.fenvevo.merchant.reader.tracking;

import com.fenvevo.contract.contracts.ObservabilityContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope metadata names Singleton, but the factory keeps no instance. Every get call creates a
 * new tracking object with a freshly fetched contract.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EndToEndTransactionTimeTracking_Factory implements Factory<EndToEndTransactionTimeTracking> {
  private final Provider<ObservabilityContract> observabilityContractProvider;

  public EndToEndTransactionTimeTracking_Factory(
      Provider<ObservabilityContract> observabilityContractProvider) {
    this.observabilityContractProvider = observabilityContractProvider;
  }

  @Override
  public EndToEndTransactionTimeTracking get() {
    return newInstance(observabilityContractProvider.get());
  }

  public static EndToEndTransactionTimeTracking_Factory create(
      Provider<ObservabilityContract> observabilityContractProvider) {
    return new EndToEndTransactionTimeTracking_Factory(observabilityContractProvider);
  }

  // Use this when an ObservabilityContract is already at hand; it skips the provider.
  public static EndToEndTransactionTimeTracking newInstance(
      ObservabilityContract observabilityContract) {
    return new EndToEndTransactionTimeTracking(observabilityContract);
  }
}

/*
 * Builds OfflineObservability objects for Dagger around an ObservabilityContract held in
 * readerObservabilityProvider. create() returns a new factory per call, and get() pulls a contract
 * from the provider and passes it to newInstance(), which constructs the object.
 */
package com.fenvevo.merchant.reader.offline;

import com.fenvevo.contract.contracts.ObservabilityContract;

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
public final class OfflineObservability_Factory implements Factory<OfflineObservability> {
  // Holds a Provider rather than the contract itself, so the contract is not requested until get()
  // runs.
  private final Provider<ObservabilityContract> readerObservabilityProvider;

  public OfflineObservability_Factory(
      Provider<ObservabilityContract> readerObservabilityProvider) {
    this.readerObservabilityProvider = readerObservabilityProvider;
  }

  @Override
  public OfflineObservability get() {
    // Produces a new OfflineObservability on every call; sharing one contract instance across
    // results depends entirely on the provider's binding.
    return newInstance(readerObservabilityProvider.get());
  }

  public static OfflineObservability_Factory create(
      Provider<ObservabilityContract> readerObservabilityProvider) {
    return new OfflineObservability_Factory(readerObservabilityProvider);
  }

  public static OfflineObservability newInstance(
      ObservabilityContract readerObservability) {
    return new OfflineObservability(readerObservability);
  }
}

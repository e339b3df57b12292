/*
 * Lets Dagger build LegacyLoginObservabilityLogger objects: the factory keeps a provider of
 * ObservabilityContract and, on each get(), resolves it and passes the result to the logger's
 * constructor through newInstance.
 */
package com.fenvevo.merchant.reader.identitylib.authlogin;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LegacyLoginObservabilityLogger_Factory implements Factory<LegacyLoginObservabilityLogger> {
  // Held as a provider so the contract is only looked up when a logger is requested.
  private final Provider<ObservabilityContract> observabilityContractProvider;

  public LegacyLoginObservabilityLogger_Factory(
      Provider<ObservabilityContract> observabilityContractProvider) {
    this.observabilityContractProvider = observabilityContractProvider;
  }

  @Override
  public LegacyLoginObservabilityLogger get() {
    // One provider lookup and one new logger per call.
    return newInstance(observabilityContractProvider.get());
  }

  public static LegacyLoginObservabilityLogger_Factory create(
      Provider<ObservabilityContract> observabilityContractProvider) {
    return new LegacyLoginObservabilityLogger_Factory(observabilityContractProvider);
  }

  // Usable without a factory instance when an ObservabilityContract is already at hand.
  public static LegacyLoginObservabilityLogger newInstance(
      ObservabilityContract observabilityContract) {
    return new LegacyLoginObservabilityLogger(observabilityContract);
  }
}

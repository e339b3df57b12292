/*
 * Builds ArePaymentServicesHealthyUseCase objects for Dagger from three providers: a health-check
 * repository, a coroutine dispatcher source and card reader properties. The constructor only
 * stores the providers, so no dependency is resolved until get() runs. get() then pulls one value
 * from each provider and passes them to newInstance(), which is the only place here that calls the
 * use case constructor. create() is the static way to build the factory itself.
 */
package com.fenvevo.merchant.reader.offline.usecase;

import com.fenvevo.contract.offline.reader.CardReaderPropertiesContract;
import com.fenvevo.merchant.reader.offline.network.api.healthcheck.OfflineHealthCheckRepository;
import com.fenvevo.merchant.reader.offline.utils.CoroutinesDispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArePaymentServicesHealthyUseCase_Factory implements Factory<ArePaymentServicesHealthyUseCase> {
  /**
   * Stored as a Provider rather than a resolved value, so a null provider is not caught here and
   * fails with a NullPointerException only when get() first runs.
   */
  private final Provider<OfflineHealthCheckRepository> healthCheckRepositoryProvider;

  private final Provider<CoroutinesDispatcherProvider> dispatcherProvider;

  private final Provider<CardReaderPropertiesContract> cardReaderPropertiesProvider;

  public ArePaymentServicesHealthyUseCase_Factory(
      Provider<OfflineHealthCheckRepository> healthCheckRepositoryProvider,
      Provider<CoroutinesDispatcherProvider> dispatcherProvider,
      Provider<CardReaderPropertiesContract> cardReaderPropertiesProvider) {
    this.healthCheckRepositoryProvider = healthCheckRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.cardReaderPropertiesProvider = cardReaderPropertiesProvider;
  }

  @Override
  public ArePaymentServicesHealthyUseCase get() {
    // Each call asks all three providers again and builds a new use case. Java evaluates arguments
    // left to right, so the repository is resolved first, then the dispatcher source, then the
    // reader properties.
    return newInstance(healthCheckRepositoryProvider.get(), dispatcherProvider.get(), cardReaderPropertiesProvider.get());
  }

  public static ArePaymentServicesHealthyUseCase_Factory create(
      Provider<OfflineHealthCheckRepository> healthCheckRepositoryProvider,
      Provider<CoroutinesDispatcherProvider> dispatcherProvider,
      Provider<CardReaderPropertiesContract> cardReaderPropertiesProvider) {
    return new ArePaymentServicesHealthyUseCase_Factory(healthCheckRepositoryProvider, dispatcherProvider, cardReaderPropertiesProvider);
  }

  /**
   * Takes already resolved values, so code outside Dagger can build the use case with hand-made
   * dependencies.
   */
  public static ArePaymentServicesHealthyUseCase newInstance(
      OfflineHealthCheckRepository healthCheckRepository,
      CoroutinesDispatcherProvider dispatcherProvider,
      CardReaderPropertiesContract cardReaderProperties) {
    return new ArePaymentServicesHealthyUseCase(healthCheckRepository, dispatcherProvider, cardReaderProperties);
  }
}

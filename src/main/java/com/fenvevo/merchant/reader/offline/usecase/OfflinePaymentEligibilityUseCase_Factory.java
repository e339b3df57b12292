/*
 * Supplies OfflinePaymentEligibilityUseCase objects to Dagger from three contract providers: one
 * that reports whether offline payment events can be handled, card reader properties, and one that
 * reports whether the offline feature is enabled. The constructor only stores the providers; get()
 * resolves all three on each call and passes them to newInstance(), which calls the constructor.
 * create() builds the factory from the same providers. Every dependency here is typed as a
 * contract interface, so the concrete classes come from whatever the Dagger graph binds to those
 * interfaces.
 */
package com.fenvevo.merchant.reader.offline.usecase;

import com.fenvevo.contract.offline.CanHandleOfflinePaymentEventsUseCaseContract;
import com.fenvevo.contract.offline.reader.CardReaderPropertiesContract;
import com.fenvevo.contract.offline.reader.IsOfflineFeatureEnabledUseCaseContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfflinePaymentEligibilityUseCase_Factory implements Factory<OfflinePaymentEligibilityUseCase> {
  /**
   * Typed as a contract interface, so the object actually supplied depends on the binding chosen
   * in the Dagger graph.
   */
  private final Provider<CanHandleOfflinePaymentEventsUseCaseContract> canHandleOfflinePaymentEventsUseCaseProvider;

  private final Provider<CardReaderPropertiesContract> cardReaderPropertiesProvider;

  /**
   * Also a contract interface, so the feature check this use case consults can be swapped without
   * changing this factory.
   */
  private final Provider<IsOfflineFeatureEnabledUseCaseContract> isOfflineFeatureEnabledUseCaseProvider;

  public OfflinePaymentEligibilityUseCase_Factory(
      Provider<CanHandleOfflinePaymentEventsUseCaseContract> canHandleOfflinePaymentEventsUseCaseProvider,
      Provider<CardReaderPropertiesContract> cardReaderPropertiesProvider,
      Provider<IsOfflineFeatureEnabledUseCaseContract> isOfflineFeatureEnabledUseCaseProvider) {
    this.canHandleOfflinePaymentEventsUseCaseProvider = canHandleOfflinePaymentEventsUseCaseProvider;
    this.cardReaderPropertiesProvider = cardReaderPropertiesProvider;
    this.isOfflineFeatureEnabledUseCaseProvider = isOfflineFeatureEnabledUseCaseProvider;
  }

  @Override
  public OfflinePaymentEligibilityUseCase get() {
    // Resolves the event-handling contract first, then reader properties, then the feature-enabled
    // contract, and returns a new use case on every call.
    return newInstance(canHandleOfflinePaymentEventsUseCaseProvider.get(), cardReaderPropertiesProvider.get(), isOfflineFeatureEnabledUseCaseProvider.get());
  }

  public static OfflinePaymentEligibilityUseCase_Factory create(
      Provider<CanHandleOfflinePaymentEventsUseCaseContract> canHandleOfflinePaymentEventsUseCaseProvider,
      Provider<CardReaderPropertiesContract> cardReaderPropertiesProvider,
      Provider<IsOfflineFeatureEnabledUseCaseContract> isOfflineFeatureEnabledUseCaseProvider) {
    return new OfflinePaymentEligibilityUseCase_Factory(canHandleOfflinePaymentEventsUseCaseProvider, cardReaderPropertiesProvider, isOfflineFeatureEnabledUseCaseProvider);
  }

  public static OfflinePaymentEligibilityUseCase newInstance(
      CanHandleOfflinePaymentEventsUseCaseContract canHandleOfflinePaymentEventsUseCase,
      CardReaderPropertiesContract cardReaderProperties,
      IsOfflineFeatureEnabledUseCaseContract isOfflineFeatureEnabledUseCase) {
    // The order must match the use case constructor; since all three types differ, a reorder would
    // be a compile error.
    return new OfflinePaymentEligibilityUseCase(canHandleOfflinePaymentEventsUseCase, cardReaderProperties, isOfflineFeatureEnabledUseCase);
  }
}

/*
 * Supplies ValidateSameTerminalUseCase instances to Dagger. Providers for
 * OfflinePreferencesManager and CardReaderPropertiesContract are stored at construction, and each
 * get() resolves both in that order and builds a new use case through newInstance.
 */
package com.fenvevo.merchant.reader.offline.usecase;

import com.fenvevo.contract.offline.reader.CardReaderPropertiesContract;
import com.fenvevo.merchant.reader.offline.OfflinePreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValidateSameTerminalUseCase_Factory implements Factory<ValidateSameTerminalUseCase> {
  private final Provider<OfflinePreferencesManager> offlinePreferencesManagerProvider;

  private final Provider<CardReaderPropertiesContract> cardReaderPropertiesProvider;

  public ValidateSameTerminalUseCase_Factory(
      Provider<OfflinePreferencesManager> offlinePreferencesManagerProvider,
      Provider<CardReaderPropertiesContract> cardReaderPropertiesProvider) {
    this.offlinePreferencesManagerProvider = offlinePreferencesManagerProvider;
    this.cardReaderPropertiesProvider = cardReaderPropertiesProvider;
  }

  @Override
  public ValidateSameTerminalUseCase get() {
    // An exception from the first provider means the card reader properties provider is never
    // queried on that call.
    return newInstance(offlinePreferencesManagerProvider.get(), cardReaderPropertiesProvider.get());
  }

  public static ValidateSameTerminalUseCase_Factory create(
      Provider<OfflinePreferencesManager> offlinePreferencesManagerProvider,
      Provider<CardReaderPropertiesContract> cardReaderPropertiesProvider) {
    return new ValidateSameTerminalUseCase_Factory(offlinePreferencesManagerProvider, cardReaderPropertiesProvider);
  }

  /**
   * Builds the use case directly from resolved instances, in the same order the use case
   * constructor expects.
   */
  public static ValidateSameTerminalUseCase newInstance(
      OfflinePreferencesManager offlinePreferencesManager,
      CardReaderPropertiesContract cardReaderProperties) {
    return new ValidateSameTerminalUseCase(offlinePreferencesManager, cardReaderProperties);
  }
}

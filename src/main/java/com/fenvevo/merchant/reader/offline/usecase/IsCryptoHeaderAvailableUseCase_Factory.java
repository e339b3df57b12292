/*
 * Supplies IsCryptoHeaderAvailableUseCase objects to Dagger, each built around one
 * CardReaderPropertiesContract taken from the stored provider.
 */
package com.fenvevo.merchant.reader.offline.usecase;

import com.fenvevo.contract.offline.reader.CardReaderPropertiesContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsCryptoHeaderAvailableUseCase_Factory implements Factory<IsCryptoHeaderAvailableUseCase> {
  /**
   * Named readerPropertiesProvider here while newInstance() calls the same value
   * cardReaderProperties; both refer to one CardReaderPropertiesContract.
   */
  private final Provider<CardReaderPropertiesContract> readerPropertiesProvider;

  public IsCryptoHeaderAvailableUseCase_Factory(
      Provider<CardReaderPropertiesContract> readerPropertiesProvider) {
    this.readerPropertiesProvider = readerPropertiesProvider;
  }

  @Override
  public IsCryptoHeaderAvailableUseCase get() {
    return newInstance(readerPropertiesProvider.get());
  }

  public static IsCryptoHeaderAvailableUseCase_Factory create(
      Provider<CardReaderPropertiesContract> readerPropertiesProvider) {
    return new IsCryptoHeaderAvailableUseCase_Factory(readerPropertiesProvider);
  }

  public static IsCryptoHeaderAvailableUseCase newInstance(
      CardReaderPropertiesContract cardReaderProperties) {
    return new IsCryptoHeaderAvailableUseCase(cardReaderProperties);
  }
}

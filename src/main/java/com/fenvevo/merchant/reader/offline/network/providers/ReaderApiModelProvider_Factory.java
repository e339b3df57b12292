/*
 * Supplies ReaderApiModelProvider to Dagger from CardReaderPropertiesContract. get() resolves the
 * stored handle each time and newInstance calls the constructor with the result, so every call
 * gives a new instance.
 */
package com.fenvevo.merchant.reader.offline.network.providers;

import com.fenvevo.contract.offline.reader.CardReaderPropertiesContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReaderApiModelProvider_Factory implements Factory<ReaderApiModelProvider> {
  private final Provider<CardReaderPropertiesContract> cardReaderPropertiesProvider;

  public ReaderApiModelProvider_Factory(
      Provider<CardReaderPropertiesContract> cardReaderPropertiesProvider) {
    this.cardReaderPropertiesProvider = cardReaderPropertiesProvider;
  }

  @Override
  public ReaderApiModelProvider get() {
    return newInstance(cardReaderPropertiesProvider.get());
  }

  public static ReaderApiModelProvider_Factory create(
      Provider<CardReaderPropertiesContract> cardReaderPropertiesProvider) {
    return new ReaderApiModelProvider_Factory(cardReaderPropertiesProvider);
  }

  /**
   * The parameter is named like a Provider, but its type is the contract itself, already resolved.
   */
  public static ReaderApiModelProvider newInstance(
      CardReaderPropertiesContract cardReaderPropertiesProvider) {
    // Contract type TerminalsBatchUploadRequestDataApiModelProvider_Factory also takes directly.
    return new ReaderApiModelProvider(cardReaderPropertiesProvider);
  }
}

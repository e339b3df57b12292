/*
 * Builds CardReaderInfoProvider objects from card reader properties. The factory keeps a provider
 * of CardReaderPropertiesContract, and every get() resolves it once and passes the result to
 * newInstance, so each call yields a fresh CardReaderInfoProvider.
 */
package com.fenvevo.merchant.reader.offline.providers;

import com.fenvevo.contract.offline.reader.CardReaderPropertiesContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardReaderInfoProvider_Factory implements Factory<CardReaderInfoProvider> {
  private final Provider<CardReaderPropertiesContract> cardReaderPropertiesProvider;

  public CardReaderInfoProvider_Factory(
      Provider<CardReaderPropertiesContract> cardReaderPropertiesProvider) {
    this.cardReaderPropertiesProvider = cardReaderPropertiesProvider;
  }

  @Override
  public CardReaderInfoProvider get() {
    return newInstance(cardReaderPropertiesProvider.get());
  }

  public static CardReaderInfoProvider_Factory create(
      Provider<CardReaderPropertiesContract> cardReaderPropertiesProvider) {
    return new CardReaderInfoProvider_Factory(cardReaderPropertiesProvider);
  }

  /**
   * Callers that already hold a properties object can use this directly and skip the provider
   * lookup that get() performs.
   */
  public static CardReaderInfoProvider newInstance(
      CardReaderPropertiesContract cardReaderProperties) {
    return new CardReaderInfoProvider(cardReaderProperties);
  }
}

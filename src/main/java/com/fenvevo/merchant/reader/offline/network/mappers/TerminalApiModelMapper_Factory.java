/*
 * Builds TerminalApiModelMapper objects from three dependencies: a
 * GetOfflineOrderModelTransactionInfoUseCase, an OfflineResultProvider and a
 * CardReaderPropertiesContract. The providers are stored at construction and resolved only inside
 * get(), in declaration order. They are then passed to newInstance, which calls the mapper
 * constructor, so each get() yields a distinct mapper.
 */
package com.fenvevo.merchant.reader.offline.network.mappers;

import com.fenvevo.contract.offline.order.GetOfflineOrderModelTransactionInfoUseCase;
import com.fenvevo.contract.offline.reader.CardReaderPropertiesContract;
import com.fenvevo.merchant.reader.offline.network.providers.OfflineResultProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TerminalApiModelMapper_Factory implements Factory<TerminalApiModelMapper> {
  private final Provider<GetOfflineOrderModelTransactionInfoUseCase> getOfflineOrderModelTransactionInfoUseCaseProvider;

  /**
   * This field holds a javax Provider wrapping an OfflineResultProvider, so the mapper receives
   * the resolved OfflineResultProvider object rather than this wrapper.
   */
  private final Provider<OfflineResultProvider> offlineResultProvider;

  private final Provider<CardReaderPropertiesContract> cardReaderPropertiesContractProvider;

  public TerminalApiModelMapper_Factory(
      Provider<GetOfflineOrderModelTransactionInfoUseCase> getOfflineOrderModelTransactionInfoUseCaseProvider,
      Provider<OfflineResultProvider> offlineResultProvider,
      Provider<CardReaderPropertiesContract> cardReaderPropertiesContractProvider) {
    this.getOfflineOrderModelTransactionInfoUseCaseProvider = getOfflineOrderModelTransactionInfoUseCaseProvider;
    this.offlineResultProvider = offlineResultProvider;
    this.cardReaderPropertiesContractProvider = cardReaderPropertiesContractProvider;
  }

  @Override
  public TerminalApiModelMapper get() {
    // Java evaluates the arguments left to right: use case, result provider, then reader
    // properties. If any provider throws, the later providers are not consulted and no mapper is
    // created.
    return newInstance(getOfflineOrderModelTransactionInfoUseCaseProvider.get(), offlineResultProvider.get(), cardReaderPropertiesContractProvider.get());
  }

  public static TerminalApiModelMapper_Factory create(
      Provider<GetOfflineOrderModelTransactionInfoUseCase> getOfflineOrderModelTransactionInfoUseCaseProvider,
      Provider<OfflineResultProvider> offlineResultProvider,
      Provider<CardReaderPropertiesContract> cardReaderPropertiesContractProvider) {
    return new TerminalApiModelMapper_Factory(getOfflineOrderModelTransactionInfoUseCaseProvider, offlineResultProvider, cardReaderPropertiesContractProvider);
  }

  /**
   * Accepts already-resolved dependencies and forwards them unchanged to the constructor.
   */
  public static TerminalApiModelMapper newInstance(
      GetOfflineOrderModelTransactionInfoUseCase getOfflineOrderModelTransactionInfoUseCase,
      OfflineResultProvider offlineResultProvider,
      CardReaderPropertiesContract cardReaderPropertiesContract) {
    return new TerminalApiModelMapper(getOfflineOrderModelTransactionInfoUseCase, offlineResultProvider, cardReaderPropertiesContract);
  }
}

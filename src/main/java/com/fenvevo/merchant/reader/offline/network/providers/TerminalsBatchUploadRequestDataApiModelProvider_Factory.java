/*
 * Assembles TerminalsBatchUploadRequestDataApiModelProvider for Dagger from seven parts: the
 * mobile-app, mobile-device, reader, affiliate, mobile-host-app and terminal model providers, plus
 * CardReaderPropertiesContract. Each of the first six has its own factory in this package, and
 * since dagger.internal.Factory is a Provider, those factories can back these handles. get()
 * resolves all seven and passes them to newInstance, which calls the constructor. Resolving a
 * handle can build that part's own dependencies first, so one get() here may construct a tree of
 * objects. TerminalsBatchUploadRequestApiModelProvider_Factory consumes the result.
 */
package com.fenvevo.merchant.reader.offline.network.providers;

import com.fenvevo.contract.offline.reader.CardReaderPropertiesContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TerminalsBatchUploadRequestDataApiModelProvider_Factory implements Factory<TerminalsBatchUploadRequestDataApiModelProvider> {
  private final Provider<MobileAppApiModelProvider> mobileAppApiModelProvider;

  private final Provider<MobileDeviceApiModelProvider> mobileDeviceApiModelProvider;

  /**
   * ReaderApiModelProvider_Factory builds this part from CardReaderPropertiesContract, the same
   * type also passed in separately through the last handle.
   */
  private final Provider<ReaderApiModelProvider> readerApiModelProvider;

  private final Provider<AffiliateApiModelProvider> affiliateApiModelProvider;

  private final Provider<MobileHostAppApiModelProvider> mobileHostAppApiModelProvider;

  private final Provider<TerminalApiModelProvider> terminalApiModelProvider;

  /**
   * Resolved on its own, separate from the reader model provider, so the data provider receives
   * the contract directly.
   */
  private final Provider<CardReaderPropertiesContract> cardReaderPropertiesProvider;

  public TerminalsBatchUploadRequestDataApiModelProvider_Factory(
      Provider<MobileAppApiModelProvider> mobileAppApiModelProvider,
      Provider<MobileDeviceApiModelProvider> mobileDeviceApiModelProvider,
      Provider<ReaderApiModelProvider> readerApiModelProvider,
      Provider<AffiliateApiModelProvider> affiliateApiModelProvider,
      Provider<MobileHostAppApiModelProvider> mobileHostAppApiModelProvider,
      Provider<TerminalApiModelProvider> terminalApiModelProvider,
      Provider<CardReaderPropertiesContract> cardReaderPropertiesProvider) {
    this.mobileAppApiModelProvider = mobileAppApiModelProvider;
    this.mobileDeviceApiModelProvider = mobileDeviceApiModelProvider;
    this.readerApiModelProvider = readerApiModelProvider;
    this.affiliateApiModelProvider = affiliateApiModelProvider;
    this.mobileHostAppApiModelProvider = mobileHostAppApiModelProvider;
    this.terminalApiModelProvider = terminalApiModelProvider;
    this.cardReaderPropertiesProvider = cardReaderPropertiesProvider;
  }

  @Override
  public TerminalsBatchUploadRequestDataApiModelProvider get() {
    // The seven handles are resolved left to right in the order written. If one throws, the ones
    // after it are never resolved, and no data provider is built.
    return newInstance(mobileAppApiModelProvider.get(), mobileDeviceApiModelProvider.get(), readerApiModelProvider.get(), affiliateApiModelProvider.get(), mobileHostAppApiModelProvider.get(), terminalApiModelProvider.get(), cardReaderPropertiesProvider.get());
  }

  public static TerminalsBatchUploadRequestDataApiModelProvider_Factory create(
      Provider<MobileAppApiModelProvider> mobileAppApiModelProvider,
      Provider<MobileDeviceApiModelProvider> mobileDeviceApiModelProvider,
      Provider<ReaderApiModelProvider> readerApiModelProvider,
      Provider<AffiliateApiModelProvider> affiliateApiModelProvider,
      Provider<MobileHostAppApiModelProvider> mobileHostAppApiModelProvider,
      Provider<TerminalApiModelProvider> terminalApiModelProvider,
      Provider<CardReaderPropertiesContract> cardReaderPropertiesProvider) {
    return new TerminalsBatchUploadRequestDataApiModelProvider_Factory(mobileAppApiModelProvider, mobileDeviceApiModelProvider, readerApiModelProvider, affiliateApiModelProvider, mobileHostAppApiModelProvider, terminalApiModelProvider, cardReaderPropertiesProvider);
  }

  /**
   * Parameter order must match the constructor. All seven types differ, so a misordered call does
   * not compile.
   */
  public static TerminalsBatchUploadRequestDataApiModelProvider newInstance(
      MobileAppApiModelProvider mobileAppApiModelProvider,
      MobileDeviceApiModelProvider mobileDeviceApiModelProvider,
      ReaderApiModelProvider readerApiModelProvider,
      AffiliateApiModelProvider affiliateApiModelProvider,
      MobileHostAppApiModelProvider mobileHostAppApiModelProvider,
      TerminalApiModelProvider terminalApiModelProvider,
      CardReaderPropertiesContract cardReaderPropertiesProvider) {
    return new TerminalsBatchUploadRequestDataApiModelProvider(mobileAppApiModelProvider, mobileDeviceApiModelProvider, readerApiModelProvider, affiliateApiModelProvider, mobileHostAppApiModelProvider, terminalApiModelProvider, cardReaderPropertiesProvider);
  }
}

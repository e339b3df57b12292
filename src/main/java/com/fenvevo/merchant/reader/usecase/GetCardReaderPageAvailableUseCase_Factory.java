/*
 * Supplies GetCardReaderPageAvailableUseCase to Dagger from three providers: a
 * CardReaderTileHelper, a ReaderConfigurationModel and a ConfigProvider. The factory keeps only
 * the providers. get() resolves each one and hands the three values to newInstance, which calls
 * the use case's constructor.
 */
package com.fenvevo.merchant.reader.usecase;

import com.fenvevo.core.system.config.ConfigProvider;
import com.fenvevo.merchant.reader.helpers.CardReaderTileHelper;
import com.fenvevo.merchant.reader.models.ReaderConfigurationModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetCardReaderPageAvailableUseCase_Factory implements Factory<GetCardReaderPageAvailableUseCase> {
  private final Provider<CardReaderTileHelper> cardReaderTileHelperProvider;

  private final Provider<ReaderConfigurationModel> readerConfigurationModelProvider;

  private final Provider<ConfigProvider> configProvider;

  /**
   * Providers are stored without null checks, so a null provider fails with a NullPointerException
   * only when get() runs, not when the factory is built.
   */
  public GetCardReaderPageAvailableUseCase_Factory(
      Provider<CardReaderTileHelper> cardReaderTileHelperProvider,
      Provider<ReaderConfigurationModel> readerConfigurationModelProvider,
      Provider<ConfigProvider> configProvider) {
    this.cardReaderTileHelperProvider = cardReaderTileHelperProvider;
    this.readerConfigurationModelProvider = readerConfigurationModelProvider;
    this.configProvider = configProvider;
  }

  /**
   * Java evaluates arguments left to right, so the tile helper is requested first, then the
   * configuration model, then the config. Each call yields a new use case.
   */
  @Override
  public GetCardReaderPageAvailableUseCase get() {
    return newInstance(cardReaderTileHelperProvider.get(), readerConfigurationModelProvider.get(), configProvider.get());
  }

  public static GetCardReaderPageAvailableUseCase_Factory create(
      Provider<CardReaderTileHelper> cardReaderTileHelperProvider,
      Provider<ReaderConfigurationModel> readerConfigurationModelProvider,
      Provider<ConfigProvider> configProvider) {
    return new GetCardReaderPageAvailableUseCase_Factory(cardReaderTileHelperProvider, readerConfigurationModelProvider, configProvider);
  }

  /**
   * Static, so a caller can build the use case from dependencies it already has without wrapping
   * them in providers.
   */
  public static GetCardReaderPageAvailableUseCase newInstance(
      CardReaderTileHelper cardReaderTileHelper, ReaderConfigurationModel readerConfigurationModel,
      ConfigProvider configProvider) {
    return new GetCardReaderPageAvailableUseCase(cardReaderTileHelper, readerConfigurationModel, configProvider);
  }
}

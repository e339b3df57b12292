/*
 * Builds OfflinePaymentEligibilityUseCase objects from four providers: payment events contract,
 * card reader helper, reader preferences manager and reader configuration model. create stores the
 * providers without resolving them. get resolves all four when it is called and passes them to
 * newInstance, which calls the constructor. Nothing is cached, so every get call yields a new use
 * case.
 */
package com.fenvevo.merchant.reader.controllers.usecase;

import com.fenvevo.contract.contracts.PaymentEventsContract;
import com.fenvevo.merchant.reader.helpers.CardReaderHelper;
import com.fenvevo.merchant.reader.managers.ReaderPreferencesManager;
import com.fenvevo.merchant.reader.models.ReaderConfigurationModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OfflinePaymentEligibilityUseCase_Factory implements Factory<OfflinePaymentEligibilityUseCase> {
  /**
   * Held unresolved. Each get() call asks every provider again, so each provider's own scope
   * decides whether the same dependency instance is shared across use cases.
   */
  private final Provider<PaymentEventsContract> paymentEventsContractProvider;

  private final Provider<CardReaderHelper> cardReaderHelperProvider;

  private final Provider<ReaderPreferencesManager> readerPreferencesProvider;

  private final Provider<ReaderConfigurationModel> readerConfigurationModelProvider;

  public OfflinePaymentEligibilityUseCase_Factory(
      Provider<PaymentEventsContract> paymentEventsContractProvider,
      Provider<CardReaderHelper> cardReaderHelperProvider,
      Provider<ReaderPreferencesManager> readerPreferencesProvider,
      Provider<ReaderConfigurationModel> readerConfigurationModelProvider) {
    this.paymentEventsContractProvider = paymentEventsContractProvider;
    this.cardReaderHelperProvider = cardReaderHelperProvider;
    this.readerPreferencesProvider = readerPreferencesProvider;
    this.readerConfigurationModelProvider = readerConfigurationModelProvider;
  }

  @Override
  public OfflinePaymentEligibilityUseCase get() {
    // Providers are read in constructor-argument order. If any get() throws, no use case is built
    // and the exception reaches the caller.
    return newInstance(paymentEventsContractProvider.get(), cardReaderHelperProvider.get(), readerPreferencesProvider.get(), readerConfigurationModelProvider.get());
  }

  public static OfflinePaymentEligibilityUseCase_Factory create(
      Provider<PaymentEventsContract> paymentEventsContractProvider,
      Provider<CardReaderHelper> cardReaderHelperProvider,
      Provider<ReaderPreferencesManager> readerPreferencesProvider,
      Provider<ReaderConfigurationModel> readerConfigurationModelProvider) {
    return new OfflinePaymentEligibilityUseCase_Factory(paymentEventsContractProvider, cardReaderHelperProvider, readerPreferencesProvider, readerConfigurationModelProvider);
  }

  /**
   * Static entry for callers that already hold the four dependencies, skipping providers entirely.
   * get() delegates here, so both paths build through the same constructor call.
   */
  public static OfflinePaymentEligibilityUseCase newInstance(
      PaymentEventsContract paymentEventsContract, CardReaderHelper cardReaderHelper,
      ReaderPreferencesManager readerPreferencesManager,
      ReaderConfigurationModel readerConfigurationModel) {
    return new OfflinePaymentEligibilityUseCase(paymentEventsContract, cardReaderHelper, readerPreferencesManager, readerConfigurationModel);
  }
}

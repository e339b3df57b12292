/*
 * Builds GetIsMobileInitiatedPaymentUseCase objects for Dagger from four javax.inject Providers,
 * one per constructor argument, and resolves them only when get() runs. get() reads the
 * preferences manager, card reader helper, feature initialization contract and payment status
 * repository providers in that order, then passes the four results to the static newInstance,
 * which calls the use case constructor. create() is a static alternative to the public constructor
 * and stores the same providers unchanged.
 */
package com.fenvevo.merchant.reader.controllers.usecase;

import com.fenvevo.contract.contracts.FeatureInitializationContract;
import com.fenvevo.merchant.reader.helpers.CardReaderHelper;
import com.fenvevo.merchant.reader.managers.ReaderPreferencesManager;
import com.fenvevo.merchant.reader.usecase.MobileInitiatedPaymentStatusRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No instance is cached here, so each get() call constructs a distinct use case, even when the
 * providers hand back shared dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetIsMobileInitiatedPaymentUseCase_Factory implements Factory<GetIsMobileInitiatedPaymentUseCase> {
  // Held as a Provider, not a resolved value, so nothing is looked up until get() runs; the same
  // holds for the three fields below.
  private final Provider<ReaderPreferencesManager> readerPreferencesProvider;

  private final Provider<CardReaderHelper> cardReaderHelperProvider;

  private final Provider<FeatureInitializationContract> featureInitializationContractProvider;

  private final Provider<MobileInitiatedPaymentStatusRepository> mobileInitiatedPaymentStatusRepositoryProvider;

  public GetIsMobileInitiatedPaymentUseCase_Factory(
      Provider<ReaderPreferencesManager> readerPreferencesProvider,
      Provider<CardReaderHelper> cardReaderHelperProvider,
      Provider<FeatureInitializationContract> featureInitializationContractProvider,
      Provider<MobileInitiatedPaymentStatusRepository> mobileInitiatedPaymentStatusRepositoryProvider) {
    this.readerPreferencesProvider = readerPreferencesProvider;
    this.cardReaderHelperProvider = cardReaderHelperProvider;
    this.featureInitializationContractProvider = featureInitializationContractProvider;
    this.mobileInitiatedPaymentStatusRepositoryProvider = mobileInitiatedPaymentStatusRepositoryProvider;
  }

  @Override
  public GetIsMobileInitiatedPaymentUseCase get() {
    // Arguments are evaluated left to right, so if one provider throws, the later providers are
    // never called and no use case is built.
    return newInstance(readerPreferencesProvider.get(), cardReaderHelperProvider.get(), featureInitializationContractProvider.get(), mobileInitiatedPaymentStatusRepositoryProvider.get());
  }

  public static GetIsMobileInitiatedPaymentUseCase_Factory create(
      Provider<ReaderPreferencesManager> readerPreferencesProvider,
      Provider<CardReaderHelper> cardReaderHelperProvider,
      Provider<FeatureInitializationContract> featureInitializationContractProvider,
      Provider<MobileInitiatedPaymentStatusRepository> mobileInitiatedPaymentStatusRepositoryProvider) {
    return new GetIsMobileInitiatedPaymentUseCase_Factory(readerPreferencesProvider, cardReaderHelperProvider, featureInitializationContractProvider, mobileInitiatedPaymentStatusRepositoryProvider);
  }

  // Takes ready dependencies, so a use case can be built without any providers; no null checks are
  // made, and whatever is passed goes straight to the constructor.
  public static GetIsMobileInitiatedPaymentUseCase newInstance(
      ReaderPreferencesManager readerPreferences, CardReaderHelper cardReaderHelper,
      FeatureInitializationContract featureInitializationContract,
      MobileInitiatedPaymentStatusRepository mobileInitiatedPaymentStatusRepository) {
    return new GetIsMobileInitiatedPaymentUseCase(readerPreferences, cardReaderHelper, featureInitializationContract, mobileInitiatedPaymentStatusRepository);
  }
}

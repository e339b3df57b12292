/*
 * Creates SoloHybridUpdatesRepositoryImpl instances for Dagger from three providers: a preferences
 * data store, a card reader helper and a feature initialization contract. get resolves the three
 * in order and hands them to newInstance, which calls the repository constructor. Nothing is
 * cached here, so each get produces a new repository.
 */
package com.fenvevo.merchant.reader.hybridFwUpdate.data;

import com.fenvevo.contract.contracts.FeatureInitializationContract;
import com.fenvevo.core.localstorage.PreferencesDataStore;
import com.fenvevo.merchant.reader.helpers.CardReaderHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The qualifier entry shows that one of these dependencies is bound under FeatureFlagStorage. The
 * graph must therefore supply that qualified binding rather than an unqualified one of the same
 * type.
 */
@ScopeMetadata
@QualifierMetadata("com.fenvevo.core.featureflag.di.FeatureFlagStorage")
@DaggerGenerated
public final class SoloHybridUpdatesRepositoryImpl_Factory implements Factory<SoloHybridUpdatesRepositoryImpl> {
  private final Provider<PreferencesDataStore> preferenceDataStoreProvider;

  private final Provider<CardReaderHelper> cardReaderHelperProvider;

  private final Provider<FeatureInitializationContract> featureInitializationContractProvider;

  public SoloHybridUpdatesRepositoryImpl_Factory(
      Provider<PreferencesDataStore> preferenceDataStoreProvider,
      Provider<CardReaderHelper> cardReaderHelperProvider,
      Provider<FeatureInitializationContract> featureInitializationContractProvider) {
    this.preferenceDataStoreProvider = preferenceDataStoreProvider;
    this.cardReaderHelperProvider = cardReaderHelperProvider;
    this.featureInitializationContractProvider = featureInitializationContractProvider;
  }

  @Override
  public SoloHybridUpdatesRepositoryImpl get() {
    // Resolution order matches the constructor's parameter order. Each provider is asked on every
    // call, and an exception from any of them stops construction.
    return newInstance(preferenceDataStoreProvider.get(), cardReaderHelperProvider.get(), featureInitializationContractProvider.get());
  }

  public static SoloHybridUpdatesRepositoryImpl_Factory create(
      Provider<PreferencesDataStore> preferenceDataStoreProvider,
      Provider<CardReaderHelper> cardReaderHelperProvider,
      Provider<FeatureInitializationContract> featureInitializationContractProvider) {
    return new SoloHybridUpdatesRepositoryImpl_Factory(preferenceDataStoreProvider, cardReaderHelperProvider, featureInitializationContractProvider);
  }

  public static SoloHybridUpdatesRepositoryImpl newInstance(
      PreferencesDataStore preferenceDataStore, CardReaderHelper cardReaderHelper,
      FeatureInitializationContract featureInitializationContract) {
    return new SoloHybridUpdatesRepositoryImpl(preferenceDataStore, cardReaderHelper, featureInitializationContract);
  }
}

/*
 * Supplies GetCardReaderSetupActivityIntentUseCase to Dagger from a SoloUsbIdentifier provider and
 * a ReaderPreferencesManager provider. The constructor and create() only store the providers.
 * get() resolves both and passes them, identifier first, to newInstance, which constructs the use
 * case.
 */
package com.fenvevo.merchant.reader.usecase;

import com.fenvevo.merchant.reader.helpers.SoloUsbIdentifier;
import com.fenvevo.merchant.reader.managers.ReaderPreferencesManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetCardReaderSetupActivityIntentUseCase_Factory implements Factory<GetCardReaderSetupActivityIntentUseCase> {
  /**
   * Held rather than resolved at construction, so the identifier is obtained only when a use case
   * is actually requested.
   */
  private final Provider<SoloUsbIdentifier> soloUsbIdentifierProvider;

  private final Provider<ReaderPreferencesManager> readerPreferencesManagerProvider;

  public GetCardReaderSetupActivityIntentUseCase_Factory(
      Provider<SoloUsbIdentifier> soloUsbIdentifierProvider,
      Provider<ReaderPreferencesManager> readerPreferencesManagerProvider) {
    this.soloUsbIdentifierProvider = soloUsbIdentifierProvider;
    this.readerPreferencesManagerProvider = readerPreferencesManagerProvider;
  }

  /**
   * Each call queries both providers again and returns a new use case object. This factory keeps
   * no instance of its own.
   */
  @Override
  public GetCardReaderSetupActivityIntentUseCase get() {
    return newInstance(soloUsbIdentifierProvider.get(), readerPreferencesManagerProvider.get());
  }

  public static GetCardReaderSetupActivityIntentUseCase_Factory create(
      Provider<SoloUsbIdentifier> soloUsbIdentifierProvider,
      Provider<ReaderPreferencesManager> readerPreferencesManagerProvider) {
    return new GetCardReaderSetupActivityIntentUseCase_Factory(soloUsbIdentifierProvider, readerPreferencesManagerProvider);
  }

  /**
   * Usable directly when both dependencies already exist.
   */
  public static GetCardReaderSetupActivityIntentUseCase newInstance(
      SoloUsbIdentifier soloUsbIdentifier,
      ReaderPreferencesManager readerPreferencesManager) {
    return new GetCardReaderSetupActivityIntentUseCase(soloUsbIdentifier, readerPreferencesManager);
  }
}

/*
 * Supplies ShouldWakeOnBtReaderUseCase to Dagger from three providers: a CardReaderHelper, a
 * SoloUsbIdentifier and a ReaderPreferencesManager. The constructor and create() only store the
 * providers. get() resolves all three in that order and passes them to newInstance, which calls
 * the use case's constructor. Nothing is resolved or cached until get() is called.
 */
package com.fenvevo.merchant.reader.usecase;

import com.fenvevo.merchant.reader.helpers.CardReaderHelper;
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
public final class ShouldWakeOnBtReaderUseCase_Factory implements Factory<ShouldWakeOnBtReaderUseCase> {
  private final Provider<CardReaderHelper> cardReaderHelperProvider;

  private final Provider<SoloUsbIdentifier> soloUsbIdentifierProvider;

  private final Provider<ReaderPreferencesManager> readerPreferencesManagerProvider;

  /**
   * Providers are kept as given, without null checks, so a null one causes a NullPointerException
   * only when get() runs.
   */
  public ShouldWakeOnBtReaderUseCase_Factory(Provider<CardReaderHelper> cardReaderHelperProvider,
      Provider<SoloUsbIdentifier> soloUsbIdentifierProvider,
      Provider<ReaderPreferencesManager> readerPreferencesManagerProvider) {
    this.cardReaderHelperProvider = cardReaderHelperProvider;
    this.soloUsbIdentifierProvider = soloUsbIdentifierProvider;
    this.readerPreferencesManagerProvider = readerPreferencesManagerProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the helper is requested first, then the
   * identifier, then the preferences manager. Each call yields a new use case.
   */
  @Override
  public ShouldWakeOnBtReaderUseCase get() {
    return newInstance(cardReaderHelperProvider.get(), soloUsbIdentifierProvider.get(), readerPreferencesManagerProvider.get());
  }

  public static ShouldWakeOnBtReaderUseCase_Factory create(
      Provider<CardReaderHelper> cardReaderHelperProvider,
      Provider<SoloUsbIdentifier> soloUsbIdentifierProvider,
      Provider<ReaderPreferencesManager> readerPreferencesManagerProvider) {
    return new ShouldWakeOnBtReaderUseCase_Factory(cardReaderHelperProvider, soloUsbIdentifierProvider, readerPreferencesManagerProvider);
  }

  public static ShouldWakeOnBtReaderUseCase newInstance(CardReaderHelper cardReaderHelper,
      SoloUsbIdentifier soloUsbIdentifier, ReaderPreferencesManager readerPreferencesManager) {
    return new ShouldWakeOnBtReaderUseCase(cardReaderHelper, soloUsbIdentifier, readerPreferencesManager);
  }
}

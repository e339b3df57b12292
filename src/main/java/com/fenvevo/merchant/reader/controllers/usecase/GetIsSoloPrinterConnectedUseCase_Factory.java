/*
 * Builds GetIsSoloPrinterConnectedUseCase objects for Dagger from five Providers, resolving them
 * only when get() runs. get() reads the reader core manager, reader preferences, Solo USB
 * identifier, Bluetooth helper and wakeup use case providers in that order and passes the results
 * to newInstance, which calls the use case constructor. The wakeup dependency is itself a use case
 * from this package; if its provider is a WakeupCardReaderUseCase_Factory, each get() here also
 * builds a new wakeup use case through that factory's three providers.
 */
package com.fenvevo.merchant.reader.controllers.usecase;

import com.fenvevo.merchant.reader.cardreader.ReaderCoreManager;
import com.fenvevo.merchant.reader.helpers.BluetoothHelper;
import com.fenvevo.merchant.reader.helpers.SoloUsbIdentifier;
import com.fenvevo.merchant.reader.managers.ReaderPreferencesManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Nothing is cached, so two get() calls return two distinct use cases.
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
public final class GetIsSoloPrinterConnectedUseCase_Factory implements Factory<GetIsSoloPrinterConnectedUseCase> {
  private final Provider<ReaderCoreManager> readerCoreManagerProvider;

  private final Provider<ReaderPreferencesManager> readerPreferencesManagerProvider;

  private final Provider<SoloUsbIdentifier> soloUsbIdentifierProvider;

  private final Provider<BluetoothHelper> bluetoothHelperProvider;

  // Resolved per get() like the other four providers, so the connection check receives whatever
  // wakeup use case this provider hands out at that moment.
  private final Provider<WakeupCardReaderUseCase> wakeupCardReaderUseCaseProvider;

  public GetIsSoloPrinterConnectedUseCase_Factory(
      Provider<ReaderCoreManager> readerCoreManagerProvider,
      Provider<ReaderPreferencesManager> readerPreferencesManagerProvider,
      Provider<SoloUsbIdentifier> soloUsbIdentifierProvider,
      Provider<BluetoothHelper> bluetoothHelperProvider,
      Provider<WakeupCardReaderUseCase> wakeupCardReaderUseCaseProvider) {
    this.readerCoreManagerProvider = readerCoreManagerProvider;
    this.readerPreferencesManagerProvider = readerPreferencesManagerProvider;
    this.soloUsbIdentifierProvider = soloUsbIdentifierProvider;
    this.bluetoothHelperProvider = bluetoothHelperProvider;
    this.wakeupCardReaderUseCaseProvider = wakeupCardReaderUseCaseProvider;
  }

  @Override
  public GetIsSoloPrinterConnectedUseCase get() {
    // A provider that throws stops the ones after it in this argument list from being called, and
    // no use case is created.
    return newInstance(readerCoreManagerProvider.get(), readerPreferencesManagerProvider.get(), soloUsbIdentifierProvider.get(), bluetoothHelperProvider.get(), wakeupCardReaderUseCaseProvider.get());
  }

  public static GetIsSoloPrinterConnectedUseCase_Factory create(
      Provider<ReaderCoreManager> readerCoreManagerProvider,
      Provider<ReaderPreferencesManager> readerPreferencesManagerProvider,
      Provider<SoloUsbIdentifier> soloUsbIdentifierProvider,
      Provider<BluetoothHelper> bluetoothHelperProvider,
      Provider<WakeupCardReaderUseCase> wakeupCardReaderUseCaseProvider) {
    return new GetIsSoloPrinterConnectedUseCase_Factory(readerCoreManagerProvider, readerPreferencesManagerProvider, soloUsbIdentifierProvider, bluetoothHelperProvider, wakeupCardReaderUseCaseProvider);
  }

  // Accepts dependencies already built and does no null checking; it is also what get() uses, so
  // both routes construct the use case identically.
  public static GetIsSoloPrinterConnectedUseCase newInstance(
      ReaderCoreManager readerCoreManager, ReaderPreferencesManager readerPreferencesManager,
      SoloUsbIdentifier soloUsbIdentifier, BluetoothHelper bluetoothHelper,
      WakeupCardReaderUseCase wakeupCardReaderUseCase) {
    return new GetIsSoloPrinterConnectedUseCase(readerCoreManager, readerPreferencesManager, soloUsbIdentifier, bluetoothHelper, wakeupCardReaderUseCase);
  }
}

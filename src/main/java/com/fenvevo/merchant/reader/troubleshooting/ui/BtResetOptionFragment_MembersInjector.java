/*
 * Fills five dependency fields of a BtResetOptionFragment: a reset-option UI-model use case, the
 * reader marketing name use case, a Bluetooth toggle use case and two Bluetooth helpers. Providers
 * are kept from construction. injectMembers resolves each one once per fragment in declaration
 * order, and a static setter assigns each value straight into its field.
 * BtResetOptionViewModel_Factory also takes the UI-model use case and BluetoothHelper, so whether
 * the fragment and its view model hold the same objects depends on how those providers are scoped.
 */
package com.fenvevo.merchant.reader.troubleshooting.ui;

import com.fenvevo.merchant.reader.helpers.BluetoothHelper;
import com.fenvevo.merchant.reader.helpers.BluetoothStateChangeHelper;
import com.fenvevo.merchant.reader.troubleshooting.usecase.GetBtResetOptionUiModelUseCase;
import com.fenvevo.merchant.reader.usecase.GetReaderMarketingNameUseCase;
import com.fenvevo.merchant.reader.usecase.ToggleBluetoothUseCase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Holds nothing but the providers, so one injector can serve any number of fragments and keeps
 * nothing between calls.
 */
@DaggerGenerated
@QualifierMetadata
public final class BtResetOptionFragment_MembersInjector implements MembersInjector<BtResetOptionFragment> {
  private final Provider<GetBtResetOptionUiModelUseCase> getBtResetOptionUiModelUseCaseProvider;

  private final Provider<GetReaderMarketingNameUseCase> getReaderMarketingNameUseCaseProvider;

  private final Provider<ToggleBluetoothUseCase> toggleBluetoothUseCaseProvider;

  /**
   * Feeds the fragment's bluetoothHelper field. BtResetOptionViewModel_Factory resolves a
   * BluetoothHelper provider of its own for the view model.
   */
  private final Provider<BluetoothHelper> bluetoothHelperProvider;

  private final Provider<BluetoothStateChangeHelper> bluetoothStateChangeHelperProvider;

  public BtResetOptionFragment_MembersInjector(
      Provider<GetBtResetOptionUiModelUseCase> getBtResetOptionUiModelUseCaseProvider,
      Provider<GetReaderMarketingNameUseCase> getReaderMarketingNameUseCaseProvider,
      Provider<ToggleBluetoothUseCase> toggleBluetoothUseCaseProvider,
      Provider<BluetoothHelper> bluetoothHelperProvider,
      Provider<BluetoothStateChangeHelper> bluetoothStateChangeHelperProvider) {
    this.getBtResetOptionUiModelUseCaseProvider = getBtResetOptionUiModelUseCaseProvider;
    this.getReaderMarketingNameUseCaseProvider = getReaderMarketingNameUseCaseProvider;
    this.toggleBluetoothUseCaseProvider = toggleBluetoothUseCaseProvider;
    this.bluetoothHelperProvider = bluetoothHelperProvider;
    this.bluetoothStateChangeHelperProvider = bluetoothStateChangeHelperProvider;
  }

  /**
   * Mirrors the constructor. The parameter order must stay aligned with it when a dependency
   * changes.
   */
  public static MembersInjector<BtResetOptionFragment> create(
      Provider<GetBtResetOptionUiModelUseCase> getBtResetOptionUiModelUseCaseProvider,
      Provider<GetReaderMarketingNameUseCase> getReaderMarketingNameUseCaseProvider,
      Provider<ToggleBluetoothUseCase> toggleBluetoothUseCaseProvider,
      Provider<BluetoothHelper> bluetoothHelperProvider,
      Provider<BluetoothStateChangeHelper> bluetoothStateChangeHelperProvider) {
    return new BtResetOptionFragment_MembersInjector(getBtResetOptionUiModelUseCaseProvider, getReaderMarketingNameUseCaseProvider, toggleBluetoothUseCaseProvider, bluetoothHelperProvider, bluetoothStateChangeHelperProvider);
  }

  @Override
  public void injectMembers(BtResetOptionFragment instance) {
    injectGetBtResetOptionUiModelUseCase(instance, getBtResetOptionUiModelUseCaseProvider.get());
    injectGetReaderMarketingNameUseCase(instance, getReaderMarketingNameUseCaseProvider.get());
    injectToggleBluetoothUseCase(instance, toggleBluetoothUseCaseProvider.get());
    injectBluetoothHelper(instance, bluetoothHelperProvider.get());
    injectBluetoothStateChangeHelper(instance, bluetoothStateChangeHelperProvider.get());
  }

  /**
   * The annotation names the fragment field this setter targets. The field must be reachable from
   * this package for the direct assignment to compile.
   */
  @InjectedFieldSignature("com.fenvevo.merchant.reader.troubleshooting.ui.BtResetOptionFragment.bluetoothHelper")
  public static void injectBluetoothHelper(BtResetOptionFragment instance,
      BluetoothHelper bluetoothHelper) {
    instance.bluetoothHelper = bluetoothHelper;
  }

  /**
   * Of the five dependencies, bluetoothStateChangeHelper and toggleBluetoothUseCase reach only the
   * fragment. BtResetOptionViewModel_Factory passes neither to the view model.
   */
  @InjectedFieldSignature("com.fenvevo.merchant.reader.troubleshooting.ui.BtResetOptionFragment.bluetoothStateChangeHelper")
  public static void injectBluetoothStateChangeHelper(BtResetOptionFragment instance,
      BluetoothStateChangeHelper bluetoothStateChangeHelper) {
    instance.bluetoothStateChangeHelper = bluetoothStateChangeHelper;
  }

  @InjectedFieldSignature("com.fenvevo.merchant.reader.troubleshooting.ui.BtResetOptionFragment.getBtResetOptionUiModelUseCase")
  public static void injectGetBtResetOptionUiModelUseCase(BtResetOptionFragment instance,
      GetBtResetOptionUiModelUseCase getBtResetOptionUiModelUseCase) {
    instance.getBtResetOptionUiModelUseCase = getBtResetOptionUiModelUseCase;
  }

  @InjectedFieldSignature("com.fenvevo.merchant.reader.troubleshooting.ui.BtResetOptionFragment.getReaderMarketingNameUseCase")
  public static void injectGetReaderMarketingNameUseCase(BtResetOptionFragment instance,
      GetReaderMarketingNameUseCase getReaderMarketingNameUseCase) {
    instance.getReaderMarketingNameUseCase = getReaderMarketingNameUseCase;
  }

  @InjectedFieldSignature("com.fenvevo.merchant.reader.troubleshooting.ui.BtResetOptionFragment.toggleBluetoothUseCase")
  public static void injectToggleBluetoothUseCase(BtResetOptionFragment instance,
      ToggleBluetoothUseCase toggleBluetoothUseCase) {
    instance.toggleBluetoothUseCase = toggleBluetoothUseCase;
  }
}

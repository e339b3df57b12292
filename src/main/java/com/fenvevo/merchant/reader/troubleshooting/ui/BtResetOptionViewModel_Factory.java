/*
 * Creates BtResetOptionViewModel instances from two providers, the reset-option UI-model use case
 * and the Bluetooth helper. Both are resolved on every get() and passed to the constructor through
 * newInstance.
 */
package com.fenvevo.merchant.reader.troubleshooting.ui;

import com.fenvevo.merchant.reader.helpers.BluetoothHelper;
import com.fenvevo.merchant.reader.troubleshooting.usecase.GetBtResetOptionUiModelUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class BtResetOptionViewModel_Factory implements Factory<BtResetOptionViewModel> {
  private final Provider<GetBtResetOptionUiModelUseCase> getBtResetOptionUiModelUseCaseProvider;

  private final Provider<BluetoothHelper> bluetoothHelperProvider;

  public BtResetOptionViewModel_Factory(
      Provider<GetBtResetOptionUiModelUseCase> getBtResetOptionUiModelUseCaseProvider,
      Provider<BluetoothHelper> bluetoothHelperProvider) {
    this.getBtResetOptionUiModelUseCaseProvider = getBtResetOptionUiModelUseCaseProvider;
    this.bluetoothHelperProvider = bluetoothHelperProvider;
  }

  @Override
  public BtResetOptionViewModel get() {
    return newInstance(getBtResetOptionUiModelUseCaseProvider.get(), bluetoothHelperProvider.get());
  }

  public static BtResetOptionViewModel_Factory create(
      Provider<GetBtResetOptionUiModelUseCase> getBtResetOptionUiModelUseCaseProvider,
      Provider<BluetoothHelper> bluetoothHelperProvider) {
    return new BtResetOptionViewModel_Factory(getBtResetOptionUiModelUseCaseProvider, bluetoothHelperProvider);
  }

  /**
   * Lets a caller that already holds both objects build the view model without going through any
   * provider.
   */
  public static BtResetOptionViewModel newInstance(
      GetBtResetOptionUiModelUseCase getBtResetOptionUiModelUseCase,
      BluetoothHelper bluetoothHelper) {
    return new BtResetOptionViewModel(getBtResetOptionUiModelUseCase, bluetoothHelper);
  }
}

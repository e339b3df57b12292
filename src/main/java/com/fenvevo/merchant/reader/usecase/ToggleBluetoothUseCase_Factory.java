/*
 * Supplies ToggleBluetoothUseCase to Dagger by resolving a BluetoothHelper from its provider and
 * passing it to the use case's constructor.
 */
package com.fenvevo.merchant.reader.usecase;

import com.fenvevo.merchant.reader.helpers.BluetoothHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ToggleBluetoothUseCase_Factory implements Factory<ToggleBluetoothUseCase> {
  private final Provider<BluetoothHelper> bluetoothHelperProvider;

  public ToggleBluetoothUseCase_Factory(Provider<BluetoothHelper> bluetoothHelperProvider) {
    this.bluetoothHelperProvider = bluetoothHelperProvider;
  }

  /**
   * The helper is requested again on each call, and every call constructs a separate use case.
   */
  @Override
  public ToggleBluetoothUseCase get() {
    return newInstance(bluetoothHelperProvider.get());
  }

  public static ToggleBluetoothUseCase_Factory create(
      Provider<BluetoothHelper> bluetoothHelperProvider) {
    return new ToggleBluetoothUseCase_Factory(bluetoothHelperProvider);
  }

  /**
   * Builds the use case from an existing BluetoothHelper without going through a provider.
   */
  public static ToggleBluetoothUseCase newInstance(BluetoothHelper bluetoothHelper) {
    return new ToggleBluetoothUseCase(bluetoothHelper);
  }
}

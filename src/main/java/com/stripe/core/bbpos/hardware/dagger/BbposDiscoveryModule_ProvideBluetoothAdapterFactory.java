/*
 * Supplies the BluetoothAdapter from the BbposDiscoveryModule singleton through one shared
 * stateless factory.
 */
package com.stripe.core.bbpos.hardware.dagger;

import android.bluetooth.BluetoothAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.jetbrains.annotations.Nullable;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BbposDiscoveryModule_ProvideBluetoothAdapterFactory implements Factory<BluetoothAdapter> {
  @Override
  @Nullable
  public BluetoothAdapter get() {
    return provideBluetoothAdapter();
  }

  // create() never allocates. It always returns the single holder instance.
  public static BbposDiscoveryModule_ProvideBluetoothAdapterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Unlike the other provider factories here, the result is not passed through
  // checkNotNullFromProvides. A null adapter therefore reaches the caller, and consumers must
  // handle it.
  @Nullable
  public static BluetoothAdapter provideBluetoothAdapter() {
    return BbposDiscoveryModule.INSTANCE.provideBluetoothAdapter();
  }

  public static final class InstanceHolder {
    private static final BbposDiscoveryModule_ProvideBluetoothAdapterFactory INSTANCE = new BbposDiscoveryModule_ProvideBluetoothAdapterFactory();

    private InstanceHolder() {}
  }
}

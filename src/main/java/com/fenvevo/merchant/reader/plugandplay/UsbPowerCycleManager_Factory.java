/*
 * Creates UsbPowerCycleManager objects from an ApplicationContext-qualified Context and a
 * ConfigProvider, both fetched from Providers on each get(). create() wraps the two Providers in a
 * new factory object on every call. OfflineTimestampProvider_Factory differs here: it has no
 * inputs, so it reuses one instance.
 */
package com.fenvevo.merchant.reader.plugandplay;

import android.content.Context;

import com.fenvevo.core.system.config.ConfigProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class UsbPowerCycleManager_Factory implements Factory<UsbPowerCycleManager> {
  /**
   * The field holds a Provider rather than a Context, so the Context is looked up each time a
   * manager is built, not once when the factory is made.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ConfigProvider> configProvider;

  public UsbPowerCycleManager_Factory(Provider<Context> contextProvider,
      Provider<ConfigProvider> configProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  @Override
  public UsbPowerCycleManager get() {
    return newInstance(contextProvider.get(), configProvider.get());
  }

  public static UsbPowerCycleManager_Factory create(Provider<Context> contextProvider,
      Provider<ConfigProvider> configProvider) {
    return new UsbPowerCycleManager_Factory(contextProvider, configProvider);
  }

  public static UsbPowerCycleManager newInstance(Context context, ConfigProvider configProvider) {
    return new UsbPowerCycleManager(context, configProvider);
  }
}

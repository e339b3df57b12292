/*
 * Supplies the Android UsbManager to the singleton graph by taking the application Context from
 * its provider and passing it to the module companion's provideUsbManager.
 */
package com.fenvevo.merchant.reader.di.hilt;

import android.content.Context;
import android.hardware.usb.UsbManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HiltReaderDependenciesSingletonModule_Companion_ProvideUsbManagerFactory implements Factory<UsbManager> {
  private final Provider<Context> contextProvider;

  public HiltReaderDependenciesSingletonModule_Companion_ProvideUsbManagerFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  // Resolves the Context on each call and asks the module again, because this class holds no
  // UsbManager of its own.
  @Override
  public UsbManager get() {
    return provideUsbManager(contextProvider.get());
  }

  public static HiltReaderDependenciesSingletonModule_Companion_ProvideUsbManagerFactory create(
      Provider<Context> contextProvider) {
    return new HiltReaderDependenciesSingletonModule_Companion_ProvideUsbManagerFactory(contextProvider);
  }

  public static UsbManager provideUsbManager(Context context) {
    // A null UsbManager from the module triggers a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(HiltReaderDependenciesSingletonModule.Companion.provideUsbManager(context));
  }
}

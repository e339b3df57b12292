/*
 * Builds SoloUsbIdentifier objects for dependency injection from three providers: an Android
 * Context, the platform UsbManager and a FeatureInitializationContract. create() wraps the
 * providers in a factory, get() resolves all three on each call, and newInstance() skips providers
 * entirely for callers that already hold the objects. The binding is unscoped, so nothing here is
 * cached between calls.
 */
package com.fenvevo.merchant.reader.helpers;

import android.content.Context;
import android.hardware.usb.UsbManager;

import com.fenvevo.contract.contracts.FeatureInitializationContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SoloUsbIdentifier_Factory implements Factory<SoloUsbIdentifier> {
  private final Provider<Context> contextProvider;

  private final Provider<UsbManager> managerProvider;

  private final Provider<FeatureInitializationContract> featureInitializationContractProvider;

  public SoloUsbIdentifier_Factory(Provider<Context> contextProvider,
      Provider<UsbManager> managerProvider,
      Provider<FeatureInitializationContract> featureInitializationContractProvider) {
    this.contextProvider = contextProvider;
    this.managerProvider = managerProvider;
    this.featureInitializationContractProvider = featureInitializationContractProvider;
  }

  @Override
  public SoloUsbIdentifier get() {
    // Java evaluates arguments left to right, so the Context is fetched first, then the
    // UsbManager, then the contract; no null check is made before they reach the constructor.
    return newInstance(contextProvider.get(), managerProvider.get(), featureInitializationContractProvider.get());
  }

  public static SoloUsbIdentifier_Factory create(Provider<Context> contextProvider,
      Provider<UsbManager> managerProvider,
      Provider<FeatureInitializationContract> featureInitializationContractProvider) {
    return new SoloUsbIdentifier_Factory(contextProvider, managerProvider, featureInitializationContractProvider);
  }

  public static SoloUsbIdentifier newInstance(Context context, UsbManager manager,
      FeatureInitializationContract featureInitializationContract) {
    return new SoloUsbIdentifier(context, manager, featureInitializationContract);
  }
}

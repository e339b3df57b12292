/*
 * Turns a RemoteReaderRequestContextProvider into the CrpcRequestContextProvider binding marked
 * with the Aidl qualifier, by handing it to the module's provideCrpcRequestContextProvider. The
 * input is fetched from its provider on each get(), and the module's result is null-checked before
 * it is returned. No scope is recorded, so every request reaches the module again.
 */
package com.stripe.stripeterminal.appsondevices.dagger;

import com.stripe.crpcclient.CrpcRequestContextProvider;
import com.stripe.stripeterminal.internal.common.crpc.RemoteReaderRequestContextProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.stripe.jvmcore.dagger.Aidl")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppsOnDevicesHandoffClientModule_ProvideCrpcRequestContextProviderFactory implements Factory<CrpcRequestContextProvider> {
  private final AppsOnDevicesHandoffClientModule module;

  private final Provider<RemoteReaderRequestContextProvider> remoteReaderRequestContextProvider;

  public AppsOnDevicesHandoffClientModule_ProvideCrpcRequestContextProviderFactory(
      AppsOnDevicesHandoffClientModule module,
      Provider<RemoteReaderRequestContextProvider> remoteReaderRequestContextProvider) {
    this.module = module;
    this.remoteReaderRequestContextProvider = remoteReaderRequestContextProvider;
  }

  @Override
  public CrpcRequestContextProvider get() {
    return provideCrpcRequestContextProvider(module, remoteReaderRequestContextProvider.get());
  }

  public static AppsOnDevicesHandoffClientModule_ProvideCrpcRequestContextProviderFactory create(
      AppsOnDevicesHandoffClientModule module,
      Provider<RemoteReaderRequestContextProvider> remoteReaderRequestContextProvider) {
    return new AppsOnDevicesHandoffClientModule_ProvideCrpcRequestContextProviderFactory(module, remoteReaderRequestContextProvider);
  }

  public static CrpcRequestContextProvider provideCrpcRequestContextProvider(
      AppsOnDevicesHandoffClientModule module,
      RemoteReaderRequestContextProvider remoteReaderRequestContextProvider) {
    // Fails with a NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(module.provideCrpcRequestContextProvider(remoteReaderRequestContextProvider));
  }
}

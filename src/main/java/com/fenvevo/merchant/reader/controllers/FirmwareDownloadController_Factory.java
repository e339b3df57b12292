/*
 * Supplies FirmwareDownloadController instances through Dagger's Factory interface, using one
 * injected NetworkUtils provider. Each get() pulls a NetworkUtils and hands it to the static
 * newInstance, which holds the only constructor call in this class. A change to the controller's
 * constructor signature therefore needs matching edits in newInstance, get() and create.
 */
package com.fenvevo.merchant.reader.controllers;

import com.fenvevo.merchant.reader.util.NetworkUtils;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FirmwareDownloadController_Factory implements Factory<FirmwareDownloadController> {
  private final Provider<NetworkUtils> networkUtilsProvider;

  public FirmwareDownloadController_Factory(Provider<NetworkUtils> networkUtilsProvider) {
    this.networkUtilsProvider = networkUtilsProvider;
  }

  @Override
  public FirmwareDownloadController get() {
    return newInstance(networkUtilsProvider.get());
  }

  public static FirmwareDownloadController_Factory create(
      Provider<NetworkUtils> networkUtilsProvider) {
    return new FirmwareDownloadController_Factory(networkUtilsProvider);
  }

  public static FirmwareDownloadController newInstance(NetworkUtils networkUtils) {
    return new FirmwareDownloadController(networkUtils);
  }
}

/*
 * Wires UsbDiscoveryController from seven providers: an Android Context and UsbManager, the event
 * bus wrapper, ReaderOSUtils, SoloUsbIdentifier, the CheckUsbPermissions use case and a
 * CoroutinesDispatcherProvider. Nothing is resolved at construction. get() fetches each dependency
 * in turn and passes them to newInstance, which calls the controller constructor. The class holds
 * no state beyond its final provider fields, so one factory can serve any number of get() calls.
 */
package com.fenvevo.merchant.reader.controllers;

import android.content.Context;
import android.hardware.usb.UsbManager;

import com.fenvevo.core.system.concurrency.CoroutinesDispatcherProvider;
import com.fenvevo.eventbus.integration.EventBusWrapper;
import com.fenvevo.merchant.reader.helpers.SoloUsbIdentifier;
import com.fenvevo.merchant.reader.plugandplay.CheckUsbPermissions;
import com.fenvevo.merchant.reader.util.ReaderOSUtils;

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
public final class UsbDiscoveryController_Factory implements Factory<UsbDiscoveryController> {
  // The Context arrives through a Provider like every other dependency. Which Context is bound is
  // decided by the Dagger module that supplies this provider.
  private final Provider<Context> contextProvider;

  private final Provider<UsbManager> usbManagerProvider;

  private final Provider<EventBusWrapper> eventBusWrapperProvider;

  private final Provider<ReaderOSUtils> readerOsUtilsProvider;

  private final Provider<SoloUsbIdentifier> soloUsbIdentifierProvider;

  private final Provider<CheckUsbPermissions> checkUsbPermissionsUseCaseProvider;

  // Supplies the coroutine dispatchers handed to the controller. This factory only forwards the
  // dispatcher provider and runs no coroutine work itself.
  private final Provider<CoroutinesDispatcherProvider> dispatcherProvider;

  public UsbDiscoveryController_Factory(Provider<Context> contextProvider,
      Provider<UsbManager> usbManagerProvider, Provider<EventBusWrapper> eventBusWrapperProvider,
      Provider<ReaderOSUtils> readerOsUtilsProvider,
      Provider<SoloUsbIdentifier> soloUsbIdentifierProvider,
      Provider<CheckUsbPermissions> checkUsbPermissionsUseCaseProvider,
      Provider<CoroutinesDispatcherProvider> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.usbManagerProvider = usbManagerProvider;
    this.eventBusWrapperProvider = eventBusWrapperProvider;
    this.readerOsUtilsProvider = readerOsUtilsProvider;
    this.soloUsbIdentifierProvider = soloUsbIdentifierProvider;
    this.checkUsbPermissionsUseCaseProvider = checkUsbPermissionsUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public UsbDiscoveryController get() {
    // Every get() call resolves all seven providers and builds a separate controller, since the
    // scope metadata declares no scope.
    return newInstance(contextProvider.get(), usbManagerProvider.get(), eventBusWrapperProvider.get(), readerOsUtilsProvider.get(), soloUsbIdentifierProvider.get(), checkUsbPermissionsUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static UsbDiscoveryController_Factory create(Provider<Context> contextProvider,
      Provider<UsbManager> usbManagerProvider, Provider<EventBusWrapper> eventBusWrapperProvider,
      Provider<ReaderOSUtils> readerOsUtilsProvider,
      Provider<SoloUsbIdentifier> soloUsbIdentifierProvider,
      Provider<CheckUsbPermissions> checkUsbPermissionsUseCaseProvider,
      Provider<CoroutinesDispatcherProvider> dispatcherProvider) {
    return new UsbDiscoveryController_Factory(contextProvider, usbManagerProvider, eventBusWrapperProvider, readerOsUtilsProvider, soloUsbIdentifierProvider, checkUsbPermissionsUseCaseProvider, dispatcherProvider);
  }

  // Static entry point for callers that already hold the objects. All seven parameter types are
  // distinct, so an argument placed in the wrong slot fails to compile.
  public static UsbDiscoveryController newInstance(Context context, UsbManager usbManager,
      EventBusWrapper eventBusWrapper, ReaderOSUtils readerOSUtils,
      SoloUsbIdentifier soloUsbIdentifier, CheckUsbPermissions checkUsbPermissionsUseCase,
      CoroutinesDispatcherProvider dispatcherProvider) {
    return new UsbDiscoveryController(context, usbManager, eventBusWrapper, readerOSUtils, soloUsbIdentifier, checkUsbPermissionsUseCase, dispatcherProvider);
  }
}

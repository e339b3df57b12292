/*
 * Builds PrintReceiptUseCase for Dagger from five dependencies: the application Context, the
 * receipt printer API, PermissionUtils, an EventBusWrapper and a coroutine dispatcher provider.
 * The factory stores one provider per dependency, and get() resolves all five in the constructor's
 * argument order before handing them to newInstance. The Context is taken under Hilt's
 * ApplicationContext qualifier, as the QualifierMetadata entry records.
 * SetupPrintingUseCase_Factory depends on a Provider of PrintReceiptUseCase, which this factory's
 * type fits.
 */
package com.fenvevo.txresult.usecase;

import android.content.Context;

import com.fenvevo.base.common.permission.PermissionUtils;
import com.fenvevo.core.system.concurrency.CoroutinesDispatcherProvider;
import com.fenvevo.eventbus.integration.EventBusWrapper;
import com.fenvevo.print.contract.ReceiptPrintingHelperApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class PrintReceiptUseCase_Factory implements Factory<PrintReceiptUseCase> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<ReceiptPrintingHelperApi> printerApiProvider;

  private final Provider<PermissionUtils> permissionUtilsProvider;

  private final Provider<EventBusWrapper> eventBusWrapperProvider;

  private final Provider<CoroutinesDispatcherProvider> coroutinesDispatcherProvider;

  /**
   * Stores the providers without resolving them, so that no dependency is created until get()
   * runs.
   */
  public PrintReceiptUseCase_Factory(Provider<Context> applicationContextProvider,
      Provider<ReceiptPrintingHelperApi> printerApiProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<EventBusWrapper> eventBusWrapperProvider,
      Provider<CoroutinesDispatcherProvider> coroutinesDispatcherProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.printerApiProvider = printerApiProvider;
    this.permissionUtilsProvider = permissionUtilsProvider;
    this.eventBusWrapperProvider = eventBusWrapperProvider;
    this.coroutinesDispatcherProvider = coroutinesDispatcherProvider;
  }

  @Override
  public PrintReceiptUseCase get() {
    // Every call resolves all five providers, so any unscoped dependency yields a new object for
    // each use case built.
    return newInstance(applicationContextProvider.get(), printerApiProvider.get(), permissionUtilsProvider.get(), eventBusWrapperProvider.get(), coroutinesDispatcherProvider.get());
  }

  public static PrintReceiptUseCase_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<ReceiptPrintingHelperApi> printerApiProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<EventBusWrapper> eventBusWrapperProvider,
      Provider<CoroutinesDispatcherProvider> coroutinesDispatcherProvider) {
    return new PrintReceiptUseCase_Factory(applicationContextProvider, printerApiProvider, permissionUtilsProvider, eventBusWrapperProvider, coroutinesDispatcherProvider);
  }

  /**
   * Constructs the use case directly from resolved values and skips the providers; the parameter
   * order mirrors the use case constructor.
   */
  public static PrintReceiptUseCase newInstance(Context applicationContext,
      ReceiptPrintingHelperApi printerApi, PermissionUtils permissionUtils,
      EventBusWrapper eventBusWrapper, CoroutinesDispatcherProvider coroutinesDispatcherProvider) {
    return new PrintReceiptUseCase(applicationContext, printerApi, permissionUtils, eventBusWrapper, coroutinesDispatcherProvider);
  }
}

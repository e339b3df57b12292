/*
 * Builds OpenDrawerIfNeededUseCase for Dagger from an application Context and a
 * ReceiptPrintingHelperApi. The QualifierMetadata entry records that the Context dependency is
 * bound under Hilt's ApplicationContext qualifier. get() resolves both providers on each call and
 * forwards the results through newInstance to the constructor.
 */
package com.fenvevo.txresult.usecase;

import android.content.Context;

import com.fenvevo.print.contract.ReceiptPrintingHelperApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class OpenDrawerIfNeededUseCase_Factory implements Factory<OpenDrawerIfNeededUseCase> {
  /**
   * This provider must come from the ApplicationContext-qualified binding, because an unqualified
   * Context binding would not satisfy it.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<ReceiptPrintingHelperApi> printerApiProvider;

  public OpenDrawerIfNeededUseCase_Factory(Provider<Context> applicationContextProvider,
      Provider<ReceiptPrintingHelperApi> printerApiProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.printerApiProvider = printerApiProvider;
  }

  @Override
  public OpenDrawerIfNeededUseCase get() {
    // A fresh lookup happens on each call, so an unscoped printer API binding gives each use case
    // its own instance.
    return newInstance(applicationContextProvider.get(), printerApiProvider.get());
  }

  public static OpenDrawerIfNeededUseCase_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<ReceiptPrintingHelperApi> printerApiProvider) {
    return new OpenDrawerIfNeededUseCase_Factory(applicationContextProvider, printerApiProvider);
  }

  public static OpenDrawerIfNeededUseCase newInstance(Context applicationContext,
      ReceiptPrintingHelperApi printerApi) {
    return new OpenDrawerIfNeededUseCase(applicationContext, printerApi);
  }
}

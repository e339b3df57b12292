/*
 * Builds SetupPrintingUseCase for Dagger from the receipt printer API, a PrintReceiptUseCase and a
 * coroutine dispatcher provider. Because the setup use case depends on the print-receipt use case,
 * Dagger must be able to supply PrintReceiptUseCase before it can build this one. get() resolves
 * the three providers in order and passes the results through newInstance.
 */
package com.fenvevo.txresult.usecase;

import com.fenvevo.core.system.concurrency.CoroutinesDispatcherProvider;
import com.fenvevo.print.contract.ReceiptPrintingHelperApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SetupPrintingUseCase_Factory implements Factory<SetupPrintingUseCase> {
  private final Provider<ReceiptPrintingHelperApi> printerApiProvider;

  /**
   * This provider is resolved on each get(), so whether the same PrintReceiptUseCase is shared
   * depends on how that binding is scoped.
   */
  private final Provider<PrintReceiptUseCase> printReceiptUseCaseProvider;

  private final Provider<CoroutinesDispatcherProvider> coroutinesDispatcherProvider;

  public SetupPrintingUseCase_Factory(Provider<ReceiptPrintingHelperApi> printerApiProvider,
      Provider<PrintReceiptUseCase> printReceiptUseCaseProvider,
      Provider<CoroutinesDispatcherProvider> coroutinesDispatcherProvider) {
    this.printerApiProvider = printerApiProvider;
    this.printReceiptUseCaseProvider = printReceiptUseCaseProvider;
    this.coroutinesDispatcherProvider = coroutinesDispatcherProvider;
  }

  @Override
  public SetupPrintingUseCase get() {
    // The printer API passed here and the one inside PrintReceiptUseCase come from separate
    // provider calls, so they are the same object only if that binding is scoped.
    return newInstance(printerApiProvider.get(), printReceiptUseCaseProvider.get(), coroutinesDispatcherProvider.get());
  }

  public static SetupPrintingUseCase_Factory create(
      Provider<ReceiptPrintingHelperApi> printerApiProvider,
      Provider<PrintReceiptUseCase> printReceiptUseCaseProvider,
      Provider<CoroutinesDispatcherProvider> coroutinesDispatcherProvider) {
    return new SetupPrintingUseCase_Factory(printerApiProvider, printReceiptUseCaseProvider, coroutinesDispatcherProvider);
  }

  public static SetupPrintingUseCase newInstance(ReceiptPrintingHelperApi printerApi,
      PrintReceiptUseCase printReceiptUseCase,
      CoroutinesDispatcherProvider coroutinesDispatcherProvider) {
    return new SetupPrintingUseCase(printerApi, printReceiptUseCase, coroutinesDispatcherProvider);
  }
}

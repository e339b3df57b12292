/*
 * Builds PrintGiftCardsUseCase for Dagger from one ReceiptPrintingHelperApi provider, which is
 * resolved anew on each get() and passed through newInstance to the constructor.
 */
package com.fenvevo.txresult.usecase;

import com.fenvevo.print.contract.ReceiptPrintingHelperApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PrintGiftCardsUseCase_Factory implements Factory<PrintGiftCardsUseCase> {
  private final Provider<ReceiptPrintingHelperApi> printerApiProvider;

  public PrintGiftCardsUseCase_Factory(Provider<ReceiptPrintingHelperApi> printerApiProvider) {
    this.printerApiProvider = printerApiProvider;
  }

  @Override
  public PrintGiftCardsUseCase get() {
    return newInstance(printerApiProvider.get());
  }

  /**
   * Each call wraps the given provider in a new factory.
   */
  public static PrintGiftCardsUseCase_Factory create(
      Provider<ReceiptPrintingHelperApi> printerApiProvider) {
    return new PrintGiftCardsUseCase_Factory(printerApiProvider);
  }

  /**
   * Builds the use case directly from an already resolved printer API.
   */
  public static PrintGiftCardsUseCase newInstance(ReceiptPrintingHelperApi printerApi) {
    return new PrintGiftCardsUseCase(printerApi);
  }
}

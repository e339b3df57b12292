/*
 * Builds TxSuccessViewModel from a SavedStateHandle given per call plus two use cases taken from
 * providers held as fields. get pulls one instance from each provider and hands all three to
 * newInstance. Whether view models share a use case or get fresh ones depends on how those
 * providers are bound. TxSuccessViewModel_Factory_Impl wraps this class to expose it as
 * TxSuccessViewModel.Factory.
 */
package com.fenvevo.merchant.reader.viewmodels;

import androidx.lifecycle.SavedStateHandle;

import com.fenvevo.fiscalizationeventjournal.contract.LogNoOriginalReceiptPrintedEventUseCase;
import com.fenvevo.merchant.reader.txresult.domain.usecase.RunTxResultTimerUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TxSuccessViewModel_Factory {
  /**
   * Read at each get, not at construction, so the use case is resolved once per view model built.
   */
  private final Provider<LogNoOriginalReceiptPrintedEventUseCase> logNoOriginalReceiptPrintedEventUseCaseProvider;

  /**
   * Likewise read at each get; its instance is passed as the view model's third constructor
   * argument.
   */
  private final Provider<RunTxResultTimerUseCase> runTxResultTimerProvider;

  public TxSuccessViewModel_Factory(
      Provider<LogNoOriginalReceiptPrintedEventUseCase> logNoOriginalReceiptPrintedEventUseCaseProvider,
      Provider<RunTxResultTimerUseCase> runTxResultTimerProvider) {
    this.logNoOriginalReceiptPrintedEventUseCaseProvider = logNoOriginalReceiptPrintedEventUseCaseProvider;
    this.runTxResultTimerProvider = runTxResultTimerProvider;
  }

  /**
   * Stores the providers without calling them, so creating the factory resolves no use case.
   */
  public static TxSuccessViewModel_Factory create(
      Provider<LogNoOriginalReceiptPrintedEventUseCase> logNoOriginalReceiptPrintedEventUseCaseProvider,
      Provider<RunTxResultTimerUseCase> runTxResultTimerProvider) {
    return new TxSuccessViewModel_Factory(logNoOriginalReceiptPrintedEventUseCaseProvider, runTxResultTimerProvider);
  }

  /**
   * Direct construction with all three inputs given explicitly; useful where providers are not
   * wanted.
   */
  public static TxSuccessViewModel newInstance(SavedStateHandle savedStateHandle,
      LogNoOriginalReceiptPrintedEventUseCase logNoOriginalReceiptPrintedEventUseCase,
      RunTxResultTimerUseCase runTxResultTimerUseCase) {
    return new TxSuccessViewModel(savedStateHandle, logNoOriginalReceiptPrintedEventUseCase, runTxResultTimerUseCase);
  }

  /**
   * Provider order matters only for the constructor arguments: the receipt-logging use case goes
   * second and the timer use case third.
   */
  public TxSuccessViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle, logNoOriginalReceiptPrintedEventUseCaseProvider.get(), runTxResultTimerProvider.get());
  }
}

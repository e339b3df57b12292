/*
 * Builds TransactionSuccessViewModel.TransactionSuccessViewModelFactory objects from sixteen
 * dependencies. They cover printing, receipt QR codes, fiscal event logging, user and sale data,
 * resources, loyalty, the success screen timeout, an optional coffeeshop API and the cash drawer.
 * The constructor or create stores one Provider per dependency. Each get() pulls a value from
 * every Provider and hands them to newInstance, which passes them to the factory's constructor.
 * Values are matched by position, so the parameter order of the constructor, create, get and
 * newInstance has to stay the same in all four places.
 */
package com.fenvevo.txresult.success;

import com.fenvevo.base.common.util.ResourceProvider;
import com.fenvevo.core.tmp.bridge.user.UserDetailsProvider;
import com.fenvevo.fiscalizationeventjournal.contract.LogNoOriginalReceiptPrintedEventUseCase;
import com.fenvevo.loyalty.usecase.GetLoyaltySchemeUseCase;
import com.fenvevo.loyalty.usecase.GetLoyaltySignUpUrlUseCase;
import com.fenvevo.loyalty.usecase.IsLoyaltyOnCheckoutSuccessScreenEnabledUseCase;
import com.fenvevo.print.contract.helper.FailureReasonStringMapper;
import com.fenvevo.receipt.contract.CurrentSaleProvider;
import com.fenvevo.receipt.contract.ReceiptQrCodeAvailableUseCase;
import com.fenvevo.txresult.api.TxResultApi;
import com.fenvevo.txresult.usecase.GetSuccessScreenTimeoutMillisUseCase;
import com.fenvevo.txresult.usecase.OpenDrawerIfNeededUseCase;
import com.fenvevo.txresult.usecase.PrintGiftCardsUseCase;
import com.fenvevo.txresult.usecase.PrintReceiptUseCase;
import com.fenvevo.txresult.usecase.SetupPrintingUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Optional;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TransactionSuccessViewModel_TransactionSuccessViewModelFactory_Factory implements Factory<TransactionSuccessViewModel.TransactionSuccessViewModelFactory> {
  /**
   * All Provider fields are final and set once; get() reads every one of them on each call, so
   * this class caches nothing between calls.
   */
  private final Provider<TxResultApi> txResultApiProvider;

  private final Provider<SetupPrintingUseCase> setupPrintingUseCaseProvider;

  private final Provider<PrintReceiptUseCase> printReceiptUseCaseProvider;

  private final Provider<PrintGiftCardsUseCase> printGiftCardsUseCaseProvider;

  private final Provider<FailureReasonStringMapper> failureReasonStringMapperProvider;

  /**
   * Only the use case object is handed on; no timeout value is computed or read in this class.
   */
  private final Provider<GetSuccessScreenTimeoutMillisUseCase> getSuccessScreenTimeoutMillisUseCaseProvider;

  private final Provider<ReceiptQrCodeAvailableUseCase> receiptQrCodeAvailableUseCaseProvider;

  private final Provider<LogNoOriginalReceiptPrintedEventUseCase> logNoOriginalReceiptPrintedEventUseCaseProvider;

  /**
   * This field and the next two are named after the type they supply, so each holds a Provider of
   * a UserDetailsProvider, CurrentSaleProvider or ResourceProvider, not the provider object
   * itself.
   */
  private final Provider<UserDetailsProvider> userDetailsProvider;

  private final Provider<CurrentSaleProvider> currentSaleProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<IsLoyaltyOnCheckoutSuccessScreenEnabledUseCase> isLoyaltyOnCheckoutSuccessScreenEnabledUseCaseProvider;

  private final Provider<GetLoyaltySchemeUseCase> getLoyaltySchemeUseCaseProvider;

  private final Provider<GetLoyaltySignUpUrlUseCase> getLoyaltySignUpUrlUseCaseProvider;

  /**
   * Typed as Optional<Object>, so whatever is bound reaches the view model factory with no type
   * check here, and an empty Optional is passed on unchanged.
   */
  private final Provider<Optional<Object>> coffeeshopApiProvider;

  private final Provider<OpenDrawerIfNeededUseCase> openDrawerIfNeededUseCaseProvider;

  /**
   * Only stores references and does no null checks, so a missing Provider shows up as a
   * NullPointerException the first time get() runs.
   */
  public TransactionSuccessViewModel_TransactionSuccessViewModelFactory_Factory(
      Provider<TxResultApi> txResultApiProvider,
      Provider<SetupPrintingUseCase> setupPrintingUseCaseProvider,
      Provider<PrintReceiptUseCase> printReceiptUseCaseProvider,
      Provider<PrintGiftCardsUseCase> printGiftCardsUseCaseProvider,
      Provider<FailureReasonStringMapper> failureReasonStringMapperProvider,
      Provider<GetSuccessScreenTimeoutMillisUseCase> getSuccessScreenTimeoutMillisUseCaseProvider,
      Provider<ReceiptQrCodeAvailableUseCase> receiptQrCodeAvailableUseCaseProvider,
      Provider<LogNoOriginalReceiptPrintedEventUseCase> logNoOriginalReceiptPrintedEventUseCaseProvider,
      Provider<UserDetailsProvider> userDetailsProvider,
      Provider<CurrentSaleProvider> currentSaleProvider, Provider<ResourceProvider> resourceProvider,
      Provider<IsLoyaltyOnCheckoutSuccessScreenEnabledUseCase> isLoyaltyOnCheckoutSuccessScreenEnabledUseCaseProvider,
      Provider<GetLoyaltySchemeUseCase> getLoyaltySchemeUseCaseProvider,
      Provider<GetLoyaltySignUpUrlUseCase> getLoyaltySignUpUrlUseCaseProvider,
      Provider<Optional<Object>> coffeeshopApiProvider,
      Provider<OpenDrawerIfNeededUseCase> openDrawerIfNeededUseCaseProvider) {
    this.txResultApiProvider = txResultApiProvider;
    this.setupPrintingUseCaseProvider = setupPrintingUseCaseProvider;
    this.printReceiptUseCaseProvider = printReceiptUseCaseProvider;
    this.printGiftCardsUseCaseProvider = printGiftCardsUseCaseProvider;
    this.failureReasonStringMapperProvider = failureReasonStringMapperProvider;
    this.getSuccessScreenTimeoutMillisUseCaseProvider = getSuccessScreenTimeoutMillisUseCaseProvider;
    this.receiptQrCodeAvailableUseCaseProvider = receiptQrCodeAvailableUseCaseProvider;
    this.logNoOriginalReceiptPrintedEventUseCaseProvider = logNoOriginalReceiptPrintedEventUseCaseProvider;
    this.userDetailsProvider = userDetailsProvider;
    this.currentSaleProvider = currentSaleProvider;
    this.resourceProvider = resourceProvider;
    this.isLoyaltyOnCheckoutSuccessScreenEnabledUseCaseProvider = isLoyaltyOnCheckoutSuccessScreenEnabledUseCaseProvider;
    this.getLoyaltySchemeUseCaseProvider = getLoyaltySchemeUseCaseProvider;
    this.getLoyaltySignUpUrlUseCaseProvider = getLoyaltySignUpUrlUseCaseProvider;
    this.coffeeshopApiProvider = coffeeshopApiProvider;
    this.openDrawerIfNeededUseCaseProvider = openDrawerIfNeededUseCaseProvider;
  }

  @Override
  public TransactionSuccessViewModel.TransactionSuccessViewModelFactory get() {
    // Calls each Provider's get() left to right, then builds the factory. If one Provider throws,
    // every Provider before it has already been called and no factory is returned. For example, a
    // failure in currentSaleProvider, the tenth argument, comes after nine get() calls from
    // txResultApiProvider through userDetailsProvider. Each call yields a new factory object, and
    // whether its dependencies are shared is up to the Providers.
    return newInstance(txResultApiProvider.get(), setupPrintingUseCaseProvider.get(), printReceiptUseCaseProvider.get(), printGiftCardsUseCaseProvider.get(), failureReasonStringMapperProvider.get(), getSuccessScreenTimeoutMillisUseCaseProvider.get(), receiptQrCodeAvailableUseCaseProvider.get(), logNoOriginalReceiptPrintedEventUseCaseProvider.get(), userDetailsProvider.get(), currentSaleProvider.get(), resourceProvider.get(), isLoyaltyOnCheckoutSuccessScreenEnabledUseCaseProvider.get(), getLoyaltySchemeUseCaseProvider.get(), getLoyaltySignUpUrlUseCaseProvider.get(), coffeeshopApiProvider.get(), openDrawerIfNeededUseCaseProvider.get());
  }

  /**
   * Returns a new Factory wrapping the given Providers and has the same effect as the constructor;
   * separate calls give separate wrappers that share no state of their own.
   */
  public static TransactionSuccessViewModel_TransactionSuccessViewModelFactory_Factory create(
      Provider<TxResultApi> txResultApiProvider,
      Provider<SetupPrintingUseCase> setupPrintingUseCaseProvider,
      Provider<PrintReceiptUseCase> printReceiptUseCaseProvider,
      Provider<PrintGiftCardsUseCase> printGiftCardsUseCaseProvider,
      Provider<FailureReasonStringMapper> failureReasonStringMapperProvider,
      Provider<GetSuccessScreenTimeoutMillisUseCase> getSuccessScreenTimeoutMillisUseCaseProvider,
      Provider<ReceiptQrCodeAvailableUseCase> receiptQrCodeAvailableUseCaseProvider,
      Provider<LogNoOriginalReceiptPrintedEventUseCase> logNoOriginalReceiptPrintedEventUseCaseProvider,
      Provider<UserDetailsProvider> userDetailsProvider,
      Provider<CurrentSaleProvider> currentSaleProvider, Provider<ResourceProvider> resourceProvider,
      Provider<IsLoyaltyOnCheckoutSuccessScreenEnabledUseCase> isLoyaltyOnCheckoutSuccessScreenEnabledUseCaseProvider,
      Provider<GetLoyaltySchemeUseCase> getLoyaltySchemeUseCaseProvider,
      Provider<GetLoyaltySignUpUrlUseCase> getLoyaltySignUpUrlUseCaseProvider,
      Provider<Optional<Object>> coffeeshopApiProvider,
      Provider<OpenDrawerIfNeededUseCase> openDrawerIfNeededUseCaseProvider) {
    return new TransactionSuccessViewModel_TransactionSuccessViewModelFactory_Factory(txResultApiProvider, setupPrintingUseCaseProvider, printReceiptUseCaseProvider, printGiftCardsUseCaseProvider, failureReasonStringMapperProvider, getSuccessScreenTimeoutMillisUseCaseProvider, receiptQrCodeAvailableUseCaseProvider, logNoOriginalReceiptPrintedEventUseCaseProvider, userDetailsProvider, currentSaleProvider, resourceProvider, isLoyaltyOnCheckoutSuccessScreenEnabledUseCaseProvider, getLoyaltySchemeUseCaseProvider, getLoyaltySignUpUrlUseCaseProvider, coffeeshopApiProvider, openDrawerIfNeededUseCaseProvider);
  }

  /**
   * Builds the factory from ready values instead of Providers, so code that already holds all
   * sixteen dependencies can create one without wrapping them; arguments go to the factory
   * constructor in the same order they arrive here.
   */
  public static TransactionSuccessViewModel.TransactionSuccessViewModelFactory newInstance(
      TxResultApi txResultApi, SetupPrintingUseCase setupPrintingUseCase,
      PrintReceiptUseCase printReceiptUseCase, PrintGiftCardsUseCase printGiftCardsUseCase,
      FailureReasonStringMapper failureReasonStringMapper,
      GetSuccessScreenTimeoutMillisUseCase getSuccessScreenTimeoutMillisUseCase,
      ReceiptQrCodeAvailableUseCase receiptQrCodeAvailableUseCase,
      LogNoOriginalReceiptPrintedEventUseCase logNoOriginalReceiptPrintedEventUseCase,
      UserDetailsProvider userDetailsProvider, CurrentSaleProvider currentSaleProvider,
      ResourceProvider resourceProvider,
      IsLoyaltyOnCheckoutSuccessScreenEnabledUseCase isLoyaltyOnCheckoutSuccessScreenEnabledUseCase,
      GetLoyaltySchemeUseCase getLoyaltySchemeUseCase,
      GetLoyaltySignUpUrlUseCase getLoyaltySignUpUrlUseCase, Optional<Object> coffeeshopApi,
      OpenDrawerIfNeededUseCase openDrawerIfNeededUseCase) {
    // Nothing is checked or transformed before construction; null or empty values, including an
    // empty coffeeshopApi Optional, reach the factory constructor unchanged.
    return new TransactionSuccessViewModel.TransactionSuccessViewModelFactory(txResultApi, setupPrintingUseCase, printReceiptUseCase, printGiftCardsUseCase, failureReasonStringMapper, getSuccessScreenTimeoutMillisUseCase, receiptQrCodeAvailableUseCase, logNoOriginalReceiptPrintedEventUseCase, userDetailsProvider, currentSaleProvider, resourceProvider, isLoyaltyOnCheckoutSuccessScreenEnabledUseCase, getLoyaltySchemeUseCase, getLoyaltySignUpUrlUseCase, coffeeshopApi, openDrawerIfNeededUseCase);
  }
}

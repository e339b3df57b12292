/*
 * Assembles OnlinePaymentEventsProcessor from seven dependencies: two use cases, network
 * utilities, rpcReaderManager, the order model, the event bus wrapper and reader preferences. The
 * constructor stores the seven providers without resolving them, so nothing is looked up until
 * get(). get() then resolves every provider once and forwards the results by position to
 * newInstance, which calls the constructor. Singleton scope is only declared in metadata, and
 * caching is left to the surrounding component.
 */
package com.fenvevo.merchant.reader.controllers;

import com.fenvevo.checkout.core.OrderModel;
import com.fenvevo.eventbus.integration.EventBusWrapper;
import com.fenvevo.merchant.reader.controllers.usecase.GetIsMobileInitiatedPaymentUseCase;
import com.fenvevo.merchant.reader.managers.ReaderPreferencesManager;
import com.fenvevo.merchant.reader.network.rpcReaderManager;
import com.fenvevo.merchant.reader.usecase.IsMergedCheckoutEnabledUseCase;
import com.fenvevo.merchant.reader.util.NetworkUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OnlinePaymentEventsProcessor_Factory implements Factory<OnlinePaymentEventsProcessor> {
  // Each field holds a Provider rather than a value, so a dependency is created or fetched lazily,
  // at the moment a processor is built.
  private final Provider<IsMergedCheckoutEnabledUseCase> isMergedCheckoutEnabledUseCaseProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<rpcReaderManager> rpcReaderManagerProvider;

  private final Provider<GetIsMobileInitiatedPaymentUseCase> isMobileInitiatedPaymentUseCaseProvider;

  private final Provider<OrderModel> orderModelProvider;

  private final Provider<EventBusWrapper> eventBusWrapperProvider;

  private final Provider<ReaderPreferencesManager> readerPreferencesManagerProvider;

  public OnlinePaymentEventsProcessor_Factory(
      Provider<IsMergedCheckoutEnabledUseCase> isMergedCheckoutEnabledUseCaseProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<rpcReaderManager> rpcReaderManagerProvider,
      Provider<GetIsMobileInitiatedPaymentUseCase> isMobileInitiatedPaymentUseCaseProvider,
      Provider<OrderModel> orderModelProvider,
      Provider<EventBusWrapper> eventBusWrapperProvider,
      Provider<ReaderPreferencesManager> readerPreferencesManagerProvider) {
    this.isMergedCheckoutEnabledUseCaseProvider = isMergedCheckoutEnabledUseCaseProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.rpcReaderManagerProvider = rpcReaderManagerProvider;
    this.isMobileInitiatedPaymentUseCaseProvider = isMobileInitiatedPaymentUseCaseProvider;
    this.orderModelProvider = orderModelProvider;
    this.eventBusWrapperProvider = eventBusWrapperProvider;
    this.readerPreferencesManagerProvider = readerPreferencesManagerProvider;
  }

  @Override
  public OnlinePaymentEventsProcessor get() {
    // The seven providers are resolved left to right in argument order. All seven types are
    // distinct, so a misordered argument fails to compile. The constructor, create, get() and
    // newInstance must still list them in the same sequence.
    return newInstance(isMergedCheckoutEnabledUseCaseProvider.get(), networkUtilsProvider.get(), rpcReaderManagerProvider.get(), isMobileInitiatedPaymentUseCaseProvider.get(), orderModelProvider.get(), eventBusWrapperProvider.get(), readerPreferencesManagerProvider.get());
  }

  // Static counterpart to the constructor that lets wiring code obtain a factory without calling
  // new. It only passes the seven providers through.
  public static OnlinePaymentEventsProcessor_Factory create(
      Provider<IsMergedCheckoutEnabledUseCase> isMergedCheckoutEnabledUseCaseProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<rpcReaderManager> rpcReaderManagerProvider,
      Provider<GetIsMobileInitiatedPaymentUseCase> isMobileInitiatedPaymentUseCaseProvider,
      Provider<OrderModel> orderModelProvider,
      Provider<EventBusWrapper> eventBusWrapperProvider,
      Provider<ReaderPreferencesManager> readerPreferencesManagerProvider) {
    return new OnlinePaymentEventsProcessor_Factory(isMergedCheckoutEnabledUseCaseProvider, networkUtilsProvider, rpcReaderManagerProvider, isMobileInitiatedPaymentUseCaseProvider, orderModelProvider, eventBusWrapperProvider, readerPreferencesManagerProvider);
  }

  // Takes dependencies that are already resolved, so a caller holding concrete objects can build a
  // processor without any Provider.
  public static OnlinePaymentEventsProcessor newInstance(
      IsMergedCheckoutEnabledUseCase isMergedCheckoutEnabledUseCase, NetworkUtils networkUtils,
      rpcReaderManager rpcReaderManager,
      GetIsMobileInitiatedPaymentUseCase isMobileInitiatedPaymentUseCase, OrderModel orderModel,
      EventBusWrapper eventBusWrapper, ReaderPreferencesManager readerPreferencesManager) {
    return new OnlinePaymentEventsProcessor(isMergedCheckoutEnabledUseCase, networkUtils, rpcReaderManager, isMobileInitiatedPaymentUseCase, orderModel, eventBusWrapper, readerPreferencesManager);
  }
}

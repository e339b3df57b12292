/*
 * Builds ReceiptPresenter objects for dependency injection from eleven javax.inject Provider
 * handles. The constructor or the static create method stores the handles, and nothing is fetched
 * from them until get is called. Each get call pulls one value from every provider, in field
 * order, and hands them to newInstance. newInstance passes them positionally to the
 * ReceiptPresenter constructor. The factory keeps no presenter itself, so every get call yields a
 * new one.
 */
package com.fenvevo.merchant.reader.presenter;

import com.fenvevo.analyticskit.Analytics;
import com.fenvevo.checkout.core.OrderModel;
import com.fenvevo.contract.contracts.ReceiptContract;
import com.fenvevo.core.system.concurrency.CoroutinesDispatcherProvider;
import com.fenvevo.core.system.config.ConfigProvider;
import com.fenvevo.eventbus.integration.EventBusWrapper;
import com.fenvevo.identity.login.models.IdentityModel;
import com.fenvevo.merchant.reader.models.AffiliateModel;
import com.fenvevo.print.contract.ReceiptPrintingHelperApi;
import com.fenvevo.receipt.contract.ReceiptQrCodeAvailableUseCase;
import com.fenvevo.txresult.api.autoreceipt.AutoReceiptFeatureFlag;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * An empty ScopeMetadata records that ReceiptPresenter carries no scope annotation. Nothing in
 * this class reuses a presenter it has already built.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class ReceiptPresenter_Factory implements Factory<ReceiptPresenter> {
  // Each field keeps a Provider rather than a value, so a dependency is resolved again on every
  // get call and not when the factory is built.
  private final Provider<AffiliateModel> affiliateModelProvider;

  private final Provider<IdentityModel> identityModelProvider;

  private final Provider<OrderModel> orderModelProvider;

  private final Provider<AutoReceiptFeatureFlag> autoReceiptFeatureFlagProvider;

  private final Provider<Analytics> analyticsProvider;

  // Despite its name, this field is a Provider of ConfigProvider, not a ConfigProvider, so call
  // get on it to obtain the config object. The same holds for coroutinesDispatcherProvider.
  private final Provider<ConfigProvider> configProvider;

  private final Provider<EventBusWrapper> eventBusWrapperProvider;

  private final Provider<ReceiptPrintingHelperApi> receiptPrintingHelperApiProvider;

  private final Provider<ReceiptQrCodeAvailableUseCase> receiptQrCodeAvailableUseCaseProvider;

  private final Provider<ReceiptContract> receiptContractProvider;

  private final Provider<CoroutinesDispatcherProvider> coroutinesDispatcherProvider;

  // Stores the handles without calling any of them, so no dependency is created until get runs.
  public ReceiptPresenter_Factory(Provider<AffiliateModel> affiliateModelProvider,
      Provider<IdentityModel> identityModelProvider, Provider<OrderModel> orderModelProvider,
      Provider<AutoReceiptFeatureFlag> autoReceiptFeatureFlagProvider,
      Provider<Analytics> analyticsProvider, Provider<ConfigProvider> configProvider,
      Provider<EventBusWrapper> eventBusWrapperProvider,
      Provider<ReceiptPrintingHelperApi> receiptPrintingHelperApiProvider,
      Provider<ReceiptQrCodeAvailableUseCase> receiptQrCodeAvailableUseCaseProvider,
      Provider<ReceiptContract> receiptContractProvider,
      Provider<CoroutinesDispatcherProvider> coroutinesDispatcherProvider) {
    this.affiliateModelProvider = affiliateModelProvider;
    this.identityModelProvider = identityModelProvider;
    this.orderModelProvider = orderModelProvider;
    this.autoReceiptFeatureFlagProvider = autoReceiptFeatureFlagProvider;
    this.analyticsProvider = analyticsProvider;
    this.configProvider = configProvider;
    this.eventBusWrapperProvider = eventBusWrapperProvider;
    this.receiptPrintingHelperApiProvider = receiptPrintingHelperApiProvider;
    this.receiptQrCodeAvailableUseCaseProvider = receiptQrCodeAvailableUseCaseProvider;
    this.receiptContractProvider = receiptContractProvider;
    this.coroutinesDispatcherProvider = coroutinesDispatcherProvider;
  }

  @Override
  public ReceiptPresenter get() {
    // Java evaluates arguments left to right, so dependencies are fetched in field order from
    // affiliateModelProvider to coroutinesDispatcherProvider. If one provider throws, the later
    // ones are not called and no presenter is built.
    return newInstance(affiliateModelProvider.get(), identityModelProvider.get(), orderModelProvider.get(), autoReceiptFeatureFlagProvider.get(), analyticsProvider.get(), configProvider.get(), eventBusWrapperProvider.get(), receiptPrintingHelperApiProvider.get(), receiptQrCodeAvailableUseCaseProvider.get(), receiptContractProvider.get(), coroutinesDispatcherProvider.get());
  }

  // Static entry point equivalent to the constructor, taking the same eleven providers in the same
  // order.
  public static ReceiptPresenter_Factory create(Provider<AffiliateModel> affiliateModelProvider,
      Provider<IdentityModel> identityModelProvider, Provider<OrderModel> orderModelProvider,
      Provider<AutoReceiptFeatureFlag> autoReceiptFeatureFlagProvider,
      Provider<Analytics> analyticsProvider, Provider<ConfigProvider> configProvider,
      Provider<EventBusWrapper> eventBusWrapperProvider,
      Provider<ReceiptPrintingHelperApi> receiptPrintingHelperApiProvider,
      Provider<ReceiptQrCodeAvailableUseCase> receiptQrCodeAvailableUseCaseProvider,
      Provider<ReceiptContract> receiptContractProvider,
      Provider<CoroutinesDispatcherProvider> coroutinesDispatcherProvider) {
    return new ReceiptPresenter_Factory(affiliateModelProvider, identityModelProvider, orderModelProvider, autoReceiptFeatureFlagProvider, analyticsProvider, configProvider, eventBusWrapperProvider, receiptPrintingHelperApiProvider, receiptQrCodeAvailableUseCaseProvider, receiptContractProvider, coroutinesDispatcherProvider);
  }

  // Builds a presenter from values already in hand, bypassing the providers. Arguments are passed
  // positionally, so their order must match the ReceiptPresenter constructor. No two parameters
  // here share a type, so a swap fails to compile rather than mis-wiring a dependency.
  public static ReceiptPresenter newInstance(AffiliateModel affiliateModel,
      IdentityModel identityModel, OrderModel orderModel,
      AutoReceiptFeatureFlag autoReceiptFeatureFlag, Analytics analytics,
      ConfigProvider configProvider, EventBusWrapper eventBusWrapper,
      ReceiptPrintingHelperApi receiptPrintingHelperApi,
      ReceiptQrCodeAvailableUseCase receiptQrCodeAvailableUseCase,
      ReceiptContract receiptContract, CoroutinesDispatcherProvider coroutinesDispatcherProvider) {
    return new ReceiptPresenter(affiliateModel, identityModel, orderModel, autoReceiptFeatureFlag, analytics, configProvider, eventBusWrapper, receiptPrintingHelperApi, receiptQrCodeAvailableUseCase, receiptContract, coroutinesDispatcherProvider);
  }
}

/*
 * Builds SendSmsReceiptPresenter objects from four Provider handles for identity, order, analytics
 * and event bus. The constructor or create stores the handles. get fetches one value from each and
 * passes them to newInstance, which calls the presenter constructor in the same order.
 */
package com.fenvevo.merchant.reader.presenter;

import com.fenvevo.analyticskit.Analytics;
import com.fenvevo.checkout.core.OrderModel;
import com.fenvevo.eventbus.integration.EventBusWrapper;
import com.fenvevo.identity.login.models.IdentityModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton entry records the scope declared on SendSmsReceiptPresenter. This factory does not
 * cache, so every get call constructs a new presenter, and keeping a single instance is up to
 * whoever holds the factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SendSmsReceiptPresenter_Factory implements Factory<SendSmsReceiptPresenter> {
  private final Provider<IdentityModel> identityModelProvider;

  private final Provider<OrderModel> orderModelProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<EventBusWrapper> eventBusWrapperProvider;

  public SendSmsReceiptPresenter_Factory(Provider<IdentityModel> identityModelProvider,
      Provider<OrderModel> orderModelProvider, Provider<Analytics> analyticsProvider,
      Provider<EventBusWrapper> eventBusWrapperProvider) {
    this.identityModelProvider = identityModelProvider;
    this.orderModelProvider = orderModelProvider;
    this.analyticsProvider = analyticsProvider;
    this.eventBusWrapperProvider = eventBusWrapperProvider;
  }

  @Override
  public SendSmsReceiptPresenter get() {
    // Providers are called left to right, and an exception from any one stops the call before the
    // presenter is built.
    return newInstance(identityModelProvider.get(), orderModelProvider.get(), analyticsProvider.get(), eventBusWrapperProvider.get());
  }

  public static SendSmsReceiptPresenter_Factory create(
      Provider<IdentityModel> identityModelProvider, Provider<OrderModel> orderModelProvider,
      Provider<Analytics> analyticsProvider, Provider<EventBusWrapper> eventBusWrapperProvider) {
    return new SendSmsReceiptPresenter_Factory(identityModelProvider, orderModelProvider, analyticsProvider, eventBusWrapperProvider);
  }

  // Direct construction path for callers that already hold the four dependencies; it skips the
  // providers entirely.
  public static SendSmsReceiptPresenter newInstance(IdentityModel identityModel,
      OrderModel orderModel, Analytics analytics, EventBusWrapper eventBusWrapper) {
    return new SendSmsReceiptPresenter(identityModel, orderModel, analytics, eventBusWrapper);
  }
}

/*
 * Dagger-generated injector that fills three fields of an already constructed OrderModel: an event
 * bus wrapper, user details and a resource provider. injectMembers asks each stored Provider for a
 * value at call time and hands it to a static setter, one per field, in a fixed order. The setters
 * assign the fields directly, so those fields cannot be private. The providers are queried on
 * every injectMembers call, so what an instance receives depends on each provider's scope.
 */
package com.fenvevo.checkout.core;

import com.fenvevo.base.common.util.ResourceProvider;
import com.fenvevo.core.tmp.bridge.user.UserDetailsProvider;
import com.fenvevo.eventbus.integration.EventBusWrapper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * These annotations mark the class as generated and record that no injected field carries a
 * qualifier.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderModel_MembersInjector implements MembersInjector<OrderModel> {
  private final Provider<EventBusWrapper> mEventBusWrapperProvider;

  private final Provider<UserDetailsProvider> mUserDetailsProvider;

  private final Provider<ResourceProvider> mResourceProvider;

  public OrderModel_MembersInjector(Provider<EventBusWrapper> mEventBusWrapperProvider,
      Provider<UserDetailsProvider> mUserDetailsProvider,
      Provider<ResourceProvider> mResourceProvider) {
    this.mEventBusWrapperProvider = mEventBusWrapperProvider;
    this.mUserDetailsProvider = mUserDetailsProvider;
    this.mResourceProvider = mResourceProvider;
  }

  public static MembersInjector<OrderModel> create(Provider<EventBusWrapper> mEventBusWrapperProvider,
      Provider<UserDetailsProvider> mUserDetailsProvider,
      Provider<ResourceProvider> mResourceProvider) {
    return new OrderModel_MembersInjector(mEventBusWrapperProvider, mUserDetailsProvider, mResourceProvider);
  }

  @Override
  public void injectMembers(OrderModel instance) {
    // If a provider throws here, the later fields are never set and the instance is left partly
    // injected.
    injectMEventBusWrapper(instance, mEventBusWrapperProvider.get());
    injectMUserDetailsProvider(instance, mUserDetailsProvider.get());
    injectMResourceProvider(instance, mResourceProvider.get());
  }

  // The annotation records the target field. The setter is public and static, so one field can be
  // set without a full injectMembers pass.
  @InjectedFieldSignature("com.fenvevo.checkout.core.OrderModel.mEventBusWrapper")
  public static void injectMEventBusWrapper(OrderModel instance, EventBusWrapper mEventBusWrapper) {
    instance.mEventBusWrapper = mEventBusWrapper;
  }

  @InjectedFieldSignature("com.fenvevo.checkout.core.OrderModel.mUserDetailsProvider")
  public static void injectMUserDetailsProvider(OrderModel instance,
      UserDetailsProvider mUserDetailsProvider) {
    instance.mUserDetailsProvider = mUserDetailsProvider;
  }

  @InjectedFieldSignature("com.fenvevo.checkout.core.OrderModel.mResourceProvider")
  public static void injectMResourceProvider(OrderModel instance,
      ResourceProvider mResourceProvider) {
    instance.mResourceProvider = mResourceProvider;
  }
}

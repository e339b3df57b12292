/*
 * Dagger factory that builds an OrderModel by taking its three dependencies from providers and
 * passing them to the companion provideOrderModel method of HiltCheckoutCoreModule. The class
 * stores only providers, never a built OrderModel, so each get() runs the module method again. The
 * singleton scope appears only in @ScopeMetadata, and whether one instance is shared depends on
 * whatever wraps this factory.
 */
package com.fenvevo.checkout.core.di;

import com.fenvevo.base.common.util.ResourceProvider;
import com.fenvevo.checkout.core.OrderModel;
import com.fenvevo.core.tmp.bridge.user.UserDetailsProvider;
import com.fenvevo.eventbus.integration.EventBusWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HiltCheckoutCoreModule_Companion_ProvideOrderModelFactory implements Factory<OrderModel> {
  private final Provider<EventBusWrapper> eventBusWrapperProvider;

  private final Provider<UserDetailsProvider> userDetailsProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public HiltCheckoutCoreModule_Companion_ProvideOrderModelFactory(
      Provider<EventBusWrapper> eventBusWrapperProvider,
      Provider<UserDetailsProvider> userDetailsProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.eventBusWrapperProvider = eventBusWrapperProvider;
    this.userDetailsProvider = userDetailsProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public OrderModel get() {
    // The dependencies are fetched in argument order, and a provider that throws stops the build
    // before provideOrderModel runs.
    return provideOrderModel(eventBusWrapperProvider.get(), userDetailsProvider.get(), resourceProvider.get());
  }

  public static HiltCheckoutCoreModule_Companion_ProvideOrderModelFactory create(
      Provider<EventBusWrapper> eventBusWrapperProvider,
      Provider<UserDetailsProvider> userDetailsProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new HiltCheckoutCoreModule_Companion_ProvideOrderModelFactory(eventBusWrapperProvider, userDetailsProvider, resourceProvider);
  }

  public static OrderModel provideOrderModel(EventBusWrapper eventBusWrapper,
      UserDetailsProvider userDetailsProvider, ResourceProvider resourceProvider) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so get() never hands out null.
    return Preconditions.checkNotNullFromProvides(HiltCheckoutCoreModule.Companion.provideOrderModel(eventBusWrapper, userDetailsProvider, resourceProvider));
  }
}

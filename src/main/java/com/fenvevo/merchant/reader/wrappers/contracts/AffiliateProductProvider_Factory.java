/*
 * Builds AffiliateProductProvider instances from an order model and an affiliate-price use case.
 * get() pulls one value from each provider and passes them to newInstance, so each call yields a
 * new object. create wraps the two providers, and newInstance lets callers supply the values
 * directly.
 */
package com.fenvevo.merchant.reader.wrappers.contracts;

import com.fenvevo.checkout.core.OrderModel;
import com.fenvevo.merchant.reader.usecase.GetAffiliatePriceUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AffiliateProductProvider_Factory implements Factory<AffiliateProductProvider> {
  private final Provider<OrderModel> orderModelProvider;

  private final Provider<GetAffiliatePriceUseCase> getAffiliatePriceUseCaseProvider;

  public AffiliateProductProvider_Factory(Provider<OrderModel> orderModelProvider,
      Provider<GetAffiliatePriceUseCase> getAffiliatePriceUseCaseProvider) {
    this.orderModelProvider = orderModelProvider;
    this.getAffiliatePriceUseCaseProvider = getAffiliatePriceUseCaseProvider;
  }

  @Override
  public AffiliateProductProvider get() {
    // Arguments are pulled in constructor order, order model first, so a provider that throws
    // stops creation before the use case is requested.
    return newInstance(orderModelProvider.get(), getAffiliatePriceUseCaseProvider.get());
  }

  public static AffiliateProductProvider_Factory create(Provider<OrderModel> orderModelProvider,
      Provider<GetAffiliatePriceUseCase> getAffiliatePriceUseCaseProvider) {
    return new AffiliateProductProvider_Factory(orderModelProvider, getAffiliatePriceUseCaseProvider);
  }

  // Passes both values straight to the constructor with no checks of its own.
  public static AffiliateProductProvider newInstance(OrderModel orderModel,
      GetAffiliatePriceUseCase getAffiliatePriceUseCase) {
    return new AffiliateProductProvider(orderModel, getAffiliatePriceUseCase);
  }
}

/*
 * Builds AffiliateTransactionInfoWrapper instances from an order model and a ProductProvider.
 * get() requests one value from each provider on every call and hands them to newInstance, so each
 * call returns a new wrapper. create is the static way to build the factory from the two
 * providers.
 */
package com.fenvevo.merchant.reader.wrappers.transaction;

import com.fenvevo.checkout.core.OrderModel;
import com.fenvevo.merchant.reader.wrappers.contracts.ProductProvider;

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
public final class AffiliateTransactionInfoWrapper_Factory implements Factory<AffiliateTransactionInfoWrapper> {
  private final Provider<OrderModel> orderModelProvider;

  // Supplies the ProductProvider abstraction, so the wrapper receives whichever implementation the
  // component binds rather than a fixed class.
  private final Provider<ProductProvider> productProvider;

  public AffiliateTransactionInfoWrapper_Factory(Provider<OrderModel> orderModelProvider,
      Provider<ProductProvider> productProvider) {
    this.orderModelProvider = orderModelProvider;
    this.productProvider = productProvider;
  }

  @Override
  public AffiliateTransactionInfoWrapper get() {
    // The order model is requested before the product provider, matching the constructor's
    // parameter order.
    return newInstance(orderModelProvider.get(), productProvider.get());
  }

  public static AffiliateTransactionInfoWrapper_Factory create(
      Provider<OrderModel> orderModelProvider, Provider<ProductProvider> productProvider) {
    return new AffiliateTransactionInfoWrapper_Factory(orderModelProvider, productProvider);
  }

  public static AffiliateTransactionInfoWrapper newInstance(OrderModel orderModel,
      ProductProvider productProvider) {
    return new AffiliateTransactionInfoWrapper(orderModel, productProvider);
  }
}

/*
 * Creates GetOfflineOrderModelTransactionInfoUseCaseImpl objects from an OrderModel obtained
 * through an injected Provider. The scope and qualifier annotations are empty, so nothing here
 * caches the result and get() builds a new use case on each call. Whether those use cases share
 * one OrderModel depends on the Provider given to create() or the constructor.
 */
package com.fenvevo.merchant.reader.order;

import com.fenvevo.checkout.core.OrderModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetOfflineOrderModelTransactionInfoUseCaseImpl_Factory implements Factory<GetOfflineOrderModelTransactionInfoUseCaseImpl> {
  private final Provider<OrderModel> orderModelProvider;

  public GetOfflineOrderModelTransactionInfoUseCaseImpl_Factory(
      Provider<OrderModel> orderModelProvider) {
    this.orderModelProvider = orderModelProvider;
  }

  @Override
  public GetOfflineOrderModelTransactionInfoUseCaseImpl get() {
    // The OrderModel is fetched when the use case is built, not when the factory is made.
    return newInstance(orderModelProvider.get());
  }

  public static GetOfflineOrderModelTransactionInfoUseCaseImpl_Factory create(
      Provider<OrderModel> orderModelProvider) {
    return new GetOfflineOrderModelTransactionInfoUseCaseImpl_Factory(orderModelProvider);
  }

  public static GetOfflineOrderModelTransactionInfoUseCaseImpl newInstance(
      OrderModel orderModel) {
    return new GetOfflineOrderModelTransactionInfoUseCaseImpl(orderModel);
  }
}

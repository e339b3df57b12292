/*
 * Creates SetOfflineOrderModelTxInfoUseCaseImpl objects wired to an OrderModel fetched from the
 * stored Provider. The scope and qualifier metadata are empty, so get() returns a new use case on
 * each call. newInstance takes an OrderModel directly, for callers that already hold one.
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
public final class SetOfflineOrderModelTxInfoUseCaseImpl_Factory implements Factory<SetOfflineOrderModelTxInfoUseCaseImpl> {
  private final Provider<OrderModel> orderModelProvider;

  public SetOfflineOrderModelTxInfoUseCaseImpl_Factory(Provider<OrderModel> orderModelProvider) {
    this.orderModelProvider = orderModelProvider;
  }

  @Override
  public SetOfflineOrderModelTxInfoUseCaseImpl get() {
    // The constructor only stores the Provider, so the OrderModel binding is first needed here
    // rather than when the factory is built.
    return newInstance(orderModelProvider.get());
  }

  public static SetOfflineOrderModelTxInfoUseCaseImpl_Factory create(
      Provider<OrderModel> orderModelProvider) {
    return new SetOfflineOrderModelTxInfoUseCaseImpl_Factory(orderModelProvider);
  }

  public static SetOfflineOrderModelTxInfoUseCaseImpl newInstance(OrderModel orderModel) {
    return new SetOfflineOrderModelTxInfoUseCaseImpl(orderModel);
  }
}

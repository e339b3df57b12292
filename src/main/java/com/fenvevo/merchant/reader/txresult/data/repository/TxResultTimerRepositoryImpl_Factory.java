/*
 * Supplies TxResultTimerRepositoryImpl objects to the Dagger graph. Each get call pulls an
 * OrderModel from the stored provider and passes it to the repository constructor, so every call
 * builds a new repository. The OrderModel is shared between repositories only if its provider is
 * bound that way.
 */
package com.fenvevo.merchant.reader.txresult.data.repository;

import com.fenvevo.checkout.core.OrderModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TxResultTimerRepositoryImpl_Factory implements Factory<TxResultTimerRepositoryImpl> {
  /**
   * Kept as a provider rather than an OrderModel, so the model is resolved at each get call and
   * not when the factory is built.
   */
  private final Provider<OrderModel> orderModelProvider;

  public TxResultTimerRepositoryImpl_Factory(Provider<OrderModel> orderModelProvider) {
    this.orderModelProvider = orderModelProvider;
  }

  @Override
  public TxResultTimerRepositoryImpl get() {
    return newInstance(orderModelProvider.get());
  }

  public static TxResultTimerRepositoryImpl_Factory create(
      Provider<OrderModel> orderModelProvider) {
    return new TxResultTimerRepositoryImpl_Factory(orderModelProvider);
  }

  /**
   * Builds the repository from an OrderModel the caller already holds, without going through the
   * provider.
   */
  public static TxResultTimerRepositoryImpl newInstance(OrderModel orderModel) {
    return new TxResultTimerRepositoryImpl(orderModel);
  }
}

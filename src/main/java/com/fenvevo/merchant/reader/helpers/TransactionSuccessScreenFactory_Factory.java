package com.fenvevo.merchant.reader.helpers;

import com.fenvevo.checkout.core.OrderModel;
import com.fenvevo.txresult.api.TxResultApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped factory. Every get() builds a new screen factory from the current TxResultApi and
 * OrderModel.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TransactionSuccessScreenFactory_Factory implements Factory<TransactionSuccessScreenFactory> {
  private final Provider<TxResultApi> txResultApiProvider;

  private final Provider<OrderModel> orderModelProvider;

  public TransactionSuccessScreenFactory_Factory(Provider<TxResultApi> txResultApiProvider,
      Provider<OrderModel> orderModelProvider) {
    this.txResultApiProvider = txResultApiProvider;
    this.orderModelProvider = orderModelProvider;
  }

  @Override
  public TransactionSuccessScreenFactory get() {
    // The argument order, TxResultApi then OrderModel, matches the constructor.
    return newInstance(txResultApiProvider.get(), orderModelProvider.get());
  }

  public static TransactionSuccessScreenFactory_Factory create(
      Provider<TxResultApi> txResultApiProvider, Provider<OrderModel> orderModelProvider) {
    return new TransactionSuccessScreenFactory_Factory(txResultApiProvider, orderModelProvider);
  }

  public static TransactionSuccessScreenFactory newInstance(TxResultApi txResultApi,
      OrderModel orderModel) {
    return new TransactionSuccessScreenFactory(txResultApi, orderModel);
  }
}

/*
 * Provides TransactionSuccessScreenFactory objects to the injection graph from three inputs: a
 * TxResultApi, an OrderModel and an IsOfflineSessionActiveUseCase. create() and the constructor
 * store one provider per input without calling them; get() resolves the providers and routes the
 * values through newInstance, which calls the screen factory constructor.
 * TransactionStatusScreenMigrationHelper_Factory depends on this type, so a new screen factory is
 * made whenever that helper's provider asks for one.
 */
package com.fenvevo.merchant.reader.helpers;

import com.fenvevo.checkout.core.OrderModel;
import com.fenvevo.merchant.reader.offline.session.domain.usecase.IsOfflineSessionActiveUseCase;
import com.fenvevo.txresult.api.TxResultApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped factory. Every get() builds a new screen factory from the current TxResultApi,
 * OrderModel and IsOfflineSessionActiveUseCase.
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

  // The field name drops the UseCase suffix of its type; it still holds the provider for
  // IsOfflineSessionActiveUseCase.
  private final Provider<IsOfflineSessionActiveUseCase> isOfflineSessionActiveProvider;

  public TransactionSuccessScreenFactory_Factory(Provider<TxResultApi> txResultApiProvider,
      Provider<OrderModel> orderModelProvider,
      Provider<IsOfflineSessionActiveUseCase> isOfflineSessionActiveProvider) {
    this.txResultApiProvider = txResultApiProvider;
    this.orderModelProvider = orderModelProvider;
    this.isOfflineSessionActiveProvider = isOfflineSessionActiveProvider;
  }

  @Override
  public TransactionSuccessScreenFactory get() {
    // The argument order, TxResultApi, OrderModel then IsOfflineSessionActiveUseCase, matches the
    // constructor.
    return newInstance(txResultApiProvider.get(), orderModelProvider.get(), isOfflineSessionActiveProvider.get());
  }

  public static TransactionSuccessScreenFactory_Factory create(
      Provider<TxResultApi> txResultApiProvider, Provider<OrderModel> orderModelProvider,
      Provider<IsOfflineSessionActiveUseCase> isOfflineSessionActiveProvider) {
    return new TransactionSuccessScreenFactory_Factory(txResultApiProvider, orderModelProvider, isOfflineSessionActiveProvider);
  }

  // Direct construction path; the parameter named isOfflineSessionActive receives the use case
  // object itself, not a boolean.
  public static TransactionSuccessScreenFactory newInstance(TxResultApi txResultApi,
      OrderModel orderModel, IsOfflineSessionActiveUseCase isOfflineSessionActive) {
    return new TransactionSuccessScreenFactory(txResultApi, orderModel, isOfflineSessionActive);
  }
}

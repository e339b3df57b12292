/*
 * Supplies TransactionStatusScreenMigrationHelper objects built from an AffiliateModel and a
 * TransactionSuccessScreenFactory. get() fetches both from their providers and forwards them to
 * newInstance, which calls the constructor. The scope metadata names javax.inject.Singleton, so
 * the Dagger component caches the result; the factory itself does no caching.
 */
package com.fenvevo.merchant.reader.helpers;

import com.fenvevo.merchant.reader.models.AffiliateModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class TransactionStatusScreenMigrationHelper_Factory implements Factory<TransactionStatusScreenMigrationHelper> {
  private final Provider<AffiliateModel> affiliateModelProvider;

  // The screen factory's own binding in TransactionSuccessScreenFactory_Factory is unscoped, so
  // every time this provider is asked it builds a new screen factory; with singleton caching of
  // the helper, that happens once per component.
  private final Provider<TransactionSuccessScreenFactory> transactionSuccessScreenFactoryProvider;

  public TransactionStatusScreenMigrationHelper_Factory(
      Provider<AffiliateModel> affiliateModelProvider,
      Provider<TransactionSuccessScreenFactory> transactionSuccessScreenFactoryProvider) {
    this.affiliateModelProvider = affiliateModelProvider;
    this.transactionSuccessScreenFactoryProvider = transactionSuccessScreenFactoryProvider;
  }

  @Override
  public TransactionStatusScreenMigrationHelper get() {
    return newInstance(affiliateModelProvider.get(), transactionSuccessScreenFactoryProvider.get());
  }

  public static TransactionStatusScreenMigrationHelper_Factory create(
      Provider<AffiliateModel> affiliateModelProvider,
      Provider<TransactionSuccessScreenFactory> transactionSuccessScreenFactoryProvider) {
    return new TransactionStatusScreenMigrationHelper_Factory(affiliateModelProvider, transactionSuccessScreenFactoryProvider);
  }

  public static TransactionStatusScreenMigrationHelper newInstance(AffiliateModel affiliateModel,
      TransactionSuccessScreenFactory transactionSuccessScreenFactory) {
    return new TransactionStatusScreenMigrationHelper(affiliateModel, transactionSuccessScreenFactory);
  }
}

/*
 * Builds AffiliateUtil objects for Dagger from two providers, one for AffiliateModel and one for
 * OrderModel. get() resolves both providers in that order and hands the results to newInstance,
 * the only place the constructor is called. create() just wraps the two providers in a new
 * factory.
 */
package com.fenvevo.merchant.reader.helpers;

import com.fenvevo.checkout.core.OrderModel;
import com.fenvevo.merchant.reader.models.AffiliateModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AffiliateUtil_Factory implements Factory<AffiliateUtil> {
  private final Provider<AffiliateModel> mAffiliateModelProvider;

  private final Provider<OrderModel> mOrderModelProvider;

  public AffiliateUtil_Factory(Provider<AffiliateModel> mAffiliateModelProvider,
      Provider<OrderModel> mOrderModelProvider) {
    this.mAffiliateModelProvider = mAffiliateModelProvider;
    this.mOrderModelProvider = mOrderModelProvider;
  }

  @Override
  public AffiliateUtil get() {
    // Both dependencies are fetched again on every call. Whether the same model objects come back
    // depends on how each provider is bound, not on this factory.
    return newInstance(mAffiliateModelProvider.get(), mOrderModelProvider.get());
  }

  public static AffiliateUtil_Factory create(
      Provider<AffiliateModel> mAffiliateModelProvider,
      Provider<OrderModel> mOrderModelProvider) {
    return new AffiliateUtil_Factory(mAffiliateModelProvider, mOrderModelProvider);
  }

  public static AffiliateUtil newInstance(AffiliateModel mAffiliateModel,
      OrderModel mOrderModel) {
    return new AffiliateUtil(mAffiliateModel, mOrderModel);
  }
}

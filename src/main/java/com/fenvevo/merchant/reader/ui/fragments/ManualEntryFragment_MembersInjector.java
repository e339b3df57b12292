/*
 * Injects an affiliate model, a config provider and a payment controller into a
 * ManualEntryFragment, taking one value from each Provider every time injectMembers runs. The
 * first two values are assigned through the static helpers of
 * CardReaderPaymentFragment_MembersInjector, and the payment controller through this class's own
 * helper. The static create method and the constructor build the same injector.
 */
package com.fenvevo.merchant.reader.ui.fragments;

import com.fenvevo.base.common.config.ConfigProvider;
import com.fenvevo.merchant.reader.controllers.PaymentController;
import com.fenvevo.merchant.reader.models.AffiliateModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ManualEntryFragment_MembersInjector implements MembersInjector<ManualEntryFragment> {
  private final Provider<AffiliateModel> mAffiliateModelProvider;

  private final Provider<ConfigProvider> mConfigProvider;

  private final Provider<PaymentController> mPaymentControllerProvider;

  public ManualEntryFragment_MembersInjector(Provider<AffiliateModel> mAffiliateModelProvider,
      Provider<ConfigProvider> mConfigProvider,
      Provider<PaymentController> mPaymentControllerProvider) {
    this.mAffiliateModelProvider = mAffiliateModelProvider;
    this.mConfigProvider = mConfigProvider;
    this.mPaymentControllerProvider = mPaymentControllerProvider;
  }

  @Override
  public void injectMembers(ManualEntryFragment instance) {
    // Each Provider.get() runs on every injection, so whether fragments share an instance depends
    // on how that Provider is bound.
    CardReaderPaymentFragment_MembersInjector.injectMAffiliateModel(instance, mAffiliateModelProvider.get());
    CardReaderPaymentFragment_MembersInjector.injectMConfigProvider(instance, mConfigProvider.get());
    injectMPaymentController(instance, mPaymentControllerProvider.get());
  }

  public static MembersInjector<ManualEntryFragment> create(
      Provider<AffiliateModel> mAffiliateModelProvider, Provider<ConfigProvider> mConfigProvider,
      Provider<PaymentController> mPaymentControllerProvider) {
    return new ManualEntryFragment_MembersInjector(mAffiliateModelProvider, mConfigProvider, mPaymentControllerProvider);
  }

  // Names the exact field this helper writes; the direct assignment below needs that field to stay
  // visible to this package, not private.
  @InjectedFieldSignature("com.fenvevo.merchant.reader.ui.fragments.ManualEntryFragment.mPaymentController")
  public static void injectMPaymentController(ManualEntryFragment instance,
      PaymentController mPaymentController) {
    instance.mPaymentController = mPaymentController;
  }
}
